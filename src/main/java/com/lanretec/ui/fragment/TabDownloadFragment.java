/*
 * Shows a grid of downloaded books of one kind, type 0 or 1, for the current user. Each onResume
 * reads the books from DownloadDao and sets a new adapter on the grid. The first resume also
 * registers a broadcast receiver for the action_goback_key action, and onDestroy unregisters it.
 * The type comes from the constructor and is written to the saved-state bundle, so a recreated
 * fragment reads it back.
 */
package com.lanretec.ui.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lanretec.adapter.DownloadBookListAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.util.DownloadDao;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class TabDownloadFragment extends Fragment {
	private GridView gridView;
	/**
	 * -1 means no kind is chosen. With -1, onResume runs no query.
	 */
	int type = -1;
	List<DownloadBookFolder> downloadedBooks = new ArrayList<DownloadBookFolder>();
	List<DownloadBookFolder> pendingBooks = new ArrayList<DownloadBookFolder>();
	List<String> names = new ArrayList<String>();
	DownloadBookFolder currentBook = new DownloadBookFolder();
	DownloadBookListAdapter adapter;
	Book bookInfo = new Book();
	private int selectedIndex = 0;
	private GoBackReceiver goBackReceiver;
	View clearView;

	public TabDownloadFragment() {
		super();
	}

	public TabDownloadFragment(int type) {
		super();
		this.type = type;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout attributes on the root element are not
		// resolved against a container.
		View rootView = inflater.inflate(2130903121, null);
		if (this.isAdded()) {
			this.gridView = (GridView) rootView.findViewById(2131296443);
			this.clearView = rootView.findViewById(2131296444);

			gridView.setOnItemClickListener(new DownloadItemClickListener(this));
			gridView.setOnItemLongClickListener(new DownloadItemLongClickListener(this));

			clearView.setOnClickListener(new DownloadClearClickListener(this));

			// Restores type after recreation, when the no-argument constructor has left it at -1.
			if (savedInstanceState != null) {
				this.type = savedInstanceState.getInt("type");
			}

		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (goBackReceiver != null) {
			getActivity().unregisterReceiver(goBackReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 加载下载的书籍
		try {
			// The user id comes from getUserId(). The second argument to findBooks matches
			// this.type, and the 0 and 1000 that follow are passed as they stand.
			final int userId = android.support.a.a.g.c().getUserId();
			if (this.type == 0) {
				DownloadDao.getInstance();
				downloadedBooks = DownloadDao.findBooks(userId, 0, 0, 1000);
			} else if (this.type == 1) {
				DownloadDao.getInstance();
				downloadedBooks = DownloadDao.findBooks(userId, 1, 0, 1000);
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}

		// A fresh adapter is made on every resume. If the query gives null or an empty list, the
		// grid keeps whatever adapter it already had.
		if (downloadedBooks != null && downloadedBooks.size() > 0) {
			adapter = new DownloadBookListAdapter(getActivity(), downloadedBooks);
			gridView.setAdapter(adapter);
		}

		// 注册监听器
		if (goBackReceiver == null) {
			goBackReceiver = new GoBackReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("action_goback_key");
			getActivity().registerReceiver(goBackReceiver, intentFilter);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("type", type);
	}
}
