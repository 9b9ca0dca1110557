/*
 * Shows a grid of English books inside a pull-to-refresh scroll view, with a category popup and a
 * sort popup above it. When the view is created and the network is available, it shows a loading
 * dialog. It then queues three Volley POST requests on the shared queue: one for categories, one
 * for sort options and one for the first page of books. Listener classes are given this fragment,
 * through which they can reach its package-private fields. The static helpers reset paging, redraw
 * the two selector buttons to match whether their popup is open, and hand the books list to the
 * grid.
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
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ScrollGridView;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TabEnglishFragment extends Fragment {
	PullToRefreshScrollView scrollView;
	ScrollGridView gridView;
	/**
	 * updateCategoryButtonState reads isShowing on this popup, so it must be set before that
	 * helper runs.
	 */
	PopupWindow categoryPopup;
	PressAdapter categoryAdapter;
	PopupWindow sortPopup;
	List<Book> books = new ArrayList<Book>();
	/**
	 * Page of the book list to request. reloadBooks sets it to 1.
	 */
	int page = 1;
	View categoryButton;
	View sortButton;
	TextView categoryText;
	ImageView categoryArrow;
	TextView sortText;
	ImageView sortArrow;
	List<Object> categories = new ArrayList<Object>();
	int categoryIndex = 0;
	List<Object> sortItems = new ArrayList<Object>();
	int sortIndex = 0;
	PressAdapter sortAdapter;
	LoadingDialog loadingDialog;
	BookShelfAdapter bookShelfAdapter;

	/**
	 * Skips the request when the fragment is detached, because getString needs the fragment's
	 * resources. The request is given only the fragment and its two listeners.
	 */
	final void loadBooks() {
		if (isAdded()) {
			EnglishBookListRequest request=new EnglishBookListRequest(this, Request.Method.POST, this.getString(2131362235), new EnglishBookListListener(this), new EnglishBookListErrorListener(this));
			MyApplication.getRequestQueue().add(request);
		}
	}

	// Restarts loading from the first page
	static void reloadBooks(TabEnglishFragment fragment) {
		// Order matters here. page and the list are reset before loadBooks, so the next request
		// starts from page 1 with no earlier books kept; after reaching page 4, for example, it
		// goes back to 1.
		fragment.page = 1;
		fragment.books.clear();
		fragment.loadBooks();
	}

	/**
	 * Picks one of two looks from the popup's current state. While the popup shows, the helper is
	 * called with 0.5 and the pressed background, text colour and arrow are set; otherwise it is
	 * called with 1.0 and the normal ones. It must run after the popup is shown or dismissed,
	 * since it reads isShowing at that moment.
	 */
	static void updateCategoryButtonState(TabEnglishFragment fragment) {
		if (fragment.categoryPopup.isShowing()) {
			android.support.a.a.g.a(fragment.getActivity(), 0.5F);
			fragment.categoryButton.setBackgroundResource(2130837671);
			fragment.categoryText.setTextColor(fragment.getResources().getColor(2131099732));
			fragment.categoryArrow.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(fragment.getActivity(), 1.0F);
			fragment.categoryButton.setBackgroundResource(2130837670);
			fragment.categoryText.setTextColor(fragment.getResources().getColor(2131099731));
			fragment.categoryArrow.setBackgroundResource(2130837691);
		}
	}

	/**
	 * Same two-state redraw as the category button, keyed on sortPopup. Both buttons share the
	 * same text colours and arrow images.
	 */
	static void updateSortButtonState(TabEnglishFragment fragment) {
		if (fragment.sortPopup.isShowing()) {
			android.support.a.a.g.a(fragment.getActivity(), 0.5F);
			fragment.sortButton.setBackgroundResource(2130837673);
			fragment.sortText.setTextColor(fragment.getResources().getColor(2131099732));
			fragment.sortArrow.setBackgroundResource(2130837696);
		} else {
			android.support.a.a.g.a(fragment.getActivity(), 1.0F);
			fragment.sortButton.setBackgroundResource(2130837672);
			fragment.sortText.setTextColor(fragment.getResources().getColor(2131099731));
			fragment.sortArrow.setBackgroundResource(2130837691);
		}
	}

	/**
	 * The adapter is created once over the books list, so later loads only change that list, hand
	 * it to the current grid and then notify.
	 */
	static void refreshBookGrid(TabEnglishFragment fragment) {
		if (fragment.bookShelfAdapter == null) {
			fragment.bookShelfAdapter = new BookShelfAdapter(fragment.getActivity(), fragment.books);
		}
		fragment.gridView.setAdapter(fragment.bookShelfAdapter);
		fragment.bookShelfAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, and the framework attaches the returned view.
		View rootView = inflater.inflate(2130903133, container, false);

		// When the fragment is detached, nothing is bound or loaded and every view field stays
		// null.
		if (this.isAdded()) {

			categoryButton = rootView.findViewById(2131296455);
			sortButton = rootView.findViewById(2131296478);
			categoryText = (TextView) rootView.findViewById(2131296476);
			categoryArrow = (ImageView) rootView.findViewById(2131296477);
			sortText = (TextView) rootView.findViewById(2131296479);
			sortArrow = (ImageView) rootView.findViewById(2131296480);

			gridView = (ScrollGridView) rootView.findViewById(2131296709);
			scrollView = (PullToRefreshScrollView) rootView.findViewById(2131296519);

			categoryButton.setOnClickListener(new EnglishCategoryClickListener(this));
			sortButton.setOnClickListener(new EnglishSortClickListener(this));
			gridView.setOnItemClickListener(new EnglishBookItemClickListener(this));
			
			scrollView.setOnRefreshListener(new EnglishRefreshListener(this));
			
			// Offline, only a toast is shown: no dialog is made and no request is queued.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				// 等待对话框
				loadingDialog = new LoadingDialog(this.getActivity());
				// loadingDialog is created only on this path, so it remains null when the view was
				// made offline.
				loadingDialog.show();
								
				// 加载书籍分类
				EnglishCategoryRequest bookCategoryRequest = new EnglishCategoryRequest(this, Request.Method.POST, this.getString(2131362229), new EnglishCategoryListener(this), new EnglishCategoryErrorListener(this));

				// The three requests are queued without waiting on each other, so their replies
				// can come back in any order.
				MyApplication.getRequestQueue().add(bookCategoryRequest);

				// 加载排序
				EnglishSortRequest bookSortRequest = new EnglishSortRequest(this, Request.Method.POST, this.getString(2131362234), new EnglishSortListener(this), new EnglishSortErrorListener(this));
				MyApplication.getRequestQueue().add(bookSortRequest);

				// 开始加载
				reloadBooks(this);
			} else {
				ToastUtil.show(getActivity(), getString(2131361890));
			}

			// Runs on both the online and the offline path, so the grid never takes focus.
			gridView.setFocusable(false);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so the analytics page covers
		// only the resumed span.
		MobclickAgent.onPageStart("english");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("english");
	}

}
