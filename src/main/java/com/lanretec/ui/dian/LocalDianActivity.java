/*
 * Shows a downloaded read-along book as a swipeable pager of page fragments and drives audio
 * playback of each page's hotspots. onCreate takes the Book extra, sends a POST request whose URL
 * depends on the book type, and then loadBook builds one LocalDianFragment per page from book.json
 * in the book's download folder. Audio is never played here. The activity sends broadcast intents
 * (prepare, play, pause, repeat_play) to a player elsewhere, and it gets completion, seek and
 * eye-protect broadcasts through receivers that onCreate registers and onDestroy unregisters. Page
 * changes go through showPage, which copies the page's hotspots into segments and then starts or
 * pauses playback, depending on playAll (continuous play) and repeatMode (A-B loop). The listener
 * and receiver objects are built with this and can see the package-visible state fields, so fields
 * such as currentPosition, pendingPage, pausedPosition, loopStart/loopEnd and isPlaying must keep
 * the meanings the methods below give them.
 */
package com.lanretec.ui.dian;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.adapter.LocalDianViewAdapter;
import com.lanretec.adapter.MenuAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.Chapter;
import com.lanretec.model.Hotspot;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.fragment.LocalDianFragment;
import com.lanretec.ui.fragment.LocalPicBookFragmentPlayOver;
import com.lanretec.util.CustomViewPager;
import com.lanretec.util.DepthPageTransformer;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;
import com.lanretec.util.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalDianActivity extends FragmentActivity implements View.OnClickListener {
	private View rootView, backButton;
	View shareButton, loadingView, playAllButton, repeatButton;
	private View toolbarLeft;
	public View rateButton;
	private TextView titleView, pageCounter;
	View headerView, dismissView;
	private View loopContainer, loopIndicator, stopButton;
	ImageView playButton;
	private TextView loopLabel;
	private TextView tipText;
	public ImageView screenButton;
	private PopupWindow tipPopup;

	/**
	 * Both stay -1 until onCreate reads the display metrics; loadBook then hands them to every
	 * page fragment.
	 */
	private int screenWidth = -1, screenHeight = -1; // 获取当前设备的屏幕尺寸
	List<Fragment> fragments = new ArrayList<Fragment>();
	private LocalDianViewAdapter pagerAdapter;
	/**
	 * Stays -1 until loadBook fills fragments. For type 7 it also counts the appended end page,
	 * which is why showPage shows pageCount - 1 as the total.
	 */
	private int pageCount = -1;
	int currentPosition = 0; // 实际次序
	/**
	 * A value of -1 means "not paused". pausePlayback records only the first pause, resumePlayback
	 * compares this with currentPosition to decide whether to continue or to restart the page, and
	 * stopPlayback resets it.
	 */
	public int pausedPosition = -1; // 标记，记录暂停时候的页面位置

	SlidingMenu slidingMenu;

	private String currentPath = "";
	public Book book = null;
	Book shareBook = null;
	private int startMillis = 0;
	public int endMillis = 0;
	// 标记连续播放的状态
	public boolean playAll = false;
	public boolean repeatMode = false;
	/**
	 * Starts true. The play_loop button calls pausePlayback or resumePlayback depending on this
	 * flag.
	 */
	public boolean isPlaying = true;
	private String bookDir = "";
	// 是否有slidingMenu
	private boolean hasSlidingMenu = false;
	/**
	 * Toggled by btn_rate. playSegment shows the translation popup only while this is true.
	 */
	private boolean showTips = true;
	Hotspot loopStart = null, loopEnd = null;
	/**
	 * The indices are page positions of the A and B points and are swapped together with
	 * loopStart/loopEnd in setRepeatBound. goNextPage stops advancing past loopEndIndex.
	 */
	int loopStartIndex = 0, loopEndIndex = 0, bookType = -1;
	private MenuAdapter menuAdapter;

	public boolean barsVisible = false;
	private boolean panelVisible = false;
	List<Chapter> chapters = new ArrayList<Chapter>();
	LocalDianFragment currentFragment;
	public CustomViewPager pager;
	/**
	 * goNextPage increments this and skips forward past pages that have no hotspots.
	 */
	int pendingPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_dian);

		// Keeps the display awake while pages are being read aloud.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		rootView = findViewById(R.id.book_container);
		backButton = findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.title);
		shareButton = findViewById(R.id.btn_share);

		pager = (CustomViewPager) findViewById(R.id.pager);
		loadingView = findViewById(R.id.layout_load);
		// 顶部标题栏以及底部音频控制条
		toolbarLeft = findViewById(R.id.toolbar_left);
		playAllButton = findViewById(R.id.btn_play_all); // 连续播放
		repeatButton = findViewById(R.id.btn_repeat_mode); // 局部重播
		rateButton = findViewById(R.id.btn_rate); // 中英文翻译
		pageCounter = (TextView) findViewById(R.id.page_counter);
		headerView = findViewById(R.id.header);
		loopContainer = findViewById(R.id.loop_options);
		dismissView = findViewById(R.id.button_dismiss); // 取消按钮
		loopIndicator = findViewById(R.id.loop_indicator); // 当前模式说明容器
		stopButton = findViewById(R.id.stop_loop); // 停止按钮
		playButton = (ImageView) findViewById(R.id.play_loop); // 播放按钮
		loopLabel = (TextView) findViewById(R.id.loop_label); // 当前模式文字
		screenButton = (ImageView) findViewById(R.id.screen_button);

		// 绑定事件监听器
		backButton.setOnClickListener(this);
		toolbarLeft.setOnClickListener(this);
		playAllButton.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		dismissView.setOnClickListener(this);
		playButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		screenButton.setOnClickListener(this);
		pager.addOnPageChangeListener(new PageChangeListener(this));

		// 电话监听器
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		phoneListener = new LocalDianCallListener(this);
		// Call-state changes go to LocalDianCallListener. onDestroy unregisters it with
		// LISTEN_NONE.
		mTelephonyMgr.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		Bundle extras = getIntent().getExtras();
		book = (Book) extras.getSerializable("book");
		// With no book, only a toast is shown. The request, pager adapter, menu and receivers are
		// not set up.
		if (book == null) {
			ToastUtil.show(LocalDianActivity.this, getString(R.string.toast_book_error));
		} else {

			// Types 2 and 1 force the language to 2 and 1. The language then picks the rate button
			// icon: 1 gives the Chinese icon, and any other positive value, or a value of zero or
			// below, gives the English icon.
			if (book.getType() == 2) {
				book.setLanguage(2);
				rateButton.setBackgroundResource(R.drawable.english_selected);
			} else if (book.getType() == 1) {
				book.setLanguage(1);
				rateButton.setBackgroundResource(R.drawable.chinese_selected2);
			}

			if (TextUtils.isEmpty(book.getLanguage() + "") == false && book.getLanguage() > 0) {
				if (book.getLanguage() == 1) {
					rateButton.setBackgroundResource(R.drawable.chinese_selected2);
				} else {
					rateButton.setBackgroundResource(R.drawable.english_selected);
				}
			} else {
				rateButton.setBackgroundResource(R.drawable.english_selected);
			}

			bookType = book.getType();

			String reqUrl = "";
			// The book type only selects which URL string resource receives the POST. A type that
			// is not listed, such as 6, leaves reqUrl empty.
			if (bookType == 2) {
				reqUrl = getString(R.string.local_dian_info_home_url);
			} else if (bookType == 1) {
				reqUrl = getString(R.string.local_dian_info_net_url);
			} else if (bookType == 5) {
				reqUrl = getString(R.string.catalog_info_sports_url);
			} else if (bookType == 3) {
				reqUrl = getString(R.string.catalog_info_story_url);
			} else if (bookType == 4) {
				reqUrl = getString(R.string.catalog_info_child_game_url);
			} else if (bookType == 7) {
				reqUrl = getString(R.string.local_dian_info_picbook_url);
			} else if (bookType == 8) {
				reqUrl = getString(R.string.book_shelf_hot_recommend_url);
			}

			BookRequest getRequest = new BookRequest(LocalDianActivity.this, Request.Method.POST, reqUrl,
					new BookResponseListener(this), new BookErrorListener(this));
			MyApplication.getRequestQueue().add(getRequest);

			// Each flag counts as on when it is above zero. Landscape books also get a wider title
			// (23 ems instead of 10).
			if (book.getSlidingMenuFlag() > 0) {
				hasSlidingMenu = true;
			}
			if (book.getLandscapeFlag() > 0) {
				titleView.setMaxEms(23);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				titleView.setMaxEms(10);
			}
			if (book.getPlayAllFlag() > 0) {
				playAll = true;
				ToastUtil.show(LocalDianActivity.this, getString(R.string.tip_continuous));
			}

			if (TextUtils.isEmpty(book.getTitle()) == false) {
				titleView.setText(book.getTitle());
			}

			// 获取当前设备的屏幕尺寸
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			pager = (CustomViewPager) findViewById(R.id.pager);
			// Keeps up to two pages on each side of the current page alive. The adapter must be
			// attached before loadBook, because loadBook notifies it and calls showPage(0)
			// synchronously.
			pager.setOffscreenPageLimit(2);
			pager.setPageTransformer(true, new DepthPageTransformer());
			pagerAdapter = new LocalDianViewAdapter(getSupportFragmentManager(), fragments);
			pager.setAdapter(pagerAdapter);
			loadBook();

			// 添加侧边栏
			if (hasSlidingMenu && book.getType() != 7) {

				if (menuAdapter == null) {
					menuAdapter = new MenuAdapter(LocalDianActivity.this, chapters);
				}
				loadChapters();

				View menuView = LayoutInflater.from(this).inflate(R.layout.activity_dian_menu, null);
				View headerView = menuView.findViewById(R.id.menu_header);
				ListView chapterList = (ListView) menuView.findViewById(R.id.chapterList);
				headerView.setOnClickListener(new MenuClickListener(this));
				// 创建侧边栏
				chapterList.setAdapter(menuAdapter);
				chapterList.setOnItemClickListener(new MenuItemClickListener(this));
				slidingMenu = new SlidingMenu(this);
				slidingMenu.setMode(SlidingMenu.LEFT);
				slidingMenu.setFadeEnabled(true);
				slidingMenu.setFadeDegree(0.35f);
				slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
				slidingMenu.setMenu(menuView);
			}

			// 播放完成
			playCompleteReceiver = new PlayCompleteReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("dian_mediaplayer_state_complete");
			this.registerReceiver(playCompleteReceiver, intentFilter);

			// 点读过程中seekbar变化
			seekBarReceiver = new LocalDianSeekBarReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("action_seekbar_update");
			registerReceiver(seekBarReceiver, filter);

			// 保护眼睛
			eyeProtectReceiver = new LocalDianEyeProtectReceiver(this);
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("protect_eye_to_pause");
			registerReceiver(eyeProtectReceiver, filter1);
		}
	}

	/**
	 * Flattens chapters.json into one list. Each entry of "list" becomes a type-1 header row
	 * (titled from zjTitle, with zero page and picture numbers), followed by one type-2 row for
	 * each item in its "listKw", which carries PicNum, PageNum, Title and the local file name of
	 * PageUrl. For example, two chapters with three and two lessons give 7 rows. On any read or
	 * parse failure the stack trace is printed, rows added so far stay in the list, and the
	 * adapter is not notified.
	 */
	private void loadChapters() {
		try {
			bookDir = android.support.a.a.g.b() + "lanretec/clickReadBookDownload/" + this.book.getDirName();
			String code = ToastUtil.readFile(bookDir, "chapters.json");
			JSONObject root = new JSONObject(code);
			JSONArray list = root.getJSONArray("list");
			if (list != null && list.length() != 0) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject obj = list.getJSONObject(i);
					Chapter section = new Chapter();
					section.setPicNum(0);
					section.setTitle(obj.getString("zjTitle"));
					section.setUrl("");
					section.setPageNum(0);
					section.setType(1);
					chapters.add(section);

					JSONArray listKw = obj.getJSONArray("listKw");
					for (int j = 0; j < listKw.length(); j++) {
						JSONObject sonObj = listKw.getJSONObject(j);
						Chapter chapter = new Chapter();
						chapter.setPicNum(sonObj.getInt("PicNum"));
						chapter.setTitle(sonObj.getString("Title"));
						chapter.setPageNum(sonObj.getInt("PageNum"));
						// 本地解析出来文件名
						chapter.setUrl(NetworkUtils.toFileName(sonObj.getString("PageUrl")));
						chapter.setType(2);
						chapters.add(chapter);
					}
				}
				menuAdapter.notifyDataSetChanged();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Runs for the page at index. For type 7 the last fragment is the end page, so 10 real pages
	 * plus the end page make pageCount 11, and index 0 shows "1/10". A no-op once onDestroy has
	 * set fragments to null.
	 */
	void showPage(int index) {
		if (fragments != null) {
			pageCounter.setText(book.getType() == 7 ? (index + 1) + "/"
					+ (pageCount - 1) : (index + 1) + "/" + pageCount);
			currentFragment = (LocalDianFragment) fragments.get(index);
			segments.clear();
			// Only a page with hotspots replaces the audio source. segments is cleared first, so a
			// blank page leaves it empty and the play buttons then report "no hotspot".
			if (currentFragment.hotspots != null && currentFragment.hotspots.size() > 0) {
				segments.addAll(currentFragment.hotspots);
				// In continuous or loop mode, updatePlayState with swipe=true marks playback
				// running only when it is not paused. Otherwise the player is told to pause.
				if (playAll || repeatMode) {
					updatePlayState(repeatMode, true);
				} else {
					sendAction("dian_mediaplayer_state_pause");
				}
				// currentPath is rebuilt only when it lacks this page's audio file name. A copy in
				// the download folder is preferred, and the title string is used as it is when no
				// local file exists.
				if (currentPath.contains(NetworkUtils.toFileName(currentFragment.title)) == false) {
					String path = currentFragment.title;
					String fileName = NetworkUtils.toFileName(path);
					File file = new File(getDownloadDir() + "/" + fileName);
					currentPath = file.exists() ? file.getAbsolutePath() : path;
					if (currentPath.contains("http://")) {
						this.refreshCache(currentPath);
					}
				}
				try {
					File isExsit = new File(currentPath);
					// When the audio file is missing, the method returns before the prepare
					// broadcast and before toggleLoading.
					if (isExsit.exists() == false) {
						ToastUtil.show(this, getString(R.string.audio_loading_failed));
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				Intent intent = new Intent("dian_mediaplayer_state_prepare");
				intent.putExtra("url", currentPath);
				sendBroadcast(intent);
				// For type 7, index size-2 is the last real page and the next fragment is the end
				// page, so the lookahead is skipped there.
				if (book.getType() != 7 || index != fragments.size() - 2) {
					LocalDianFragment nextFragment = null;
					if ((index + 1) <= fragments.size() - 1) {
						nextFragment = (LocalDianFragment) fragments.get(index + 1);
					}
					if (nextFragment != null && currentFragment.title.equals(nextFragment.title) == false) {
						this.refreshCache(nextFragment.title);
					}
				}
			} else {
				// 连续播放或者“A-B”复读模式下，空白页自动跳过。
				if (playAll && pausedPosition == -1 || repeatMode && loopStart != null && loopEnd != null) {
					MyApplication.getInstance().runOnMainThread(new DelayedPlayTask(this), 1000L);
				}
			}
			// Passing true always hides the loading view, but toggleLoading acts only for books
			// with a sliding menu.
			toggleLoading(true);
		}
	}

	// 及时更新界面状态和变量，更新顶部标题、底部操作条等
	private void updatePlayState(boolean repeat, boolean swipe) {

		// With repeat on, playback waits: the loop options appear with the first tip until the
		// user picks points through setRepeatBound.
		if (repeat) {
			if (loopStart == null && loopStart == null) {
				loopLabel.setText(getString(R.string.loop_tip1));
				loopContainer.setVisibility(View.VISIBLE);
			}
		} else {
			loopIndicator.setVisibility(View.VISIBLE);
			if (segments != null && segments.size() > 0) {
				// swipe=true only keeps the playing flag after a page change. swipe=false starts
				// the page from its first segment.
				if (swipe) {
					if (pausedPosition == -1) {
						isPlaying = true;
					}
				} else {
					isPlaying = true;
					playSegment(segments.get(0));
				}
			}
		}

		// Forcing barsVisible true before toggleBars makes the toggle hide the bars on both paths.
		// Continuous play also hides the screen button.
		barsVisible = true;
		if (playAll) {
			toggleBars(true);
		} else {
			toggleBars(false);
		}
		loadingView.setVisibility(View.GONE);
	}

	// 获取目标文件夹的路径
	private String getDownloadDir() {
		return android.support.a.a.g.b() + "lanretec/clickReadBookDownload/" + book.getDirName();
	}

	/**
	 * The popup is created once and reused for later tips, and it is shown 150 px above the bottom
	 * of rootView. A null text is ignored, and any exception is only printed.
	 */
	private void showTip(String text) {
		// 显示提示
		try {
			if (text != null) {
				if (tipPopup == null) {
					View tooltipView = LayoutInflater.from(this).inflate(R.layout.audioplayer, null);
					tipText = (TextView) tooltipView.findViewById(R.id.txt_tip_content);
					tipPopup = new PopupWindow(tooltipView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					tipPopup.setFocusable(false);
					tipPopup.setOutsideTouchable(false);
					tipPopup.setBackgroundDrawable(new BitmapDrawable());
				}
				tipText.setText(text);
				tipPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 150);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void refreshCache(String path) {
		String fileName = path;
		fileName = NetworkUtils.toFileName(fileName);
		String dir = getDownloadDir();
	}

	/**
	 * Network availability is checked even though the pages come from the local book.json. No
	 * network, or no book.json, shows a toast and finishes the activity.
	 */
	private void loadBook() {
		try {
			if (NetworkUtils.isNetworkAvailable() == false) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.check_network));
				this.finish();
			} else {
				bookDir = android.support.a.a.g.b() + "lanretec/clickReadBookDownload/" + this.book.getDirName();
				// 判断文件是否存在
				String filePath = bookDir + "/" + "book.json";
				File file = new File(filePath);
				if (file.exists() == false) {
					ToastUtil.show(LocalDianActivity.this, getString(R.string.thee_network_not_exist));
					this.finish();
				} else {
					String content = ToastUtil.readFile(bookDir, "book.json");
					JSONObject root = new JSONObject(content);
					// "list" is read as a string and then parsed again as an array. An empty
					// string adds no pages, and showPage is then never called.
					String code = root.getString("list");
					if (TextUtils.isEmpty(code) == false) {
						JSONArray list = new JSONArray(code);
						if (list.length() != 0) {
							for (int i = 0; i < list.length(); i++) {
								JSONObject r = list.getJSONObject(i);
								int id = JsonUtil.getInt(r, "Id");
								String pagePic = JsonUtil.getString(r, "PagePic");
								String pageUrl = JsonUtil.getString(r, "PageUrl");
								String pointList = JsonUtil.getString(r, "list");
								JSONArray pointArray = new JSONArray(pointList);
								// A page with no points keeps hotspots null, not an empty list.
								// showPage and goNextPage both treat null as a blank page.
								List<Hotspot> hotspots = null;
								if (pointArray.length() > 0) {
									hotspots = new ArrayList<Hotspot>();
									for (int j = 0; j < pointArray.length(); j++) {
										JSONObject e = pointArray.getJSONObject(j);
										int sbId = JsonUtil.getInt(e, "Id");
										int sbJcId = JsonUtil.getInt(e, "JcId");
										int sbKwId = JsonUtil.getInt(e, "KwId");
										int sbPicId = JsonUtil.getInt(e, "PicId");
										double sbTop = JsonUtil.getDouble(e, "TopPosition");
										double sbLeft = JsonUtil.getDouble(e, "LeftPosition");
										double sbWidth = JsonUtil.getDouble(e, "WidthPosition");
										double sbHeight = JsonUtil.getDouble(e, "HeightPosition");
										double sbStartTime = JsonUtil.getDouble(e, "STime");
										double sbEndTime = JsonUtil.getDouble(e, "ETime");
										String trans = JsonUtil.getString(e, "Translation");
										Hotspot element = new Hotspot();
										element.setId(sbId);
										element.setTop(sbTop);
										element.setLeft(sbLeft);
										element.setWidth(sbWidth);
										element.setHeight(sbHeight);
										element.setStartTime(sbStartTime);
										element.setEndTime(sbEndTime);
										element.setTranslation(trans);
										hotspots.add(element);
									}
								}
								// Each page gets the full local paths of its picture and its audio
								// file, together with the screen size and the book's fit mode.
								LocalDianFragment pageFragment = new LocalDianFragment(MyApplication.getInstance(),
										bookDir + "/" + NetworkUtils.toFileName(pagePic), bookDir + "/"
												+ NetworkUtils.toFileName(pageUrl), hotspots, screenWidth, screenHeight,
										book.getFitMode());
								fragments.add(pageFragment);
							}
							if (fragments.size() > 0) {
								// The picture-book end page is appended after the real pages, so
								// it is always the last index.
								if (book.getType() == 7) {
									Fragment replay = new LocalPicBookFragmentPlayOver();
									fragments.add(replay);
								}
								pageCount = fragments.size();
								pagerAdapter.notifyDataSetChanged();
								showPage(0);
							}
						}
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			Toast.makeText(LocalDianActivity.this, getString(R.string.jsonException), Toast.LENGTH_SHORT).show();
		}
	}

	List<Hotspot> segments = new ArrayList<Hotspot>();
	private PlayCompleteReceiver playCompleteReceiver;

	// 停止连续播放或复读
	private void stopPlayback(boolean keepScreenButtonHidden) {
		if (playAll) {
			playAll = false;
		} else {
			repeatMode = false;
			loopContainer.setVisibility(View.GONE);
			loopStart = null;
			loopEnd = null;
			loopStartIndex = 0;
			loopEndIndex = 0;
		}
		if (currentFragment != null) {
			if (currentFragment.highlightView != null) {
				currentFragment.highlightView.setVisibility(View.INVISIBLE);
			}
		}
		if (keepScreenButtonHidden == false) {
			screenButton.setVisibility(View.VISIBLE);
		}
		loopIndicator.setVisibility(View.GONE);
		isPlaying = false;
		pager.setCanScroll(true);
		// pausePlayback records pausedPosition, and the reset on the following line then clears
		// it. Without that reset, the next resumePlayback would treat the page as paused.
		pausePlayback();
		pausedPosition = -1;
		dismissTip();
		// Restores margin swiping of the menu, which setRepeatBound turns off once B is chosen.
		if (hasSlidingMenu && book.getType() != 7) {
			if (slidingMenu != null) {
				slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			}
		}
	}

	private LocalDianSeekBarReceiver seekBarReceiver;

	/**
	 * Moves the pager to the next page that has hotspots. For example, if pendingPage becomes 3
	 * and page 3 is blank, it recurses to page 4 and shows it if page 4 has hotspots. The
	 * recursion ends at the last page, where playback stops. In loop mode it stops quietly once it
	 * passes loopEndIndex. For a picture book, landing on the last index shows the end page, and
	 * stopping keeps the screen button hidden.
	 */
	final void goNextPage() {
		pendingPage = pendingPage + 1;
		if (repeatMode && pendingPage > loopEndIndex) {
			return;
		}
		if (fragments != null) {
			if (book.getType() == 7 && pendingPage == fragments.size() - 1) {
				pager.setCurrentItem(pendingPage);
			} else {
				if (pendingPage <= fragments.size() - 1) {
					LocalDianFragment fragment = (LocalDianFragment) fragments.get(pendingPage);
					if (fragment != null && fragment.hotspots != null && fragment.hotspots.size() > 0) {
						pager.setCurrentItem(pendingPage);
					} else {
						goNextPage();
					}
				} else {
					stopPlayback(
							(book.getType() == 7));
				}
			}
		}
	}

	private LocalDianEyeProtectReceiver eyeProtectReceiver;
	private LocalDianCallListener phoneListener;

	Hotspot currentSegment;

	/**
	 * Converts hotspot times from seconds to milliseconds with DecimalFormat("0"), which rounds
	 * half-even. For example, 2.5 s becomes 2500. The start is broadcast under the extra key
	 * "postion", spelled that way, so the player must read the same key. endMillis stays public
	 * for the code that ends the segment.
	 */
	public final void playSegment(Hotspot hotspot) {
		dismissTip();
		if (hotspot != null && currentFragment != null) {
			currentSegment = hotspot;
			startMillis = Integer.parseInt(new DecimalFormat("0").format((hotspot.getStartTime() * 1000)));
			endMillis = Integer.parseInt(new DecimalFormat("0").format(hotspot.getEndTime() * 1000));

			if (repeatMode && loopStart != null && loopEnd != null) {
				if (hotspot.getId() < loopStart.getId() && hotspot.getId() > loopEnd.getId()) {
					stopPlayback(false);
				}
			}

			Intent intent = new Intent("dian_mediaplayer_state_play");
			intent.putExtra("postion", startMillis);
			sendBroadcast(intent);

			playButton.setBackgroundResource(R.drawable.pause_selector);
			// Highlights the hotspot on the page. The translation popup then appears only if tips
			// are on and the text is non-empty.
			currentFragment.showHotspot(hotspot);
			// 显示翻译提示
			if (this.showTips && hotspot != null
					&& TextUtils.isEmpty(hotspot.getTranslation()) == false) {
				showTip(hotspot.getTranslation());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// Passing false flips the bars but leaves the screen button as it is.
		case R.id.screen_button: // 全屏播放和退出全屏之间切换
			toggleBars(false);
			break;

		case R.id.btn_back:
			MobclickAgent.onEvent(this, "DD_06");
			finish();
			break;

		case R.id.btn_share: {
			// While shareBook is null, sharing only shows an error toast.
			if (shareBook == null) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.jsonException));
			} else {
				MobclickAgent.onEvent(this, "DD_01");
				int shareType = 1;// 分享某一本图书
				String shareTitle = null;
				if (shareBook.getShareTitle() != null) {
					// Spaces are stripped from the share title. The static MyApplication fields
					// carry book id, type, share type 1 and language to the code that handles the
					// share result.
					shareTitle = shareBook.getShareTitle().replaceAll(" ", "");
				} else {
					shareTitle = shareBook.getTitle();
				}
				ShareHelper shareHelper = new ShareHelper(LocalDianActivity.this);

				MyApplication.SHARE_BOOK_ID = shareBook.getId();
				MyApplication.SHARE_BOOK_TYPE = shareBook.getType();
				MyApplication.SHARE_TYPE = shareType;
				MyApplication.SHARE_IS_CLICK = 1;
				MyApplication.SHARE_CHINESE_OR_ENGLISH = this.book.getLanguage();

				String shareContent = String.format(getString(R.string.share_book_content), shareBook.getId(),

						shareBook.getType(), shareType);

				shareHelper.share(view, shareBook.getCoverUrl(), shareBook.getTitle(), shareTitle, shareContent);
			}
			break;
		}

		case R.id.btn_play_all:
			MobclickAgent.onEvent(this, "DD_03");
			if (segments != null && segments.size() == 0) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.page_no_hotspot));
				return;
			}
			// Trace: toggleBars(true) hides the screen button. updatePlayState then forces
			// barsVisible true and toggles again, so the bars end up hidden and the first segment
			// starts.
			toggleBars(true);
			playAll = true;
			updatePlayState(false, false);
			ToastUtil.show(LocalDianActivity.this, getString(R.string.tip_continuous));
			break;

		case R.id.btn_repeat_mode:
			// Loop mode needs hotspots on the current page. It sets isPlaying false so that
			// nothing plays until both A and B are chosen.
			if (segments != null && segments.size() == 0) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.page_no_hotspot));
				return;
			}
			MobclickAgent.onEvent(this, "DD_04");
			dismissView.setVisibility(View.VISIBLE);
			toggleBars(true);
			repeatMode = true;
			isPlaying = false;
			updatePlayState(true, false);
			break;

		// 中英文翻译显示切换
		case R.id.btn_rate:
			// The icon shows both the language and whether tips are on. Turning tips back on
			// re-shows the translation of the current segment, if there is one.
			showTips = !showTips;
			if (showTips) {
				if (TextUtils.isEmpty(book.getLanguage() + "")) {
					rateButton.setBackgroundResource(R.drawable.english_selected);
				} else {
					rateButton.setBackgroundResource(book.getLanguage() == 1 ? R.drawable.chinese_selected2
							: R.drawable.english_selected);
				}
				if (currentSegment != null && TextUtils.isEmpty(currentSegment.getTranslation()) == false) {
					showTip(currentSegment.getTranslation());
				}
			} else {
				if (TextUtils.isEmpty(book.getLanguage() + "")) {
					rateButton.setBackgroundResource(R.drawable.english_selected_unselected);
				} else {
					rateButton.setBackgroundResource(book.getLanguage() == 1 ? R.drawable.chinese_selected_unselected
							: R.drawable.english_selected_unselected);
				}
				dismissTip();
			}
			break;

		case R.id.btn_select_page:
			MobclickAgent.onEvent(this, "DD_05");
			break;

		// 打开目录
		case R.id.toolbar_left:
			MobclickAgent.onEvent(this, "DD_02");
			// Picture books have no chapter menu, so this shows a toast and returns before the
			// bars are toggled.
			if (book.getType() == 7) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.page_picbook_no_menu));
				return;
			}
			if (slidingMenu != null) {
				slidingMenu.toggle(true);
			}
			toggleBars(false);
			break;

		case R.id.button_dismiss:
			// The dismiss button also hides itself, and then it stops like stop_loop.
			dismissView.setVisibility(View.GONE);
			stopPlayback(false);
			break;

		case R.id.stop_loop:
			stopPlayback(false);
			break;

		case R.id.play_loop:
			if (isPlaying) {
				pausePlayback();
			} else {
				resumePlayback();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Sets the application-wide flag to true while this screen is in front; onPause sets it
		// back to false.
		MyApplication.START_OR_PAUSE = true;
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MyApplication.START_OR_PAUSE = false;
	}

	@Override
	public void onBackPressed() {
		// Back closes an open chapter menu first, and only otherwise leaves the screen.
		if (slidingMenu != null && slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed before super.onDestroy so that it is no longer showing when the
		// window goes away.
		dismissTip();
		super.onDestroy();
		if (playCompleteReceiver != null) {
			this.unregisterReceiver(playCompleteReceiver);
		}
		if (seekBarReceiver != null) {
			unregisterReceiver(seekBarReceiver);
		}
		if (eyeProtectReceiver != null) {
			unregisterReceiver(eyeProtectReceiver);
		}
		((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		// stopPlayback still needs book, pager and the views, so it must run before the fields
		// below are set to null.
		stopPlayback(false);
		book = null;
		currentFragment = null;
		pager = null;
		currentPath = "";
		fragments = null;
		currentSegment = null;
		segments = null;
		chapters = null;
		playAll = false;
		repeatMode = false;
		isPlaying = false;
		loopStart = null;
		loopEnd = null;
		menuAdapter = null;
		slidingMenu = null;
	}

	/**
	 * Only the first pause records a position. Repeated pauses keep the page on which playback was
	 * first paused.
	 */
	final void pausePlayback() {
		isPlaying = false;
		if (pausedPosition == -1) {
			pausedPosition = currentPosition;
		}
		playButton.setBackgroundResource(R.drawable.play_selector);
		sendAction("dian_mediaplayer_state_pause");
	}

	final void resumePlayback() {
		// On the same page, or after no pause, playback continues: the first segment starts when
		// nothing has played yet, and otherwise the player is told to repeat_play. On another page
		// it restarts from that page's first segment. An empty page shows a toast and returns,
		// leaving isPlaying and pausedPosition unchanged.
		if (pausedPosition == -1 || pausedPosition == currentPosition) {
			if (currentSegment == null) {
				if (segments != null && segments.size() > 0) {
					playSegment(segments.get(0));
				}
			} else {
				sendAction("dian_mediaplayer_state_repeat_play");
			}
			playButton.setBackgroundResource(R.drawable.pause_selector);
		} else {
			if (segments != null && segments.size() == 0) {
				ToastUtil.show(LocalDianActivity.this, getString(R.string.page_no_hotspot));
				return;
			}
			playSegment(segments.get(0));
		}
		isPlaying = true;
		pausedPosition = -1;
	}

	// 隐藏提示Dialog
	final void dismissTip() {
		try {
			// Any exception from dismissing the popup is only printed.
			if (tipPopup != null && tipPopup.isShowing()) {
				tipPopup.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 切换操作条的显示
	@SuppressLint("NewApi")
	public final void toggleBars(boolean hideScreenButton) {
		if (barsVisible == true) {
			barsVisible = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				screenButton.setBackground(getResources().getDrawable(R.drawable.enter_fullscreen2));
			} else {
				screenButton.setBackgroundResource(R.drawable.enter_fullscreen2);
			}

			toolbarLeft.setVisibility(View.GONE);
			playAllButton.setVisibility(View.GONE);
			repeatButton.setVisibility(View.GONE);
		} else {
			barsVisible = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				screenButton.setBackground(getResources().getDrawable(R.drawable.leave_fullscreen2));
			} else {
				screenButton.setBackgroundResource(R.drawable.leave_fullscreen2);
			}

			// The menu button stays hidden for picture books even when the bars are shown.
			if (book.getType() != 7) {
				toolbarLeft.setVisibility(View.VISIBLE);
			}
			playAllButton.setVisibility(View.VISIBLE);
			repeatButton.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}

		if (hideScreenButton) {
			screenButton.setVisibility(View.GONE);
		}
	}

	public final void setRepeatBound(Hotspot s) {
		// 设置A标记
		if (loopStart == null) {
			loopStart = s;
			loopStartIndex = currentPosition;
			FrameLayout frame = (FrameLayout) currentFragment.container.findViewById(s.getId());
			if (frame != null) {
				frame.setBackgroundResource(R.drawable.repeat_bg);
			}
			loopLabel.setText(getString(R.string.loop_tip2));
		}
		// 设置B标记，切换文字
		else if (loopEnd == null) {
			if (this.slidingMenu != null) {
				slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			}
			// Once B is set, paging and menu swipes are locked so that playback stays inside the
			// loop.
			pager.setCanScroll(false);
			ToastUtil.show(LocalDianActivity.this, getString(R.string.tip_loop));
			loopEnd = s;
			loopEndIndex = currentPosition;
			LocalDianFragment fragment = (LocalDianFragment) fragments.get(loopStartIndex);
			if (fragment != null) {
				if (fragment.container != null) {
					FrameLayout frame = (FrameLayout) fragment.container.findViewById(loopStart.getId());
					if (frame != null) {
						frame.setBackgroundResource(R.drawable.repeat_bg_done);
					}
				}
			}
			loopContainer.setVisibility(View.GONE);
			loopIndicator.setVisibility(View.VISIBLE);
			// 如果B点在A点之前，则交换AB的位置
			boolean forward = false;
			// A and B are swapped when B is on an earlier page, or on the same page with a smaller
			// hotspot id. For example, A on page 5 and B on page 3 become start index 3 and end
			// index 5.
			if (loopEndIndex < loopStartIndex) {
				forward = true;
			} else {
				if (loopEndIndex == loopStartIndex) {
					if (loopEnd.getId() < loopStart.getId()) {
						forward = true;
					}
				}
			}
			if (forward) {
				Hotspot temp = loopStart;
				loopStart = loopEnd;
				loopEnd = temp;
				int loopTemp = loopStartIndex;
				loopStartIndex = loopEndIndex;
				loopEndIndex = loopTemp;
			}
			// 播放区间A-B内容
			if (loopStartIndex != currentPosition) {
				pager.setCurrentItem(loopStartIndex);
			} else {
				playSegment(loopStart);
			}
			isPlaying = true;
			resumePlayback();
		}
	}

	// 切换加载视图的显示
	public final void toggleLoading(boolean hide) {
		if (this.hasSlidingMenu) {
			if (hide) {
				this.loadingView.setVisibility(View.INVISIBLE);
				this.panelVisible = false;
			} else if (panelVisible) {
				this.loadingView.setVisibility(View.INVISIBLE);
				this.panelVisible = false;
			} else {
				this.loadingView.setVisibility(View.VISIBLE);
				this.panelVisible = true;
			}
		}
	}

	/**
	 * Sends an action with no extras, used for simple player commands such as pause and
	 * repeat_play.
	 */
	private void sendAction(String action) {
		sendBroadcast(new Intent(action));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded to UMShareAPI so that share flows started from btn_share get
		// their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
