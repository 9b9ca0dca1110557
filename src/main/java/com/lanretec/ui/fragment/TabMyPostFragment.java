/*
 * Shows the user's posts of the kind given by type in a pull-to-refresh list, and lets the user
 * reply from an input bar. Creating the view builds the adapter once over the posts list, resets
 * page to 1 and queues a Volley POST for the list. Replies go out through submitReply as a second
 * POST request on the same shared queue. onPause hides the reply bar.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.PostAdapter;
import com.lanretec.model.Post;
import com.lanretec.ui.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TabMyPostFragment extends Fragment {
	PullToRefreshListView listView;
	/**
	 * Stays 0 unless the constructor sets it. It is not written to saved state, so a recreated
	 * fragment has 0.
	 */
	int type = 0;
	/**
	 * Page to request, reset to 1 each time the view is made.
	 */
	int page = 1;
	PostAdapter postAdapter;
	List<Post> posts = new ArrayList<Post>();
	private View rootView;
    RelativeLayout replyBar;
    private int lastPosition = 0;
    private LinearLayout replyLayout;
    private LinearLayout inputLayout;
    EditText replyInput;
    String keyword = "";
    
	final void loadPosts() {
		MyPostListRequest request = new MyPostListRequest(this, Request.Method.POST, getString(2131362299), new MyPostListListener(this), new MyPostListErrorListener(this));

		MyApplication.getRequestQueue().add(request);
	}

	static void submitReply(TabMyPostFragment fragment) {
		// The URL comes from a string resource. The request is given only the fragment and its two
		// listeners.
		MyPostReplyRequest request = new MyPostReplyRequest(fragment, Request.Method.POST, fragment.getString(2131362302), new MyPostReplyListener(fragment), new MyPostReplyErrorListener(fragment));
		MyApplication.getRequestQueue().add(request);
	}

	public TabMyPostFragment(int type) {
		super();
		this.type = type;
	}

	public TabMyPostFragment() {
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field and inflated with no parent, so its root layout attributes are not
        // resolved against a container.
        rootView = inflater.inflate(2130903137, null);
		
		if(this.isAdded()) {
			listView = (PullToRefreshListView) rootView.findViewById(2131296654);
			replyBar = (RelativeLayout) rootView.findViewById(2131296398);
			replyLayout = (LinearLayout) rootView.findViewById(2131296524);
			replyInput = (EditText) rootView.findViewById(2131296400);
			inputLayout = (LinearLayout) rootView.findViewById(2131296403);
			
			
			listView.setOnItemClickListener(new MyPostItemClickListener(this));
			listView.setOnItemLongClickListener(new MyPostItemLongClickListener(this));
			
			listView.setOnRefreshListener(new MyPostRefreshListener(this));
			
			replyLayout.setOnClickListener(new MyPostReplyLayoutClickListener(this));
			inputLayout.setOnClickListener(new MyPostInputLayoutClickListener(this));
			
			// The adapter outlives view recreation and keeps wrapping the same posts list, and
			// each new list view is given it again.
			if(postAdapter == null) {
				postAdapter = new PostAdapter(this.getActivity(), posts);
			}
			listView.setAdapter(postAdapter);
			
			
			// A view made anew loads the first page again, as a pull down does.
			page = 1;
			this.loadPosts();
		}
		
		return rootView;
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("mypost");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("mypost");
        // Hides the reply bar on every pause, so the bar is hidden when the fragment comes back.
        replyBar.setVisibility(View.GONE);
    }
}
