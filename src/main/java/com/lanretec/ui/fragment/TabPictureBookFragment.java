/*
 * Shows picture books in a grid inside a pull-to-refresh scroll view, with filter views, a sort
 * button and an age-choice popup. onCreateView inflates the layout, binds the views and gives each
 * one a listener object that holds this fragment. When the network is up, it resets paging, posts
 * the book-list request, sets the age label, builds the popup once and posts the section request.
 * The responses and clicks are handled by those listener objects, which can reach this fragment's
 * package-visible fields. Page timing is reported to MobclickAgent under "picturebook", starting
 * on resume and ending on pause.
 */
package com.lanretec.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.a.a.g;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.AgeAdapter;
import com.lanretec.adapter.PicBookAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.model.Book;
import com.lanretec.model.BookSection;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class TabPictureBookFragment extends Fragment {
	private View rootView;
	/**
	 * Emptied each time a view is made while online, just before the first page is requested
	 * again.
	 */
	List<Book> bookList = new ArrayList();
	List<BookSection> sectionList = new ArrayList();
	PicBookAdapter bookAdapter;
	ScrollGridView bookGrid;
	/**
	 * Stays -1 unless the int constructor set it.
	 */
	int typeId = -1;
	PullToRefreshScrollView refreshScrollView;
	// 适合年龄
	int ageFilter = g.b(MyApplication.getInstance(), g
			.c().getUserId());
	int maxAgeFilter = g.c(MyApplication.getInstance(),
			g.c().getUserId());
	int ageTypeFilter = g.d(MyApplication.getInstance(),
			g.c().getUserId());
	/**
	 * Page counter; onCreateView sets it back to 1 whenever it reloads.
	 */
	int pageNo = 1;
	// 弹出菜单宽度的边距
	private int menuMargin = 10;
	List<AgeItem> ageItems = new ArrayList();
	PopupWindow sortPopup;
	GridView popupGrid;
	AgeAdapter ageAdapter;
	AgeItem selectedAge;
	/**
	 * Stays 0 until an online onCreateView measures the screen; it is used as the popup width.
	 */
	private int menuWidth = 0;
	private View ageFilterView;
	private View gradeFilterView;
	private View semesterFilterView;
	private View sortFilterView;
	private View clearFilterView;
	private View sortButtonView;
	TextView ageText;

	/**
	 * 默认初始化构造函数
	 */
	public TabPictureBookFragment() {

	}

	/**
	 * 初始化构造函数
	 * 
	 * @param typeId
	 */
	public TabPictureBookFragment(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * 绘本分类列表请求
	 */
	final void loadBooks() {
		// The POST URL comes from a string resource. The request runs on the shared application
		// queue, so this returns before any response arrives, and the success and error listeners
		// are handed this fragment.
		PicBookListRequest request = new PicBookListRequest(this,
				Request.Method.POST, getString(2131362246),
				new PicBookListListener(this),
				new PicBookListErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Needs sortPopup, which onCreateView builds only when the network was available. The popup
	 * opens in the middle of the screen.
	 */
	protected final void showSortPopup(View view) {
		this.sortPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		g.a(getActivity(), 0.5F);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the fragment manager attaches the returned view.
		this.rootView = inflater.inflate(2130903138, null);

		// If the fragment is not attached, the bare layout is returned and every view field stays
		// unset.
		if (isAdded()) {
			this.bookGrid = ((ScrollGridView) this.rootView
					.findViewById(2131296731));
			this.refreshScrollView = ((PullToRefreshScrollView) this.rootView
					.findViewById(2131296519));

			this.ageFilterView = this.rootView
					.findViewById(2131296713);
			this.gradeFilterView = this.rootView
					.findViewById(2131296716);
			this.semesterFilterView = this.rootView
					.findViewById(2131296725);
			this.sortFilterView = this.rootView
					.findViewById(2131296719);
			this.clearFilterView = this.rootView
					.findViewById(2131296722);
			this.sortButtonView = this.rootView
					.findViewById(2131296728);
			this.ageText = ((TextView) this.rootView
					.findViewById(2131296729));

			this.bookGrid.setOnItemClickListener(new PicBookItemClickListener(this));
			this.refreshScrollView.setOnRefreshListener(new PicBookRefreshListener(this));
			this.sortButtonView.setOnClickListener(new SortButtonClickListener(this));
			this.ageFilterView.setOnClickListener(new AgeFilterClickListener(this));
			this.gradeFilterView.setOnClickListener(new GradeFilterClickListener(this));
			this.semesterFilterView.setOnClickListener(new SemesterFilterClickListener(this));
			this.sortFilterView.setOnClickListener(new SortFilterClickListener(this));
			this.clearFilterView.setOnClickListener(new ClearFilterClickListener(this));

			// When offline, no request is sent, no popup is built and the age label keeps its
			// layout text.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				// A view made again lists from the first page anew.
				this.pageNo = 1;
				this.bookList.clear();
				loadBooks();
				DisplayMetrics metrics = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);
				// The screen width minus menuMargin, so a 1080 px wide display gives a 1070 px
				// popup.
				this.menuWidth = (metrics.widthPixels - menuMargin);

				// A lowest age of 0 shows a fixed label. Otherwise the label is the lowest age,
				// a dash and the highest age, then a suffix, so 3 and 6 give "3-6" followed by
				// that suffix.
				if (g.b(MyApplication.getInstance(),
						g.c().getUserId()) == 0) {
					ageText.setText(getString(2131361951));
				} else
					ageText.setText(g.b(MyApplication.getInstance(), g.c().getUserId()) + "-"
							+ g.c(MyApplication.getInstance(), g.c().getUserId())
							+ getString(2131361959));

				// The popup is built once per fragment instance. A later onCreateView reuses it,
				// along with the grid that was inflated with it.
				if (null == this.sortPopup) {
					View popupView = LayoutInflater.from(getActivity())
							.inflate(2130903192, null);
					this.popupGrid = ((GridView) popupView
							.findViewById(2131296930));

					this.popupGrid.setOnItemClickListener(new AgeItemClickListener(this));
					// The height follows the popup content.
					this.sortPopup = new PopupWindow(popupView, this.menuWidth,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					// Being focusable and outside-touchable, with a background drawable set, lets
					// a touch outside the popup dismiss it.
					this.sortPopup.setFocusable(true);
					this.sortPopup.setOutsideTouchable(true);
					this.sortPopup.setWidth(this.menuWidth);
					this.sortPopup.setBackgroundDrawable(new BitmapDrawable());
					this.sortPopup.setAnimationStyle(2131427672);
					this.sortPopup.setOnDismissListener(new SortPopupDismissListener(this));

				}

				// Sent separately from the book-list request, so the two responses can arrive in
				// either order.
				PicBookSectionRequest request = new PicBookSectionRequest(this,
						Request.Method.POST,
						getString(2131362247),
						new PicBookSectionListener(this),
						new PicBookSectionErrorListener(this));
				MyApplication.getRequestQueue().add(request);
				bookGrid.setFocusable(false);
			}

		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("picturebook");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("picturebook");
	}
}
