/*
 * Shows one tab of forum posts. type is set by the one-argument constructor, and postList backs a
 * PostAdapter that lasts as long as the fragment. Building the view shows a loading dialog, resets
 * page to 1 and queues a post list request. Listener classes that hold this fragment handle the
 * replies, item taps, long presses and pull-to-refresh. A receiver for the "bbs_dialog_del"
 * broadcast is registered with the activity once, and unregistered in onDestroy.
 */
package com.lanretec.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.PostAdapter;
import com.lanretec.model.Post;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TabBbsFragment extends Fragment {
	
	LoadingDialog loadingDialog;

	int type = 0;
	PullToRefreshListView listView;

	PostAdapter adapter;
	
	int page = 1;
	
	List<Post> postList = new ArrayList<Post>();
	
	private BbsDeleteReceiver receiver;

	/**
	 * The framework rebuilds fragments through the no-argument constructor. In that case type
	 * stays 0, because it is not kept in the arguments.
	 */
	public TabBbsFragment() {
	}

	public TabBbsFragment(int type) {
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tab_bbs, null);

		if (isAdded()) {
			
			listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_tab_bbs_list);

			// Made once per fragment instance, so postList and its rows outlive a view that is
			// built again.
			if (adapter == null) {
				adapter = new PostAdapter(getActivity(), postList, 3);
			}
			listView.setAdapter(adapter);
			
			// The dialog is shown before the first request goes out. A view made anew loads the
			// first page again, as a pull down does.
			loadingDialog = new LoadingDialog(getActivity());
			loadingDialog.show();
			page = 1;
			loadPosts();
			
			// Registered with the activity once per fragment, so it must also be unregistered with
			// the activity, which onDestroy does.
			if (receiver == null) {
				receiver = new BbsDeleteReceiver(this);
				
				IntentFilter filter = new IntentFilter();
				filter.addAction("bbs_dialog_del");
				
				getActivity().registerReceiver(receiver, filter);
			}
			
			listView.setOnItemClickListener(new BbsPostItemClickListener(this));
			
			listView.setOnItemLongClickListener(new BbsPostLongClickListener(this));
			
			listView.setOnRefreshListener(new BbsPostRefreshListener(this));

		}// end of if
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
	}

	/**
	 * Queues one request on each call. onCreateView sets page to 1 before calling it.
	 */
	final void loadPosts() {
		BbsPostListRequest postRequest = new BbsPostListRequest(this, Request.Method.POST, getString(2131362297),

		new BbsPostListListener(this), new BbsPostListErrorListener(this));
		MyApplication.getRequestQueue().add(postRequest);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("bbs");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("bbs");
	}
}
