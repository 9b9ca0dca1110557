/*
 * Hosts the forum page. onCreateView inflates the layout and gives the search, post, add, retry
 * and bottom bar views, and the pager's page changes, to small listener classes that each hold
 * this fragment. It then calls loadData. loadData shows the error view when there is no network;
 * otherwise it builds the tab pager and queues an unread count request, after reading the last
 * stored comment count from preferences. onPause hides the search bar and onResume shows the add
 * button again, with the analytics page calls paired under "bbs".
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.PageIndicator;
import com.lanretec.adapter.TabBbsPageIndicatorAdapter;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.NetworkUtils;

public class NewBbsFragment extends Fragment {
	
	private PageIndicator tabIndicator;
	private ViewPager viewPager;
	
	private View rootView;
	private View contentView;
	private View emptyView;
	
	private View retryButton;

	private View searchButton;
	private View postButton;
	
	private View searchLayout;
	private LinearLayout bottomBar;
	
	private int pageIndex = 0;
	
	ImageView addButton;
	ImageView bellIcon;
	
	EditText searchEdit;
	
	RelativeLayout searchBar;
	
	/**
	 * Both are package-private, so the classes that hold this fragment can reach them.
	 * oldCommentCount is loaded in loadData before the unread request is queued, so it is already
	 * set when a reply arrives.
	 */
	int unreadCount = 0;
	int oldCommentCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bbs, null);
		
		// When the fragment is not attached, no views are looked up, no listeners are set and no
		// data is loaded.
		if (isAdded()) {			
			tabIndicator = (PageIndicator) rootView.findViewById(R.id.fragment_bbs_tabindicator);
			viewPager = (ViewPager) rootView.findViewById(R.id.fragment_bbs_viewpager);
			postButton = rootView.findViewById(R.id.fragment_bbs_post_btn);
			searchButton = rootView.findViewById(R.id.fragment_bbs_search_btn);
			addButton = (ImageView) rootView.findViewById(R.id.fragment_bbs_add_btn);
			searchBar = (RelativeLayout) rootView.findViewById(R.id.bbs_search_bar);
			
			searchLayout = rootView.findViewById(R.id.fragment_bbs_search_inner_layout);
			searchEdit = (EditText) rootView.findViewById(R.id.fragment_bbs_search_edit);
			bottomBar = (LinearLayout) rootView.findViewById(R.id.fragment_bbs_bottombar);
			
			contentView = rootView.findViewById(R.id.fragment_bbs_content);
			emptyView = rootView.findViewById(R.id.fragment_bbs_error);

			retryButton = rootView.findViewById(R.id.error_retry_btn);
			bellIcon = (ImageView) rootView.findViewById(R.id.fragment_bbs_tips_icon);
			
			searchLayout.setOnClickListener(new BbsSearchLayoutClickListener(this));
			
			bottomBar.setOnClickListener(new BbsBottomBarClickListener(this));
			
			addButton.setOnClickListener(new BbsAddClickListener(this));
			
			searchButton.setOnClickListener(new BbsSearchClickListener(this));
			
			postButton.setOnClickListener(new BbsPostClickListener(this));
			
			retryButton.setOnClickListener(new BbsRetryClickListener(this));
			
			viewPager.addOnPageChangeListener(new BbsPageChangeListener(this));
			
			loadData();

		}// end of if
		return rootView;
	}

	/**
	 * Each call with network builds a new adapter and sets it on the pager, so calling it again
	 * replaces the tabs rather than adding to them. Offline, it only swaps which of the two views
	 * is visible.
	 */
	final void loadData() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			contentView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// Uses the child fragment manager because the tab pages are fragments nested inside
			// this one.
			TabBbsPageIndicatorAdapter tabIndicatorAdapter = new TabBbsPageIndicatorAdapter(getChildFragmentManager());
			viewPager.setAdapter(tabIndicatorAdapter);
			// Keeps two pages on each side of the current one alive. For example, on page 0, pages
			// 1 and 2 stay built.
			viewPager.setOffscreenPageLimit(2);
			tabIndicator.setViewPager(viewPager);
			
			// getPreference returns an Object, cast here to Integer. If the key has not been
			// stored yet, the count is 0.
			oldCommentCount = (Integer) NetworkUtils.getPreference(getActivity(), "oldCommentCount", 0);
			
			BbsUnreadRequest unreadReplyRequest = new BbsUnreadRequest(this, Request.Method.POST, getString(2131362321), new BbsUnreadListener(this), new BbsUnreadErrorListener(this));

			MyApplication.getRequestQueue().add(unreadReplyRequest);
		}
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The search bar does not stay open when the page is left. onResume does not reopen it.
		searchBar.setVisibility(View.GONE);
		MobclickAgent.onPageEnd("bbs");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the add button again if it was hidden while the page was away.
		if (addButton.getVisibility() == View.GONE) {
			addButton.setVisibility(View.VISIBLE);
		}
		MobclickAgent.onPageStart("bbs");
	}
}
