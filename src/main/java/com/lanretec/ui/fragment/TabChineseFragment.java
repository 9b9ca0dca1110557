/*
 * Shows a pull-to-refresh grid of books, with filter and order buttons that open popups. If the
 * network is up when the view is built, it shows a loading dialog and queues three requests
 * together: the filter types, the order options, and the first page of books through reload.
 * Replies go to listener classes that hold this fragment. The static helpers let those classes
 * restyle the buttons to match the popup state, and put bookList into the grid.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.adapter.PressAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class TabChineseFragment extends Fragment {
	
	PullToRefreshScrollView scrollView;

	ScrollGridView gridView;

	BookShelfAdapter adapter;
	
	View filterButton;
	View orderButton;
	
	TextView filterText;
	TextView orderText;
	
	ImageView filterArrow;
	ImageView orderArrow;
	
	LoadingDialog loadingDialog;
	
	List<Book> bookList = new ArrayList<Book>();
	
	int page = 1;
	
	PopupWindow filterPopup;
	PressAdapter filterAdapter;
	
	PopupWindow orderPopup;
	PressAdapter orderAdapter;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	List<Object> filterItems = new ArrayList<Object>();
	int filterIndex = 0;
	
	List<Object> orderItems = new ArrayList<Object>();
	int orderIndex = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing the container with attach set to false applies the root's layout params, while
		// leaving the adding of the view to the fragment manager.
		View rootView = inflater.inflate(R.layout.fragment_tab_chinese, container, false);
		if (isAdded()) {
			filterButton = rootView.findViewById(R.id.fragment_tab_chinese_filter);
			orderButton = rootView.findViewById(R.id.fragment_tab_chinese_order);
			
			filterText = (TextView) rootView.findViewById(R.id.fragment_tab_chinese_filter_text);
			filterArrow = (ImageView) rootView.findViewById(R.id.fragment_tab_chinese_filter_arrow);
			
			orderText = (TextView) rootView.findViewById(R.id.fragment_tab_chinese_order_text);
			orderArrow = (ImageView) rootView.findViewById(R.id.fragment_tab_chinese_order_arrow);

			gridView = (ScrollGridView) rootView.findViewById(R.id.fragment_tab_chinese_book_grid);
			
			scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.fragment_scroll_view);
			
			filterButton.setOnClickListener(new ChineseFilterClickListener(this));
			
			orderButton.setOnClickListener(new ChineseOrderClickListener(this));
			
			gridView.setOnItemClickListener(new ChineseBookItemClickListener(this));
			
			scrollView.setOnRefreshListener(new ChineseRefreshListener(this));
			
			// Offline, no dialog is shown and no requests are queued, so the grid starts empty.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.show();

				ChineseBookTypeRequest bookTypeRequest = new ChineseBookTypeRequest(this, Request.Method.POST, getString(2131362229),

				new ChineseBookTypeListener(this), new ChineseBookTypeErrorListener(this));
				MyApplication.getRequestQueue().add(bookTypeRequest);
				
				ChineseBookOrderRequest bookOrderRequest = new ChineseBookOrderRequest(this, Request.Method.POST, getString(2131362234),

				new ChineseBookOrderListener(this), new ChineseBookOrderErrorListener(this));
				MyApplication.getRequestQueue().add(bookOrderRequest);

				reload();
			}

			// Stops the grid from taking focus, so the scroll view does not jump to the grid when
			// it is laid out.
			gridView.setFocusable(false);
		}// end of if
		return rootView;
	}
	
	/**
	 * Queues one request for the current page. reload resets page and the list before calling it.
	 */
	final void loadBooks() {
		ChineseBookListRequest bookListRequest = new ChineseBookListRequest(this, Request.Method.POST, getString(2131362236),

		new ChineseBookListListener(this), new ChineseBookListErrorListener(this));
		MyApplication.getRequestQueue().add(bookListRequest);
	} 

	// Dims the window and highlights the filter button while its popup is showing
	static void updateFilterButton(TabChineseFragment fragment) {
		// Handles both opening and closing, chosen by isShowing, so it can be called after either
		// change. filterPopup must be set before this is called.
		if (fragment.filterPopup.isShowing()) {
			android.support.a.a.g.a(fragment.getActivity(), 0.5F);
			fragment.filterButton.setBackgroundResource(2130837671);
			fragment.filterText.setTextColor(fragment.getResources().getColor(2131099732));
			fragment.filterArrow.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(fragment.getActivity(), 1.0F);
			fragment.filterButton.setBackgroundResource(2130837670);
			fragment.filterText.setTextColor(fragment.getResources().getColor(2131099731));
			fragment.filterArrow.setBackgroundResource(2130837691);
		}
	}

	// Dims the window and highlights the order button while its popup is showing
	static void updateOrderButton(TabChineseFragment fragment) {
		// Works like updateFilterButton, for the order popup. orderPopup must be set before this
		// is called.
		if (fragment.orderPopup.isShowing()) {
			android.support.a.a.g.a(fragment.getActivity(), 0.5F);
			fragment.orderButton.setBackgroundResource(2130837673);
			fragment.orderText.setTextColor(fragment.getResources().getColor(2131099732));
			fragment.orderArrow.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(fragment.getActivity(), 1.0F);
			fragment.orderButton.setBackgroundResource(2130837672);
			fragment.orderText.setTextColor(fragment.getResources().getColor(2131099731));
			fragment.orderArrow.setBackgroundResource(2130837691);
		}
	}

	// Creates the grid adapter on first use, hands it to the current grid, then refreshes it
	static void showBooks(TabChineseFragment fragment) {
		if (fragment.adapter == null) {
			fragment.adapter = new BookShelfAdapter(fragment.getActivity(), fragment.bookList);
		}
		// Set on each call, because onCreateView may have made a new grid view while the adapter
		// was kept.
		fragment.gridView.setAdapter(fragment.adapter);
		fragment.adapter.notifyDataSetChanged();
	}

	/**
	 * Sets page back to 1 and empties the list before the request, so the reply starts a fresh
	 * list instead of adding to the old books.
	 */
	public final void reload() {
		page = 1;
		bookList.clear();

		loadBooks();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("chinese");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("chinese");
	}
}
