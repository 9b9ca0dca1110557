/*
 * Lists Guoxue books in a pull-to-refresh grid and sorts them in place by the selected tab.
 * onCreateView shows a loading dialog and queues one Volley POST. The URL of that request depends
 * on the static sourceType of ListenGuoXueListActivity. sortBooks reorders the shared books list
 * with one of three comparators and notifies the adapter when one exists.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.discover.ListenGuoXueListActivity;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabGuoxueFragment extends Fragment {
	PullToRefreshGridView gridView;
	List<Book> books = new ArrayList<Book>();
	int page = 1;
	BookShelfAdapter adapter;
	int categoryId;
	LoadingDialog loadingDialog;
	/**
	 * Starts at 1, which sortBooks treats as the default order.
	 */
	int selectedTab = 1;

	public TabGuoxueFragment() {
		super();
	}

	/**
	 * categoryId is not saved; a recreated fragment uses the no-argument constructor and gets 0.
	 */
	public TabGuoxueFragment(int categoryId) {
	    super();
		this.categoryId = categoryId;
	}

	/**
	 * sourceType 3 and sourceType 4 each pick their own URL resource, and any other value uses the
	 * default one. The static value is read at call time, so it must be set before the view is
	 * created.
	 */
	final void loadBooks() {
		String url;
		if(ListenGuoXueListActivity.sourceType == 3) {
			url = getString(2131362285);
		} else if(ListenGuoXueListActivity.sourceType == 4) {
			url = getString(2131362287);
		} else {
			url = getString(2131362283);
		}
		
		GuoxueBookListRequest request = new GuoxueBookListRequest(this, Request.Method.POST, url, new GuoxueBookListListener(this), new GuoxueBookListErrorListener(this));
		
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Type 2 sorts by GuoxueReadCountComparator and type 3 by GuoxueNewestComparator; 1 or any
	 * other value uses the default comparator. The list is reordered in place, and the adapter is
	 * notified only if it already exists.
	 */
	public final void sortBooks(int type) {
		if (type == 2) {
			Collections.sort(books, new GuoxueReadCountComparator(this));
		} else if (type == 3) {
			Collections.sort(books, new GuoxueNewestComparator(this));
		} else {
			Collections.sort(books, new GuoxueDefaultSortComparator(this));
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** Keeps the sort tab of the list screen and sorts by it. */
	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
		sortBooks(selectedTab);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout attributes are not resolved against a
		// container.
		View rootView = inflater.inflate(2130903134, null);
		if (this.isAdded()) {
			gridView = (PullToRefreshGridView) rootView.findViewById(2131296710);
			loadingDialog = new LoadingDialog(this.getActivity());
			// The dialog is shown before the request is queued, so it is up while the first load
			// runs.
			loadingDialog.show();

			this.loadBooks();
			gridView.setOnItemClickListener(new GuoxueItemClickListener(this));
			gridView.setOnRefreshListener(new GuoxueRefreshListener(this));
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loadingDialog.dismiss();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("listen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("listen");
	}
}
