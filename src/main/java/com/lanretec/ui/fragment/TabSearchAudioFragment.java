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
 * Audio search results tab. Results are supplied through addResults and cleared through
 * clearResults.
 */
public class TabSearchAudioFragment extends Fragment {
	public static boolean needRefresh = false;
	/** Whether the results shown last came from the audio search. */
	public static boolean isAudioSearch;
	PullToRefreshListView listView;
	private SearchResultAdapter resultAdapter;
	int pageNo = 1;

	List<Book> results = new ArrayList<Book>();

	/**
	 * 清除原来的搜索结果
	 */
	public final void clearResults() {
		// Call only after onCreateView has created resultAdapter.
		results.clear();
		this.resultAdapter.notifyDataSetChanged();
	}

	/**
	 * 添加搜索结果集
	 * 
	 * @param searchResults
	 * @param isReset
	 * @param searchText
	 */
	public final void addResults(List<Book> searchResults, boolean isReset,
			String searchText) {
		// isReset replaces the current results; false appends after them, as for a further page.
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
			// The adapter is created on the first onCreateView of this instance only, and attached
			// to each new list view.
			if (this.resultAdapter == null) {
				this.resultAdapter = new SearchResultAdapter(this.getActivity(),
						this.results);
			}
			listView.setAdapter(resultAdapter);
			listView.setOnItemClickListener(new AudioResultItemClickListener(this));

			listView.setOnRefreshListener(new AudioResultRefreshListener(this));
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("search_audio");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("search_audio");
	}
}
