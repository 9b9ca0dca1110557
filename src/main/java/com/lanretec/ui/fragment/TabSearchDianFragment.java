package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.SearchResultAdapter;
import com.lanretec.model.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * 点读搜索结果列表
 * 
 */
public class TabSearchDianFragment extends Fragment {
	/**
	 * Click-read search results list, filled through addResults and cleared through clearResults.
	 */
	PullToRefreshListView listView;
	private SearchResultAdapter resultAdapter;
	int pageNo = 1;

	List<Book> results = new ArrayList<Book>();

	/**
	 * Needs resultAdapter, which exists only after onCreateView.
	 */
	public final void clearResults() {
		this.results.clear();
		this.resultAdapter.notifyDataSetChanged();
	}

	public final void addResults(List<Book> searchResults, boolean isReset,
			String searchText) {
		// With isReset false, new results are appended after the existing ones.
		if (isReset) {
			this.results.clear();
		}
		this.results.addAll(searchResults);
		this.resultAdapter.setSearchText(searchText);
		this.resultAdapter.notifyDataSetChanged();
	}

	/** Empties the results of an earlier search; no page of them is loaded then. */
	public final void clearSearchResult() {
		pageNo = 0;
		clearResults();
	}

	/** Shows a page of results: the first one replaces the list, a further one is appended. */
	public final void setSearchResult(List<Book> searchResults, boolean isReset,
			String searchText) {
		pageNo = isReset ? 1 : pageNo + 1;
		addResults(searchResults, isReset, searchText);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(2130903140, null);
		if (isAdded()) {
			listView = (PullToRefreshListView) rootView
					.findViewById(2131296732);
			// Only the first view creation of this instance builds the adapter; each attaches it.
			if (this.resultAdapter == null) {
				this.resultAdapter = new SearchResultAdapter(this.getActivity(),
						this.results);
			}
			listView.setAdapter(this.resultAdapter);
			listView.setOnItemClickListener(new DianResultItemClickListener(this));

			listView.setOnRefreshListener(new DianResultRefreshListener(this));

		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("search_click");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("search_click");
	}
}
