/*
 * Shows a paged read-along book and drives an audio player that runs elsewhere, talking to it only
 * through broadcasts: prepare with a URL, play from a start position, pause, and repeat play.
 * onCreate binds the views and calls loadBook, which reads the Book extra, sets up the pager over
 * the shared fragments list and queues POST requests for the pages and, for books with a menu, the
 * chapters. parseBook appends one DianFragment per page. showPage then copies that page's hotspots
 * into the shared hotspots list, prepares its audio and prefers a copy cached in mediaDir. Three
 * modes share the playing, playingIndex, autoPlaying and repeating flags: manual tapping, auto
 * play that walks pages through nextPage, and repeat, where markHotspot records two hotspots that
 * bound a range.
 */
package com.lanretec.ui.dian;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.model.Book;
import com.lanretec.model.Chapter;
import com.lanretec.model.Hotspot;
import com.lanretec.adapter.DianViewAdapter;
import com.lanretec.adapter.MenuAdapter;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.fragment.DianFragment;
import com.lanretec.ui.fragment.PicBookFragmentPlayOver;
import com.lanretec.util.CustomViewPager;
import com.lanretec.util.DepthPageTransformer;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;
import com.lanretec.util.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class DianActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Tapping it toggles voiceOn, which decides whether translation tips appear; its icon depends
     * on both voiceOn and the book language.
     */
    public View voiceToggle;
    private View menuButton, backButton, shareButton;
    View autoPlayButton, repeatButton, dismissView;
    public ImageView bottomToggle;
    View pageContainer;
    private View markHintView, playControls, exitButton;
    ImageView playPauseButton;
    SlidingMenu slidingMenu;
    DianFragment currentFragment;
    /**
     * firstMarked and secondMarked bound the repeat range; markHotspot orders them so firstMarked
     * comes first in reading order. currentHotspot is the hotspot last passed to playHotspot.
     */
    Hotspot firstMarked, secondMarked, currentHotspot;
    DianViewAdapter pagerAdapter;
    public CustomViewPager viewPager;
    private TextView titleText, pageIndicator, hintText;
    View loadingView;
    private View loadingLayout, errorLayout, retryButton;
    LoadingDialog loadingDialog;
    private PopupWindow tipPopup;
    private TextView tipText; 
    private TelephonyManager telephonyManager;  
    private CompleteReceiver completeReceiver;  
    private PhoneCallListener phoneListener;
    private SeekBarReceiver seekBarReceiver;
    private EyeProtectReceiver eyeProtectReceiver;  
    /**
     * Width and height stay -1 until loadBook reads the display metrics, and every DianFragment
     * gets them. The two marked indexes are the pages of firstMarked and secondMarked.
     */
    int screenWidth = -1, screenHeight = -1, firstMarkedIndex, secondMarkedIndex;
    /**
     * Holds one page per entry in reading order, plus a trailing PicBookFragmentPlayOver for type
     * 7 books; the pager adapter shares this list, and onDestroy sets it to null.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    public Book book;
    /**
     * Stays -1 until parseBook fills the pages; for type 7 it includes the trailing end page, so
     * the page indicator subtracts one.
     */
    int pageCount = -1;
    private View anchorView;
    /**
     * Page index that pausePlayback stores and markHotspot records as the page of each mark.
     */
    int currentIndex = 0;
    /**
     * Current page's hotspots, refilled by showPage; an empty list means the page has nothing to
     * play.
     */
    List<Hotspot> hotspots = new ArrayList<Hotspot>();
    /**
     * Audio source last prepared, either a local file path or the remote URL; showPage compares it
     * by file name so a page that shares the same file is not prepared again.
     */
    private String currentUrl = "";
    /**
     * Start and end of the current hotspot in milliseconds, converted from seconds in playHotspot.
     */
    private int startTime = 0;
    public int endTime = 0;
    /**
     * -1 means no paused page is remembered; pausePlayback fills it with currentIndex and
     * resumePlayback clears it.
     */
    public int playingIndex = -1;//播放的索引
    private boolean hasMenu = false;
    private boolean voiceOn = true;
    public boolean autoPlaying = false, repeating = false;
    /**
     * Tracks the visibility that toggleLoading last gave loadingView when it flips it.
     */
    private boolean menuShown = false;
    private MenuAdapter menuAdapter;
    List<Chapter> menuItems = new ArrayList<Chapter>();
    public boolean playing = true;
    /**
     * toggleBars flips this value to show or hide the menu, auto-play and repeat buttons.
     */
    public boolean panelVisible = false;

	/**
	 * Runs from onCreate and again from the retry button, so the sliding menu and the receivers
	 * are guarded to be set up once. The intent must carry extras, because getExtras() is
	 * dereferenced directly.
	 */
	private void loadBook() {

		book = (Book) getIntent().getExtras().getSerializable("book");

		if (book == null) {
			ToastUtil.show(this, getString(2131362020));
			return;
		}

		// Type 2 forces language 2, and types 1 and 8 force language 1; any other type keeps the
		// language the Book arrived with.
		if (book.getType() == 2) {
			book.setLanguage(2);
			this.voiceToggle.setBackgroundResource(2130837817);
		} else if (book.getType() == 1
				|| book.getType() == 8) {
			book.setLanguage(1);
			this.voiceToggle
					.setBackgroundResource(2130837813);

		}

		// Language 1 picks one icon; every other value, including 0 or a negative one, picks the
		// other.
		if (book.getLanguage() > 0) {
			if (book.getLanguage() == 1) {
				this.voiceToggle
						.setBackgroundResource(2130837813);
			} else {
				this.voiceToggle
						.setBackgroundResource(2130837817);
			}
		} else {
			this.voiceToggle
					.setBackgroundResource(2130837817);
		}

		if (book.getHasMenu() > 0) {
			hasMenu = true;
		}

		// A landscape book gives the title 23 ems instead of 10.
		if (book.getLandscape() > 0) {
			titleText.setMaxEms(23);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			titleText.setMaxEms(10);
		}
		// parseBook passes these sizes to every DianFragment, so they must be set before the book
		// request below is queued.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		if (book.getAutoPlay() > 0) {
			autoPlaying = true;
			ToastUtil.show(this, getString(2131362207));
		}

		if (book != null) {
			shareButton.setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(book.getTitle())) {
			titleText.setText(book.getTitle());
		}

		// Keeps two pages alive on each side of the current one. The adapter wraps the same
		// fragments list, so parseBook only has to append pages and notify.
		viewPager = (CustomViewPager) findViewById(2131296423);
		viewPager.setOffscreenPageLimit(2);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// 创建适配器
		pagerAdapter = new DianViewAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);

		// Type 7 books use a different page endpoint.
		String bookRequestUrl = getString(2131362261);
		if (book.getType() == 7)
			bookRequestUrl = getString(2131362293);

		// Offline, only the error layout shows, and its retry button calls this method again.
		if (NetworkUtils.isNetworkAvailable(this)) {
			loadingLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
			DianBookRequest r = new DianBookRequest(this, Request.Method.POST,
					bookRequestUrl, new BookLoadSuccessListener(this),
					new BookLoadErrorListener(this));
			MyApplication.getRequestQueue().add(r);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}

		// The chapter menu is built only for books flagged with a menu that are not type 7.
		// Offline, loadMenu parses content from g.b instead of making a request.
		if (hasMenu && book.getType() != 7) {
			if (menuAdapter == null) {
				menuAdapter = new MenuAdapter(this, menuItems);
			}
			if (NetworkUtils.isNetworkAvailable(this)) {
				ChapterRequest chapterRequest = new ChapterRequest(this,
						Request.Method.POST,
						getString(2131362262),
						new ChapterSuccessListener(this),
						new ChapterErrorListener(this));
				MyApplication.getRequestQueue().add(chapterRequest);
			} else {
				loadMenu();
			}
			// A retry calls loadBook again; the sliding menu is built only once.
			if (slidingMenu == null) {
				View menuContainer = LayoutInflater.from(this).inflate(
						2130903193, null);
				View back = menuContainer.findViewById(2131296931);
				ListView menuList = (ListView) menuContainer
						.findViewById(2131296932);
				back.setOnClickListener(new MenuCloseClickListener(this));
				menuList.setAdapter(menuAdapter);
				menuList.setOnItemClickListener(new MenuItemSelectListener(
						this));

				slidingMenu = new SlidingMenu(this);
				slidingMenu.setMode(SlidingMenu.LEFT);
				slidingMenu.setFadeEnabled(true);
				slidingMenu.setFadeDegree(0.35f);
				slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
				slidingMenu.setMenu(menuContainer);
			}
		}

		// The receivers are registered once, on the first call.
		if (completeReceiver != null) {
			// Leaves the receivers from the first call in place, so onDestroy unregisters each one
			// exactly once.
			return;
		}

		// 注册Receiver
		completeReceiver = new CompleteReceiver();
		IntentFilter completefilter = new IntentFilter();
		completefilter.addAction("dian_mediaplayer_state_complete");
		registerReceiver(completeReceiver, completefilter);
		// 注册Receiver
		seekBarReceiver = new SeekBarReceiver();
		IntentFilter seekBarfilter = new IntentFilter();
		seekBarfilter.addAction("action_seekbar_update");
		registerReceiver(seekBarReceiver, seekBarfilter);
		// 注册Receiver
		eyeProtectReceiver = new EyeProtectReceiver();
		IntentFilter eyeProtectfilter = new IntentFilter();
		eyeProtectfilter.addAction("protect_eye_to_pause");
		registerReceiver(eyeProtectReceiver, eyeProtectfilter);
	}
  
    /**
     * Flattens chapters into one list, in place of the earlier one: a level 1 header with an empty
     * page URL and page 0, followed by its level 2 lessons. Example: chapters with 3 and 2 lessons
     * give 7 items.
     */
    private void parseChapters(String content) {
        try { 
            JSONArray array = new JSONObject(content).getJSONArray("list");
            // The old items are cleared only when the response holds at least one chapter; an
            // empty list keeps the previous menu.
            if (array != null && array.length() != 0) {
                menuItems.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Chapter chapter = new Chapter();
                    chapter.setPicNum(0);
                    chapter.setTitle(JsonUtil.getString(object, "zjTitle"));
                    chapter.setPageUrl("");
                    chapter.setPageNum(0);
                    chapter.setLevel(1);
                    menuItems.add(chapter);

                    // If a chapter has no listKw array, getJSONArray throws. The catch below then
                    // skips the adapter notify, and the items added so far stay in the list.
                    JSONArray subArray = object.getJSONArray("listKw");
                    for (int j = 0; j < subArray.length(); j++) {
                        JSONObject subObject = subArray.getJSONObject(j);
                        Chapter subChapter = new Chapter();
                        subChapter.setPicNum(JsonUtil.getInt(subObject, "PicNum"));
                        subChapter.setTitle(JsonUtil.getString(subObject, "Title"));
                        subChapter.setPageNum(JsonUtil.getInt(subObject, "PageNum"));
                        subChapter.setPageUrl(JsonUtil.getString(subObject, "PageUrl"));
                        subChapter.setLevel(2);
                        menuItems.add(subChapter);
                    }
                }
                // menuAdapter is created in loadBook before any chapter request or loadMenu call,
                // so it is not null here.
                menuAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * editMode true is repeat-mark mode, which prompts for the first mark while nothing is marked.
     * false shows the play controls. Without fromPause it starts at the page's first hotspot; with
     * fromPause it only sets playing when no paused page is stored.
     */
    private void updateControls(boolean editMode, boolean fromPause) {
        if (editMode) {
            if (firstMarked == null && firstMarked == null) {
                hintText.setText(getString(2131362022));
                markHintView.setVisibility(View.VISIBLE); //圈选第一个框
            }
        } else {
            playControls.setVisibility(View.VISIBLE);
            if (hotspots != null && hotspots.size() > 0) {
                if (!fromPause) { //播放第一句话
                    playing = true;
                    playHotspot(hotspots.get(0));
                } else { //播放当前话
                    if (playingIndex == -1) {
                        playing = true;
                    }
                }
            }
        }
        // panelVisible is set to true just before toggleBars flips it, so this always hides the
        // menu, auto-play and repeat buttons; in auto play the bottom toggle is hidden as well.
        panelVisible = true;
        if (autoPlaying) {
            toggleBars(true);
        } else {
            toggleBars(false);
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Offline path: passes the chapter URL string to g.b and parses the result as the chapter list
     * when it is not empty.
     */
    final void loadMenu() {
        String content = android.support.a.a.g.b(getString(2131362262));
        if (!TextUtils.isEmpty(content)) {
            parseChapters(content);
        }
    }

    /**
     * Saves the file under mediaDir with the name taken from the URL. That is the path showPage
     * checks first, so once the download finishes, later visits play the local copy.
     */
    private void downloadMedia(String url) {
        String mediaName = NetworkUtils.getFileName(url);
        String storeDir = mediaDir();
        FileDownloader.getImpl().create(url).setPath(storeDir + mediaName).setListener(new DownloadProgressListener(this))
        .start();
    }

    /**
     * Advances pageIndex, which is separate from currentIndex, before any check, so the early
     * returns leave it advanced. Pages without hotspots are skipped by recursion: from page 2 with
     * pages 3 and 4 empty, it tries 3 and 4 and lands on 5. Past the last page, playback stops.
     */
    final void nextPage() {
    	pageIndex++;
        //圈选模式下已超过结束页
		if (repeating && pageIndex > secondMarkedIndex) {
			return;
		}
        if(fragments == null){
        	return;
        }
        // For type 7, reaching the last index opens the end page directly; this also keeps the
        // cast below away from that page, which is not a DianFragment.
        if (book.getType() == 7 && pageIndex == fragments.size() - 1)
        {
			this.viewPager.setCurrentItem(pageIndex);
			return;
		}
        
        if (pageIndex <= fragments.size() - 1) {
            DianFragment p = (DianFragment) fragments.get(pageIndex);
            if (p != null && p.hotspots != null && p.hotspots.size() > 0) {
                this.viewPager.setCurrentItem(pageIndex);
            } else {
                nextPage();
            }
        } else {
            // For type 7, passing true keeps the bottom toggle hidden once the book ends.
            stopPlayback(book.getType() == 7);
        }
    }

    // 解析书本各页及点读区域,生成页面
    void parseBook(String content) {
        try {
            JSONObject object = new JSONObject(content);
            // The page list is read as a string and parsed again; an empty or missing list leaves
            // the pager without pages.
            String pageList = JsonUtil.getString(object, "list");
            if (TextUtils.isEmpty(pageList)) {
                return;
            }
            JSONArray array = new JSONArray(pageList);
            if (array.length() == 0) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject pageObject = array.getJSONObject(i);
                String pagePic = JsonUtil.getString(pageObject, "PagePic");
                String pageUrl = JsonUtil.getString(pageObject, "PageUrl");
                String spotList = JsonUtil.getString(pageObject, "list");
                JSONArray spotArray = new JSONArray(spotList);
                // spots stays null for a page with no regions; showPage and nextPage treat a null
                // list the same as an empty one.
                List<Hotspot> spots = null;
                if (spotArray.length() > 0) {
                    spots = new ArrayList<Hotspot>();
                    for (int j = 0; j < spotArray.length(); j++) {
                        JSONObject spotObject = spotArray.getJSONObject(j);
                        int id = JsonUtil.getInt(spotObject, "Id");
                        double top = JsonUtil.getDouble(spotObject, "TopPosition");
                        double left = JsonUtil.getDouble(spotObject, "LeftPosition");
                        double width = JsonUtil.getDouble(spotObject, "WidthPosition");
                        double height = JsonUtil.getDouble(spotObject, "HeightPosition");
                        // Start and end times arrive in seconds; playHotspot turns them into
                        // milliseconds.
                        double start = JsonUtil.getDouble(spotObject, "STime");
                        double end = JsonUtil.getDouble(spotObject, "ETime");
                        String translation = JsonUtil.getString(spotObject, "Translation");
                        Hotspot spot = new Hotspot();
                        spot.setId(id);
                        spot.setTop(top);
                        spot.setLeft(left);
                        spot.setWidth(width);
                        spot.setHeight(height);
                        spot.setStartTime(start);
                        spot.setEndTime(end);
                        spot.setTranslation(translation);
                        spots.add(spot);
                    }
                }
                // The image URL is a base string plus PagePic with spaces encoded as %20; the
                // third argument is another base string plus PageUrl.
                DianFragment fragment = new DianFragment(MyApplication.getInstance(),
                        (getString(2131362259) + pagePic).replace(" ", "%20"),
                        getString(2131362260) + pageUrl, spots,
                        screenWidth, screenHeight, book.getPageMode());
                fragments.add(fragment);
            }
            if (fragments.size() > 0) {
                // The end page is appended after the real pages, so pageCount counts it too.
                if (book.getType() == 7) {
                    PicBookFragmentPlayOver over = new PicBookFragmentPlayOver();
                    fragments.add(over);
                }
                pageCount = fragments.size();
                pagerAdapter.notifyDataSetChanged();
                // Offline, the first page is shown by ShowFirstPageTask after 2000 ms on the main
                // thread instead of right away.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    MyApplication.getInstance().runOnMainThread(new ShowFirstPageTask(this), 2000L);
                    return;
                }
                showPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is still notified so the pager reflects any pages added before the
            // failure.
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        } finally {
            // The finally block dismisses the dialog loadBook opened, on success and on failure
            // alike, unless the activity is finishing.
            if (loadingDialog != null && !isFinishing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void sendAction(String action) {
        sendBroadcast(new Intent(action));
    }


    //退出播放模式
    private void stopPlayback(boolean isLS) {
        // Each call leaves one mode: auto play if it is on, otherwise repeat mode, whose marks and
        // indexes are cleared.
        if (autoPlaying) {
            autoPlaying = false;
        } else {
            repeating = false;
            markHintView.setVisibility(View.GONE);
            firstMarked = secondMarked = null;
            firstMarkedIndex = secondMarkedIndex= 0;
        }
        if (currentFragment != null && currentFragment.highlightView != null) {
            currentFragment.highlightView.setVisibility(View.INVISIBLE);
        }
        if (!isLS)
            bottomToggle.setVisibility(View.VISIBLE);
        playControls.setVisibility(View.GONE);
        playing = false;
        this.viewPager.setCanScroll(true);
        // pausePlayback stores currentIndex in playingIndex, so the reset to -1 must come after
        // it.
        pausePlayback();
        playingIndex = -1;
        hideTip();
        // Swiping from the edge opens the menu again after repeat mode blocked it in markHotspot.
        if (hasMenu) {
            if (book.getType() != 7)
            {
                if (slidingMenu != null) {
                    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
                }
            }
        }
    }
    /**
     * Each book gets its own cache folder: id 12 of type 3 gives ".../medias/book/12_3/".
     */
    private String mediaDir() {
        return getExternalCacheDir() + "/medias/book/" + book.getId() + "_" + book.getType() + "/";
    }

    /**
     * Builds the popup once and reuses it, non-focusable so touches still reach the page, and
     * shows it 150 px up from the bottom over anchorView. Exceptions while showing are printed and
     * ignored.
     */
    private void showTip(String msg) {
        try {
            if (msg != null) {
                if (tipPopup == null) {
                    View view = LayoutInflater.from(this).inflate(2130903196, null);
                    tipText = (TextView) view.findViewById(2131296942);
                    tipPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    tipPopup.setFocusable(false);
                    tipPopup.setOutsideTouchable(false);
                    tipPopup.setBackgroundDrawable(new BitmapDrawable());
                }
                tipText.setText(msg);
                tipPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void pausePlayback() {
        playing = false;
        // Only the first pause stores a page, so pausing again on another page keeps the original
        // one.
        if (playingIndex == -1) {
            playingIndex = currentIndex;
        }
        playPauseButton.setBackgroundResource(2130837659);
        sendAction("dian_mediaplayer_state_pause");
    }

    /**
     * If no page is stored, or the stored page is the current one, it repeats the current hotspot,
     * or starts the first hotspot when none has played. If the user paused on another page, it
     * starts the current page's first hotspot, or shows a toast and returns when the page has
     * none, leaving the flags unchanged.
     */
    final void resumePlayback() {
        if (playingIndex == -1 || playingIndex == currentIndex) {
            if (currentHotspot == null) {
                if (hotspots.size() > 0) {
                    playHotspot(hotspots.get(0));
                }
            } else {
                sendAction("dian_mediaplayer_state_repeat_play");
            }
            playPauseButton.setBackgroundResource(2130837658);
        } else {
            if (hotspots.size() == 0) {
                ToastUtil.show(this, getString(2131362024));
                return;
            }
            playHotspot(hotspots.get(0));
        }
        playing = true;
        playingIndex = -1;
    }

    final void hideTip() {
        if (tipPopup != null) {
            if (tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
        }
    }

    public final void showPage(int pageIndex) {
        // Being offline only shows a toast; the page is still loaded.
        if(!NetworkUtils.isNetworkAvailable(this)){
        	 	ToastUtil.show(MyApplication.getInstance(), getString(2131361890));
        }
        
        if (fragments != null) { 
            // For type 7 the denominator leaves out the end page: with pageCount 11, index 2 shows
            // "3/10".
            pageIndicator.setText(book.getType() == 7 ? (pageIndex + 1) + "/" + (pageCount - 1) : (pageIndex + 1) + "/" + pageCount);
            currentFragment = (DianFragment) fragments.get(pageIndex);
            hotspots.clear();
            // An empty page in auto play with no paused page, or in a repeat with both marks set,
            // runs RetryDelayedTask 1000 ms later.
            if (currentFragment.hotspots == null || currentFragment.hotspots.size() == 0) {//本页没有点读区域
                if ((autoPlaying && playingIndex == -1) || (repeating && firstMarked != null && secondMarked != null)) {
                    MyApplication.getInstance().runOnMainThread(new RetryDelayedTask(this), 1000L);
                }
            } else {//播放列表 
                hotspots.addAll(currentFragment.hotspots);
                // In auto play or repeat, updateControls(repeating, true) takes over; manual mode
                // pauses the player on arrival.
                if (autoPlaying || repeating) {
                    updateControls(repeating, true); //自动播放模式 & 点读模式更新udpateControl
                } else {
                	sendAction("dian_mediaplayer_state_pause"); 
                }
                //播放当前页音频
                if (!currentUrl.contains(NetworkUtils.getFileName(currentFragment.title))) {
                    String title = currentFragment.title;
                    String mediaName = NetworkUtils.getFileName(title);
                    String storeDir = mediaDir();
                    File local_file = new File(storeDir + mediaName);
                    if (local_file.exists()) {
                        currentUrl = local_file.getAbsolutePath(); //本地已经下载语音
                    } else {
                        currentUrl = title;
                    }
                    if (currentUrl.contains("http://")) {
                        downloadMedia(currentUrl);
                    }
                }
                Intent intent = new Intent("dian_mediaplayer_state_prepare");
                intent.putExtra("url", currentUrl);
                sendBroadcast(intent);

                // The next page's audio is fetched ahead, except on the last real page of a type 7
                // book, whose next entry is the end page.
                if (book.getType() != 7 || pageIndex != fragments.size() - 2) {
                    DianFragment nextFragment = null;
                    if (pageIndex + 1 <= fragments.size() - 1) {
                        nextFragment = (DianFragment) fragments.get(pageIndex + 1);
                    }
                    if (nextFragment != null && !currentFragment.title.equals(nextFragment.title)) { //预先下载下一页音频
                        downloadMedia(nextFragment.title);
                    }
                }
            }
            // Passing true forces loadingView hidden for books with a menu.
            toggleLoading(true);
        }
    }

    public final void playHotspot(Hotspot spot) {
        hideTip();
        if (spot == null || currentFragment == null) {
            return;
        }

        this.currentHotspot = spot;
        // The "0" pattern rounds to whole milliseconds: 3.25 s becomes 3250.
        DecimalFormat df = new DecimalFormat("0");
        startTime = Integer.parseInt(df.format(spot.getStartTime() * 1000.0));
        endTime = Integer.parseInt(df.format(spot.getEndTime() * 1000.0));

        if (repeating && firstMarked != null && secondMarked != null && 
        spot.getId() < firstMarked.getId() && spot.getId() > secondMarked.getId()) {
            stopPlayback(false);
        }
        Intent intent = new Intent("dian_mediaplayer_state_play");
        // The extra key is spelled "postion"; the receiving side must read the same key.
        intent.putExtra("postion", startTime);
        sendBroadcast(intent);
        playPauseButton.setBackgroundResource(2130837658);
        // The fragment shows the spot, and the translation tip follows only while voiceOn is set.
        currentFragment.showHotspot(spot);

        if (voiceOn) {
            if (spot != null && !TextUtils.isEmpty(spot.getTranslation())) {
                showTip(spot.getTranslation());
            }
        }
    }

    /**
     * Has no effect unless the book has a menu. true forces loadingView hidden; false flips it
     * between visible and hidden using menuShown.
     */
    public final void toggleLoading(boolean hide) {
        if (hasMenu) {
            if (hide) {
                loadingView.setVisibility(View.INVISIBLE);
                menuShown = false;
            } else {
                if (menuShown) {
                    loadingView.setVisibility(View.INVISIBLE);
                    menuShown = false;
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    menuShown = true;
                }
            }
        }
    }

    /**
     * The first tap records a mark and its page and restyles its border, which is looked up by
     * using the hotspot id as a view id. The second tap locks paging, orders the two marks and
     * starts playback. Later taps do nothing while both marks are set.
     */
    public final void markHotspot(Hotspot spot) {
        if (firstMarked == null) {
            firstMarked = spot;
            firstMarkedIndex = currentIndex;
            FrameLayout borderView = (FrameLayout) currentFragment.container.findViewById(spot.getId());
            if (borderView != null) {
                borderView.setBackgroundResource(2130837793);
            }
            hintText.setText(getString(2131362025));
            return;
        }

        if (secondMarked == null) {
            if (slidingMenu != null) {
                slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
            }
            this.viewPager.setCanScroll(false);
            ToastUtil.show(this, getString(2131362208));
            secondMarked = spot;
            secondMarkedIndex = currentIndex;
            final Fragment dianFragment = fragments.get(firstMarkedIndex);
            if (dianFragment != null && ((DianFragment) dianFragment).container != null) {
                FrameLayout borderView = (FrameLayout) ((DianFragment)dianFragment).container.findViewById(firstMarked.getId());
                if (borderView != null) {
                    borderView.setBackgroundResource(2130837961);
                }
            }
            markHintView.setVisibility(View.GONE);
            playControls.setVisibility(View.VISIBLE);
            boolean upward = false;
            // Marks are ordered by page, then by id on the same page: a first mark on page 4 with
            // id 30 and a second on page 2 with id 5 are swapped, giving a range from page 2 to
            // page 4.
            if (secondMarkedIndex < firstMarkedIndex) {
                upward = true;
            } else {
                if (secondMarkedIndex == firstMarkedIndex && secondMarked.getId() < firstMarked.getId()) {
                    upward = true;
                } else {
                    upward = false;
                }
            }
            if (upward == true) {
                Hotspot tmpMarked = firstMarked;
                firstMarked = secondMarked;
                secondMarked = tmpMarked;

                int tmpIndex = firstMarkedIndex;
                firstMarkedIndex = secondMarkedIndex;
                secondMarkedIndex = tmpIndex;
            }

            // If the range starts on another page, the pager moves there; otherwise the first
            // marked hotspot plays at once.
            if (firstMarkedIndex != currentIndex) {
                viewPager.setCurrentItem(firstMarkedIndex);
            } else {
                playHotspot(firstMarked);
            }
            playing = true;
            resumePlayback();
        }
    }

    /**
     * Flips panelVisible and shows or hides the three buttons to match; type 7 never shows the
     * menu button. setBackground needs API 16, hence the older call below it. A true argument also
     * hides the bottom toggle.
     */
    public final void toggleBars(boolean toggle) {
        if (panelVisible) {
            panelVisible = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bottomToggle.setBackground(getResources().getDrawable(2130837657));
            } else {
                bottomToggle.setBackgroundResource(2130837657);
            }
            menuButton.setVisibility(View.GONE);
            autoPlayButton.setVisibility(View.GONE);
            repeatButton.setVisibility(View.GONE);
        } else {
            panelVisible = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bottomToggle.setBackground(getResources().getDrawable(2130837656));
            } else {
                bottomToggle.setBackgroundResource(2130837656);
            }
            if (book.getType() != 7) { // 类型7不显示目录按钮
                menuButton.setVisibility(View.VISIBLE);
            }
            autoPlayButton.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
        if (toggle) {
            bottomToggle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so its callbacks can finish after returning from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sliding menu before it leaves the activity.
        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Counter that nextPage advances and compares against the page range.
     */
    int pageIndex = 0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296361:{ // back
    			MobclickAgent.onEvent(this, "DD_06");
                finish();
            }
                break;
            case 2131296371: { // share
        		MobclickAgent.onEvent(this, "DD_01");
                    // Uses the share description with all spaces removed, or the title when the
                    // description is empty; the book id, type and language are also recorded on
                    // MyApplication before sharing.
                    final String content = TextUtils.isEmpty(book.getShareDescription()) ? book.getTitle() : book.getShareDescription().replaceAll(" ", "");
        			ShareHelper shareHelper = new ShareHelper(DianActivity.this);
        			MyApplication.SHARE_BOOK_ID = book.getId();
        			MyApplication.SHARE_BOOK_TYPE = book.getType();
        			MyApplication.SHARE_TYPE = 1;//点读
        			MyApplication.SHARE_IS_CLICK = 1;//分享出去
        			MyApplication.SHARE_CHINESE_OR_ENGLISH = book.getLanguage();
                    
        			String shareContentUrl = String.format(getString(2131362322), book.getId(), book.getType(), 1);
        			shareHelper.share(v, book.getImageUrl(), book.getTitle(), content, shareContentUrl);
            }
                break; 
            case 2131296424: { // voiceToggle
                voiceOn = !voiceOn;
                if (voiceOn) {
                    // The on and off icons each come in two variants, one for language 1 and one
                    // for every other language.
                    voiceToggle.setBackgroundResource(book.getLanguage() == 1 ? 2130837813
                            : 2130837817);
                    if (currentHotspot != null) {
                        if (!TextUtils.isEmpty(currentHotspot.getTranslation())) {
                            showTip(currentHotspot.getTranslation());
                        }
                    }
                } else {
                    voiceToggle.setBackgroundResource(book.getLanguage() == 1 ? 2130837812
                            : 2130837816);
                    hideTip();
                }
            }
                break;
            case 2131296435: { // menuButton
    			MobclickAgent.onEvent(this, "DD_02");
            	// Type 7 books have no menu, so only a toast is shown.
            	if(book.getType()  != 7){
            		if (slidingMenu != null) {
            			slidingMenu.toggle(true);
            		}
            		toggleBars(false);
            	}else{
            		  ToastUtil.show(this, getString(2131362023)); 
            		return;
            	}
            }
                break;
            case 2131296436:// 自动播放
		        MobclickAgent.onEvent(this, "DD_03");
                // Auto play needs hotspots on the current page; otherwise a toast is shown and the
                // mode is not entered.
                if (hotspots != null && hotspots.size() == 0) {
                    ToastUtil.show(this, getString(2131362024));
                    return; 
                }
                toggleBars(true);
                autoPlaying = true;
                // false, false starts at the current page's first hotspot.
                updateControls(false, false);
                ToastUtil.show(this, getString(2131362207));
                break;
            case 2131296437:// 圈选
                if (hotspots != null && hotspots.size() == 0) {
                    ToastUtil.show(this, getString(2131362024));
                    return;
                }
                MobclickAgent.onEvent(this, "DD_04");
                // dismissView covers the screen in repeat mode, and tapping it leaves the mode.
                dismissView.setVisibility(View.VISIBLE);
                toggleBars(true);
                repeating = true;
                playing = false;
                updateControls(true, false);
                break; 
            case 2131296438:
                MobclickAgent.onEvent(this, "DD_05");
                break;
            case 2131296924: { // retry
                // Safe to repeat: loadBook builds the sliding menu and the receivers only once.
                loadBook();
            }
                break;
            case 2131296429: // dismissView
                dismissView.setVisibility(View.GONE);
                stopPlayback(false);
                break;
            case 2131296432: // exitButton
                stopPlayback(false);
                break;
            case 2131296431: // playPauseButton
                // playing decides the direction; resumePlayback works out which hotspot to play.
                if (playing) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
                break;
            case 2131296439: { // bottomToggle
                toggleBars(false);
            }
                break;
        }
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while reading.
        setContentView(2130903070);
        /**
         * 保持屏幕常亮
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        anchorView = findViewById(2131296422);
        backButton = findViewById(2131296361);
        titleText = (TextView) findViewById(2131296363);
        shareButton = findViewById(2131296371);
        viewPager = (CustomViewPager) findViewById(2131296423);
        loadingView = findViewById(2131296360);
        menuButton = findViewById(2131296435);
        autoPlayButton = findViewById(2131296436);
        repeatButton = findViewById(2131296437);
        voiceToggle = findViewById(2131296424);
        pageIndicator = (TextView) findViewById(2131296426);
        pageContainer = findViewById(2131296425);
        markHintView = findViewById(2131296427);
        dismissView = findViewById(2131296429);
        playControls = findViewById(2131296430);
        exitButton = findViewById(2131296432);
        playPauseButton = (ImageView) findViewById(2131296431);
        loadingLayout = findViewById(2131296372);
        errorLayout = findViewById(2131296393);
        retryButton = findViewById(2131296924);
        bottomToggle = (ImageView) findViewById(2131296439);
        hintText = (TextView) findViewById(2131296428);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this); 
        autoPlayButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        voiceToggle.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        bottomToggle.setOnClickListener(this);

        // Page changes arrive through PageSwitchListener.
        viewPager.addOnPageChangeListener(new PageSwitchListener(this));

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  
        phoneListener = new PhoneCallListener();
        // Listens for call-state changes; onDestroy stops this with LISTEN_NONE.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);  

        // Called last, because loadBook uses the views bound above.
        loadBook();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        // These receivers are registered in loadBook only when the intent carried a book.
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        //销毁过滤  
        if (telephonyManager != null && phoneListener != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (seekBarReceiver != null) {
            unregisterReceiver(seekBarReceiver); 
        } 
        //注销
        if (eyeProtectReceiver != null) {
            unregisterReceiver(eyeProtectReceiver);
        }
        
        // stopPlayback reads book, viewPager and slidingMenu and sends a pause broadcast, so it
        // must run before those fields are set to null.
        stopPlayback(false);
        book = null;
        currentFragment = null;
        viewPager = null;
        currentUrl = "";
        fragments = null;
        currentHotspot = null;
        hotspots = null;
        menuItems = null;
        autoPlaying = false;
        repeating = false; 
        playing = false;
        firstMarked = secondMarked = null;
        menuAdapter = null;
        slidingMenu = null;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    	// Stores the foreground state in a static flag on MyApplication; onResume sets it back to
    	// true.
    	MyApplication.START_OR_PAUSE = false;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    	MyApplication.START_OR_PAUSE = true;
    	// Refreshes the pages when the activity returns to the foreground; the adapter is null if
    	// loadBook returned early.
    	if(pagerAdapter != null){
    		pagerAdapter.notifyDataSetChanged();
    	}
    }

}
