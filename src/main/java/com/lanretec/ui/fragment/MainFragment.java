/*
 * Shows the home screen with two tabs: recommendations, with a banner carousel and a book grid,
 * and a shelf whose ViewPager is built the first time that tab opens. onCreateView shows a loading
 * dialog, draws cached banners and a cached book list, then requests fresh copies through Volley,
 * or falls back to the cached shelf when offline. It also registers a broadcast receiver for shelf
 * updates, which onDestroyView removes. Network results come back through listener classes and
 * static bridge methods that call parseBanners and parseBookList. parseBookList fills mainBooks
 * and shelfBooks in place, and both adapters keep references to those lists. Edit mode is driven
 * by the main adapter's mIsEdit flag.
 */
package com.lanretec.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.a.a.g;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.viewpagerindicator.TabPageIndicator;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.adapter.TabBookListPageIndicatorAdapter;
import com.lanretec.model.Banner;
import com.lanretec.model.Book;
import com.lanretec.model.Special;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.ImageCycleCallback;
import com.lanretec.ui.dian.ImageCycleView;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.ui.picturebook.SpecialInfoActivity;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ScrollGridView;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class MainFragment extends Fragment{

	private View rootView;
	
	private TabPageIndicator tabIndicator;
	private View recommendPanel;
	PullToRefreshScrollView refreshLayout; 
	ViewPager pager;
	private View shelfPanel;
	private TextView leftTabText;
	private TextView rightTabText;
	private View leftTab;
	private View rightTab;
	private ImageCycleView banner;
	
	private ScrollGridView recommendGrid;
	private View actionsView;
	
	private View actionButton;
	private TextView editButton;
	private View editBar;
	private View selectAllButton;
	private View primaryButton;
	private View secondaryButton;
	private GridView popupGrid;
	PopupWindow popup;
	UserInfo2 userInfo;
	LoadingDialog loadingDialog;
	String cachedData;
	List<Banner> banners = new ArrayList<Banner>();
	/**
	 * Backing list of the main grid; besides real books it holds placeholder tiles with book id -1
	 * and -2, added by parseBookList.
	 */
	List<Book> mainBooks = new ArrayList<Book>();
	List<Book> selectedBooks = new ArrayList<Book>();
	List<Book> shelfBooks = new ArrayList<Book>();
	public BookShelfAdapter mainAdapter;
	private BookShelfAdapter shelfAdapter;
	/**
	 * Size of shelfBooks after the last successful parse; setupPopup writes it into the popup
	 * header.
	 */
	private int shelfCount = 0;
	/**
	 * Used by parseBookList: page 1 is the only page whose listRecommend entries are read, and a
	 * page above 1 that returns no books shows a tip.
	 */
	int page = 1;
	private boolean pagerReady = false;
	/**
	 * When true, parseBookList keeps the existing lists and appends the new page instead of
	 * replacing them.
	 */
	boolean isRefreshing = false;
	private ShelfReceiver receiver;
	List<String> keywords = new ArrayList<String>();
    private View offlineView;
    private View retryView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the layout params of the XML root are not resolved against any
		// container.
		rootView = inflater.inflate(R.layout.fragment_main, null);
		if (isAdded()) {
			refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.layout_main);
			leftTab = rootView.findViewById(R.id.view_recommend_tab);
			rightTab = rootView.findViewById(R.id.view_shelf_tab);
			recommendPanel = rootView.findViewById(R.id.view_recommend);
			shelfPanel = rootView.findViewById(R.id.view_shelf);
			leftTabText = (TextView) rootView.findViewById(R.id.txt_recommend);
			rightTabText = (TextView) rootView.findViewById(R.id.txt_shelf);
			actionsView = rootView.findViewById(R.id.view_positive_actions);
			banner = (ImageCycleView) rootView.findViewById(R.id.view_banner);
			recommendGrid = (ScrollGridView) rootView.findViewById(R.id.grid_main_books);
			selectAllButton = rootView.findViewById(R.id.btn_select_all);
			editButton = (TextView) rootView.findViewById(R.id.btn_edit);
			primaryButton = rootView.findViewById(R.id.btn_primary_action);
			secondaryButton = rootView.findViewById(R.id.btn_secondary_action);
			actionButton = rootView.findViewById(R.id.btn_more);
			editBar = rootView.findViewById(R.id.view_edit_bar);
			pager = (ViewPager) rootView.findViewById(R.id.view_pager);
			// Reset on every new view, so the first switch to the shelf tab builds a fresh pager
			// adapter.
			pagerReady = false;
			tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
			offlineView = rootView.findViewById(R.id.view_no_network);
			retryView = rootView.findViewById(R.id.btn_retry);
			
			leftTab.setOnClickListener(new LeftTabClickListener(this));
			rightTab.setOnClickListener(new RightTabClickListener(this));
			retryView.setOnClickListener(new RetryClickListener(this));
			recommendGrid.setOnItemClickListener(new BookItemClickListener(this));
			recommendGrid.setOnItemLongClickListener(new BookItemLongClickListener(this));
			refreshLayout.setOnRefreshListener(new RefreshListener(this));
			primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
			secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
			selectAllButton.setOnClickListener(new SelectAllClickListener(this));
			editButton.setOnClickListener(new FinishEditClickListener(this));
			actionButton.setOnClickListener(new ActionClickListener(this));
			pager.addOnPageChangeListener(new PageChangeListener(this));
			if (isAdded()) {
				userInfo = g.c();
				loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.show();
				String s = g.b(getString(R.string.url_banner));
				// Cached banner data is drawn at once, so the carousel has content before
				// requestBanners gets a reply.
				if (!TextUtils.isEmpty(s)) parseBanners(s);
				requestBanners();
				String bookList = g.a(MyApplication.getInstance(), userInfo.getUserId());
				// cache_uid defaults to 0. The cached list is parsed only when the stored id
				// matches the current user id, so one account's list is not shown to another.
				int lastCacheUserId = (Integer) NetworkUtils.getParam(MyApplication.getInstance(), "cache_uid", 0);
				if (!TextUtils.isEmpty(bookList) && lastCacheUserId==userInfo.getUserId()) parseBookList(bookList);
				if (!NetworkUtils.isNetworkAvailable(getActivity())) {
					loadCachedShelf(MyApplication.getInstance());
				} else {	
					requestRecommend();
				}
				// Tab 1 is recommendations; selectTab treats every value other than 2 the same
				// way.
				selectTab(1);
				//注册接收器
				receiver = new ShelfReceiver(this);
				IntentFilter i = new IntentFilter();
				i.addAction("action_update_bookshelf");
				i.addAction("action_book_download_finish");
				// Registered on each onCreateView and unregistered in onDestroyView, so
				// registration follows the view's lifecycle.
				getActivity().registerReceiver(receiver, i);
			}
			recommendGrid.setFocusable(false);
		}
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("main");
		// The carousel is paused here and restarted in onResume.
		banner.pushImageCycle();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("main");
		banner.startImageCycle();																				
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		banner.pushImageCycle();
		getActivity().unregisterReceiver(receiver);
	}
	
	private void selectTab(int postion) {
		if (postion==2) {
		    //显示书架tab
		    recommendPanel.setVisibility(View.GONE);
		    rightTab.setBackgroundResource(R.drawable.tab_bg_right_blue);
		    rightTabText.setTextColor(getResources().getColor(R.color.white));
		    leftTab.setBackgroundResource(R.drawable.tab_bg_left_white);
		    leftTabText.setTextColor(getResources().getColor(R.color.blue));
			// The offline panel replaces the shelf only while offline and before the pager exists;
			// once the pager is built, the shelf stays visible offline.
			if(!NetworkUtils.isNetworkAvailable(getActivity()) && !pagerReady){
				shelfPanel.setVisibility(View.GONE);
				offlineView.setVisibility(View.VISIBLE);
			}else {
				shelfPanel.setVisibility(View.VISIBLE);
				offlineView.setVisibility(View.GONE);
				if(!pagerReady) {
					TabBookListPageIndicatorAdapter adapter = new TabBookListPageIndicatorAdapter(getActivity().getSupportFragmentManager());
					pager.setAdapter(adapter);
					// A limit of 5 keeps up to five pages on each side of the current one alive,
					// so switching shelf categories does not rebuild them.
					pager.setOffscreenPageLimit(5);
					tabIndicator.setViewPager(pager);
					pagerReady=true;
				}
			}
		}else {
			//显示推荐tab
		    recommendPanel.setVisibility(View.VISIBLE);
			shelfPanel.setVisibility(View.GONE);
			offlineView.setVisibility(View.GONE);
			leftTab.setBackgroundResource(R.drawable.tab_bg_left_blue);
			leftTabText.setTextColor(getResources().getColor(R.color.white));
			rightTab.setBackgroundResource(R.drawable.tab_bg_right_white);
			rightTabText.setTextColor(getResources().getColor(R.color.blue));
		}
	}
	
	private void loadCachedShelf(Context context) {
		// Unlike onCreateView, this path does not compare cache_uid; it parses whatever is
		// returned for the current user id.
		String bookList = g.a(context, userInfo.getUserId());
		if (!TextUtils.isEmpty(bookList)) {
			parseBookList(bookList);
		} else {
			//没有缓存数据，显示文本提示
			if (loadingDialog!=null) loadingDialog.dismiss();
			ToastUtil.show(context, context.getString(R.string.txt_load_main_failed));
		}
	}
	
	/**
	 * These static methods have package access, so listener classes in this package can reach
	 * private members through them.
	 */
	static void changeTab(MainFragment fragment, int position) {
		fragment.selectTab(position);
	}
	
	/**
	 * 用缓存的轮播图数据刷新，没有缓存时提示
	 */
	static void loadCachedBanners(MainFragment fragment, Context context) {
		String data = g.b(context.getString(R.string.url_banner));
		if (!TextUtils.isEmpty(data)) {
			fragment.parseBanners(data);
		} else {
			ToastUtil.show(context, context.getString(R.string.txt_load_main_failed));
		}
	}
	
	/**
	 * 显示书架弹窗并调暗背景
	 */
	static void showShelfPopup(MainFragment fragment, View anchor) {
		// The popup is normally built by parseBookList; it is created here when no parse has
		// succeeded yet.
		if (fragment.popup == null) {
			fragment.setupPopup();
		}
		fragment.popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		g.a(fragment.getActivity(), 0.5F);
	}
	
	/**
	 * 打开轮播图对应的专区
	 */
	static void openSpecial(MainFragment fragment, Banner banner, int fromType) {
		Special special = new Special();
		// The banner's book id becomes both the special's id and its book id.
		special.setId(banner.getBookId());
		special.setBookId(banner.getBookId());
		special.setName(banner.getSpecialName());
		special.setIntroduction(banner.getSpecialIntroduction());
		special.setCover(banner.getSpecialCover());
		special.setReadCount(banner.getReadCount());
		special.setType(banner.getType());
		Intent intent = new Intent(fragment.getActivity(), SpecialInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("special", special);
		bundle.putInt("fromType", fromType);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
	
	private void parseBanners(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// getInt and getString throw when code or info is missing; the catch below only prints
			// the trace, so the old banners stay on screen.
			int code = json.getInt("code");
			String message = json.getString("info");
			if (code==1) {
				// Old banners are discarded only after a success code of 1, so an error response
				// keeps the current carousel.
				if (banners!=null&&banners.size()>0) banners.clear();
				JSONArray array = json.getJSONArray("list");
				for (int i = 0 ; i < array.length() ;i++) {
					JSONObject o = array.getJSONObject(i);
					Banner b = new Banner();
					String bannerImgUrl = JsonUtil.getString(o, "pic");
					String bannerUrl = JsonUtil.getString(o, "link");
					int bannerBookType = JsonUtil.getInt(o, "bookType");
					int id = JsonUtil.getInt(o, "bookId");
					// JSON keys are case-sensitive, so "Type" here is read separately from
					// "bookType" above.
					int bannerSort = JsonUtil.getInt(o, "Type");
					int isPointRead = JsonUtil.getInt(o, "IsPointRead");
					String SpecialtopicName =  JsonUtil.getString(o, "SpecialtopicName");
					String SpecialtopicFrontCover = JsonUtil.getString(o, "SpecialtopicFrontCover");
					String SpecialtopicIntroduction = JsonUtil.getString(o, "SpecialtopicIntroduction");
					int readCount = JsonUtil.getInt(o, "readCount");
					
					b.setBookType(bannerBookType);
					b.setBookId(id);
					b.setType(bannerSort);
					b.setPointRead(isPointRead);
					b.setSpecialName(SpecialtopicName);
					b.setSpecialCover(SpecialtopicFrontCover);
					b.setSpecialIntroduction(SpecialtopicIntroduction);
					b.setReadCount(readCount);
					b.setPic(bannerImgUrl);
					b.setLink(bannerUrl);
					banners.add(b);
					
				}
				// The full list is handed to the carousel once, after the loop. imageCallback is
				// already set because field initializers run before onCreateView.
				banner.setImageResources(banners, imageCallback);
			}else {
				ToastUtil.show(getActivity(), message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 判断书架列表是否已包含该书
	 */
	private boolean containsBook(Book b) {
		boolean isExist = false;
		for (Book f : mainBooks) {
			if (f.getBookId()==b.getBookId()) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}
	
	/**
	 * 请求轮播图
	 */
    final void requestBanners() {
    	BannerRequest r = new BannerRequest(this, Request.Method.POST, getString(R.string.url_banner), 
    			new BannerSuccessListener(this), 
    			new BannerErrorListener(this));
        MyApplication.getRequestQueue().add(r);
    }
    
    static void showCachedShelf(MainFragment fragment, Context context) {
    	fragment.loadCachedShelf(context);
    }
    
    static void showBanners(MainFragment fragment, String data) {
    	fragment.parseBanners(data);
    }
	
	/*请求书架数据*/
    final void requestRecommend() {
    	RecommendRequest r = new RecommendRequest(this, Request.Method.POST, getString(R.string.url_main_recommend), 
    			new RecommendSuccessListener(this), new RecommendErrorListener(this));
        MyApplication.getRequestQueue().add(r);
    }
	
	final void parseBookList(String data) {
		try {
			JSONObject json = new JSONObject(data);
			int code = json.getInt("code");
			String message = json.getString("info");
			if (code==1) {
				// Outside a refresh, both lists are emptied and replaced. During a refresh nothing
				// is cleared, so a second page of 10 books is appended after the first page's
				// books.
				if (!isRefreshing && mainBooks!=null && mainBooks.size()>0) {
					shelfBooks.clear();
					mainBooks.clear();
				}
				JSONArray array = json.getJSONArray("list");
				// getJSONArray throws when either key is missing, so the null checks below never
				// see null. An exception jumps to the catch after the lists may already have been
				// cleared.
				JSONArray msgArray = json.getJSONArray("listRecommend");
				if (array!=null && array.length()>0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = array.getJSONObject(i);
						Book b = new Book();
						// Fields read through o.getInt and o.getString are required: a missing one
						// throws, the parse stops, and books added before that entry stay in the
						// list.
						b.setBookId(o.getInt("bookId"));
						b.setId(o.getInt("Id"));
						b.setTitle(o.getString("Title"));
						b.setPic(o.getString("Pic"));
						b.setBookType(o.getInt("bookType"));
						b.setItemType(0);
						b.setSelected(false);
						b.setHorizontalScreen(o.getInt("IsHorizontalScreen"));//点读包方向
						b.setFilling(o.getInt("IsFilling"));//是否填充
						b.setFirstContinuous(o.getInt("IsFiirstContinuous"));//是否连续播放
						b.setStatus(1);
						b.setIntroduction(JsonUtil.getString(o, "Introduction"));
						b.setPackageUrl(JsonUtil.getString(o, "ClickReadPackageUrl"));
						b.setTypeId(JsonUtil.getInt(o, "TypeId"));
						// The last update time is set only for main-list books; shelf books parsed
						// below never get one.
						b.setLastUpdateTime(JsonUtil.getString(o, "ClickPackageLastUpdateTime"));
						mainBooks.add(b);
					}
				} else {
					//请求下一页数据时,data==null,提示没有数据
					if (page>1&&isAdded()) ToastUtil.show(getActivity(), getString(R.string.txt_page_tips));
				}
				// listRecommend is read only on page 1; shelfBooks is cleared only in the
				// non-refresh branch above.
				if (page==1&&msgArray!=null&&msgArray.length()>0){
					for (int i = 0; i < msgArray.length(); i++) {
						JSONObject o = msgArray.getJSONObject(i);
						Book b = new Book();
						b.setBookId(o.getInt("bookId"));
						b.setId(o.getInt("Id"));
						b.setTitle(o.getString("Title"));
						b.setPic(o.getString("Pic"));
						b.setBookType(o.getInt("bookType"));
						b.setItemType(0);
						b.setSelected(false);
						b.setHorizontalScreen(o.getInt("IsHorizontalScreen"));//点读包方向
						b.setFilling(o.getInt("IsFilling"));//是否填充
						b.setFirstContinuous(o.getInt("IsFiirstContinuous"));//是否连续播放
						b.setStatus(1);
						b.setIntroduction(JsonUtil.getString(o, "Introduction"));
						b.setPackageUrl(JsonUtil.getString(o, "ClickReadPackageUrl"));
						b.setTypeId(JsonUtil.getInt(o, "TypeId"));
						shelfBooks.add(b);
					}
				}
				
				// The count is stored before setupPopup runs, because that method writes
				// shelfCount into the popup header.
				shelfCount = shelfBooks.size();
				setupPopup();
				// Both adapters are created once and keep references to these lists. Later parses
				// change the same lists, hand the main one to the current grid and call notify.
				if (shelfAdapter==null) {
					shelfAdapter = new BookShelfAdapter(MyApplication.getInstance(), shelfBooks, true);
					popupGrid.setAdapter(shelfAdapter);
				}
				shelfAdapter.notifyDataSetChanged();
				
				// Placeholder tile with book id -1 and item type 2, appended after the real books; the
				// one of an appended earlier page is taken out first.
				for (int i = mainBooks.size() - 1; i >= 0; i--) {
					if (mainBooks.get(i).getBookId() == -1) mainBooks.remove(i);
				}
				Book publish = new Book();
				publish.setBookId(-1);
				publish.setId(0);
				publish.setTitle("");
				publish.setPic("");
				publish.setSelected(false);
				publish.setItemType(2);
				mainBooks.add(publish);
				// A tile with id -2 and item type 1 goes in at index 0, and containsBook keeps a
				// second one out. For example, [more, b1..b10, publish] plus a refreshed page
				// becomes [more, b1..b10, publish, b11..b20]; after the old publish tile is
				// removed and a new one added, it is [more, b1..b20, publish].
				if (shelfBooks.size()>0) {
					Book more = new Book();
					more.setBookId(-2);
					more.setId(0);
					more.setTitle("");
					more.setPic("");
					more.setSelected(false);
					more.setItemType(1);
					if (!containsBook(more)) mainBooks.add(0, more);
				}
				if (mainAdapter==null) {
					// The adapter is created once around both lists, but it is set on the grid
					// again after every parse, before notifying.
					mainAdapter = new BookShelfAdapter(MyApplication.getInstance(), mainBooks, shelfBooks);
				}
				recommendGrid.setAdapter(mainAdapter);
				mainAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(getActivity(), message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// The loading dialog is dismissed whether the parse succeeds, gets an error code or
			// throws.
			if (loadingDialog!=null) loadingDialog.dismiss();
		}
	}
	
	/**
	 * 初始化书架弹窗
	 */
	final void setupPopup() {
		// The popup is built only once; every call writes the shelf's count.
		if (popup==null) {
			LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
			if (inflater!=null) {
				View popupView = inflater.inflate(R.layout.popup_shelf, null);
				popupGrid = (GridView) popupView.findViewById(R.id.grid_popup_shelf);
				popupGrid.setOnItemClickListener(new PopupItemClickListener(this));
				popupGrid.setOnItemLongClickListener(new PopupItemLongClickListener(this));
				// The width wraps the content; the height is fixed by the popup_height dimension.
				popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.popup_height));
				popup.setFocusable(true);
				popup.setOutsideTouchable(true);
				// An empty BitmapDrawable background is the well-known requirement on older
				// Android versions for outside taps and the back key to dismiss a PopupWindow.
				popup.setBackgroundDrawable(new BitmapDrawable());
				popup.setAnimationStyle(R.style.PopupAnimation);
				popup.setOnDismissListener(new PopupDismissListener(this));
			}
		}
		((TextView) popup.getContentView().findViewById(R.id.txt_shelf_count)).setText(String.format(getString(R.string.txt_shelf_count), shelfCount));
	}
	
	static void requestUpdateShelf(MainFragment fragment) {
		// Posts to url_update_shelf; the request and both listeners receive this fragment.
		UpdateShelfRequest r = new UpdateShelfRequest(fragment, Request.Method.POST, fragment.getString(R.string.url_update_shelf), 
				new UpdateShelfSuccessListener(fragment), new UpdateShelfErrorListener(fragment));
		MyApplication.getRequestQueue().add(r);
	}
	
	/**
	 * Set when the fragment object is constructed, before any view exists, so parseBanners can
	 * pass it to the carousel.
	 */
	private ImageCycleCallback imageCallback = new BannerCallback(this);
	
	public final void toggleEditMode() {
		// When mIsEdit is true, the overlay, the action views and the txt_finish label are shown,
		// and every book in mainBooks is unselected. When it is false, the edit bar and select-all
		// button appear instead. Both adapters must already exist, which needs at least one
		// successful parseBookList.
		if (mainAdapter.mIsEdit) {
			((MainActivity) getActivity()).overlayView.setVisibility(View.VISIBLE);
			editBar.setVisibility(View.GONE);
			editButton.setText(getString(R.string.txt_finish));
			selectAllButton.setVisibility(View.GONE);
			actionsView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			// Selected books are forgotten together with each book's selected flag, so the next
			// edit session starts empty.
			selectedBooks.clear();//清除之前选择的书籍
			for (Book f : mainBooks) {
				if (f.isSelected()) f.setSelected(false);//设置所有书籍都未被选择
			}
			selectedBooks.clear();
		} else {
			((MainActivity) getActivity()).overlayView.setVisibility(View.GONE);
			editBar.setVisibility(View.VISIBLE);
			editButton.setText(getString(R.string.txt_edit_book));
			selectAllButton.setVisibility(View.VISIBLE);
			actionsView.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
		// Both grids share the same Book objects, so both are redrawn to reflect the cleared
		// selection and the current mode.
		mainAdapter.notifyDataSetChanged();
		shelfAdapter.notifyDataSetChanged();
	}

	
}
