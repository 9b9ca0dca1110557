/*
 * Shows one book's detail screen: it loads the book from the server, then lets the user share it,
 * add it to favourites, open it, or download it, with an intro tab and a comment tab. onCreate
 * binds the views and calls initData, which checks the network, reads id, type and from from the
 * launching intent, and sends a BookInfoRequest. Static helpers take the activity as an argument
 * and work on its package-visible fields. downloadState drives the download button by pairing
 * DownloadDao records with folders on disk. When from > 0 the code uses the listenBookDownload
 * folder and the play activities, otherwise the clickReadBookDownload folder and the Dian
 * activities.
 */
package com.lanretec.ui.dian;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.a.a.g;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.viewpagerindicator.TabPageIndicator;
import com.lanretec.adapter.TabBookInfoPageIndicatorAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.PlayActivity;
import com.lanretec.ui.R;
import com.lanretec.ui.fragment.TabCommentFragment;
import com.lanretec.ui.fragment.TabIntroductionFragment;
import com.lanretec.util.DownloadDao;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;
import com.lanretec.util.ToastUtil;

import org.xutils.ex.DbException;

public class BookActivity extends FragmentActivity implements View.OnClickListener {
	TabPageIndicator tabIndicator;
	ViewPager viewPager;
	TabBookInfoPageIndicatorAdapter pagerAdapter;
	ImageView coverImage;
	TextView titleText;
	TextView authorText;
	TextView categoryText;
	TextView wordCountText;
	TextView statusText;
	TextView ratingText;
	TextView pageNumText;
	TextView extraText;
	TextView actionText;
	View downloadButton;
	ImageView pageBackground;
	TabIntroductionFragment introFragment;
	TabCommentFragment commentFragment;

	private View backButton;
	View pageNumLayout;
	private View readButton;
	View loadingView;
	private View contentLayout;
	private View errorLayout;
	private View retryButton;
	ProgressBar progressBar;
	/**
	 * Read from the intent extra "typeId" (default 0) and passed on unchanged to DianActivity when
	 * the book is opened.
	 */
	private int typeId;

	/**
	 * Type-specific request name chosen in initData from bookType; it stays empty for type values
	 * the chain does not list, such as 6.
	 */
	private String bookTypeName;
	LoadingDialog loadingDialog;
	public Book bookInfo;
	/**
	 * bookId, bookType and from keep -1 until initData reads the intent; with network they then
	 * take the extra or 0 when it is absent.
	 */
	public int bookId = -1;
	public int bookType = -1;
	public int from = -1;
	/**
	 * Download button state: 0 before the first local check, 1 when nothing is on disk, 2 while
	 * startDownload is running, 4 when the content is already on disk.
	 */
	int downloadState = 0;
	/**
	 * Created while the activity is constructed, so ShowInfoRunnable posted through it runs on the
	 * main thread.
	 */
	Handler handler = new Handler();
	/**
	 * An empty downloadKey disables the download button in refreshDownloadState and skips the file
	 * checks in onClick.
	 */
	String downloadKey = "";
	String downloadUrl = "";
	String downloadDir;
	String fileName;
	String filePath;
	/**
	 * One record object that is refilled and saved to DownloadDao whenever a downloaded copy is
	 * confirmed on disk.
	 */
	DownloadBookFolder downloadTask = new DownloadBookFolder();
	/**
	 * Once true, initTabs keeps it true and no longer reads the "toComment" extra.
	 */
	boolean openComment = false;
	private ActionReceiver actionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_info);
		backButton = findViewById(R.id.backButton);
		coverImage = (ImageView)findViewById(R.id.bookCover);
		titleText = (TextView)findViewById(R.id.bookTitle_txt);
		authorText = (TextView)findViewById(R.id.bookAuthor_txt);
		categoryText = (TextView)findViewById(R.id.bookCategory_txt);
		wordCountText = (TextView)findViewById(R.id.wordNum_txt);
		statusText = (TextView)findViewById(R.id.bookComplete_txt);
		ratingText = (TextView)findViewById(R.id.bookRate_txt);
		pageNumText = (TextView)findViewById(R.id.pageNum_txt);
		extraText = (TextView)findViewById(R.id.extra_txt);
		actionText = (TextView)findViewById(R.id.downloadBook_txt);
		downloadButton = findViewById(R.id.downloadLayout);
		pageNumLayout = findViewById(R.id.pageNumLayout);
		viewPager = (ViewPager)findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator)findViewById(R.id.indicator);
		pageBackground = (ImageView)findViewById(R.id.pageBackground);
		readButton = findViewById(R.id.readLayout);
		loadingView = findViewById(R.id.loadingBar);
		progressBar = (ProgressBar)findViewById(R.id.loadingBar2);
		contentLayout = findViewById(R.id.contentLayout);
		errorLayout = findViewById(R.id.errorLayout);
		retryButton = findViewById(R.id.retryButton);
		
		
		// initData must run after every findViewById above, because it sets the visibility and
		// enabled state of those views.
		initData();

		backButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		pageNumLayout.setOnClickListener(this);
		// The tab change listener is set on the indicator rather than on the pager, because the
		// indicator is bound to the pager in initTabs.
		tabIndicator.setOnPageChangeListener(new BookTabChangeListener(BookActivity.this));
		coverImage.setOnClickListener(this);
		titleText.setOnClickListener(this);
		readButton.setOnClickListener(this);
		loadingView.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	/**
	 * Also runs again from the retry button, so every step here has to tolerate repeating: a new
	 * loading dialog is shown and the receiver is registered again.
	 */
	private void initData() {
		Intent intent = getIntent();
		typeId = intent.getIntExtra("typeId", 0);
		// Disabled at the start of each load; nothing in this method enables it again.
		downloadButton.setEnabled(false);
		// 网络判断
		if (NetworkUtils.isNetworkConnected(this)) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();

			// With network the content layout is shown and the error layout hidden; without it the
			// reverse, and no request is sent.
			contentLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			
			Intent intent2 = getIntent();
			bookId = intent2.getIntExtra("id", 0);
			bookType = intent2.getIntExtra("type", 0);
			from = intent2.getIntExtra("from", 0);
			// Both extras default to 0, so a missing id or type falls through to the "book not
			// found" toast and no request is sent.
			if (bookId > 0 && bookType > 0) {
				if (from > 0) {
					// A positive "from" replaces the download label with the goto_book text before
					// any state check changes it.
					actionText.setText(getString(R.string.goto_book));
				}
				bookTypeName = "";
				// Maps the numeric book type to a string resource name: 2 maps to bookInfo_view, 5
				// to the audio variant, and 1, 3, 4, 7 and 8 to the matching suffix.
				if (bookType == 2) {
					bookTypeName = getString(R.string.bookInfo_view);
				} else if (bookType == 1) {
					bookTypeName = getString(R.string.bookInfo_view_type1);
				} else if (bookType == 5) {
					bookTypeName = getString(R.string.bookInfo_view_audio);
				} else if (bookType == 3) {
					bookTypeName = getString(R.string.bookInfo_view_type3);
				} else if (bookType == 4) {
					bookTypeName = getString(R.string.bookInfo_view_type4);
				} else if (bookType == 7) {
					bookTypeName = getString(R.string.bookInfo_view_type7);
				} else if (bookType == 8) {
					bookTypeName = getString(R.string.bookInfo_view_type8);
				}
				loadBookInfo();
			} else {// 不存在此书籍
				ToastUtil.show(BookActivity.this,
						getString(R.string.not_get_book));
			}
		} else {
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		}
		
		// Unregisters the receiver from an earlier initData call first, so a retry does not leave
		// two receivers registered for the same action.
		if (actionReceiver != null) {
			unregisterReceiver(actionReceiver);
		}
		actionReceiver=new ActionReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_pic_book_to_comment");
		registerReceiver(actionReceiver, filter);
	}
	
	private class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any "action_pic_book_to_comment" broadcast moves the pager to page index 1 with
			// animation; the null check covers a broadcast that arrives before the pager is bound.
			if (intent.getAction().equals("action_pic_book_to_comment")) {
				if (viewPager != null) {
					viewPager.setCurrentItem(1, true);
				}
			}
		}
	}

	/**
	 * 刷新下载状态并请求图书详情
	 * 
	 * @param dialog 为 true 时先检查本地下载状态
	 */
	final void refreshDownloadState(boolean dialog) {
		// When dialog is true, downloadState becomes 4 or 1 before the detail request is sent. A
		// DbException leaves it unchanged. bookInfo must already be loaded here, because its URLs
		// are read without a null check.
		if (dialog) {
			if (TextUtils.isEmpty(downloadKey)) {
				// 按钮不可用
				downloadButton.setEnabled(false);
			}
			// 文本的下载信息
			if (!TextUtils.isEmpty(bookInfo.getTextUrl())) {
				try {
					// Text check: the DownloadDao record query uses flag 1 and the folder is g.b()
					// + "lanretec/clickReadBookDownload/" + downloadKey. If either is missing the
					// state becomes 1.
					if (DownloadDao.getInstance().findBooks(
							g.c().getUserId(), downloadKey,
							1, 0, 1000) != null
							&& DownloadDao.getInstance()
									.findBooks(g.c()
													.getUserId(),
											downloadKey, 1,
											0, 1000).size() > 0
							&& NetworkUtils.fileExists(g
									.b()
									+ "lanretec/clickReadBookDownload/"
									+ downloadKey)
							) {
						downloadState = 4;
						actionText.setText(getString(R.string.dowload_has));
					} else {
						downloadState = 1;
						actionText.setText(getString(R.string.dowload));
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			} else if (!TextUtils.isEmpty(bookInfo.getAudioUrl())) {
				// 语音的下载信息
				try {
					// Audio check: the same test with flag 0 and the listenBookDownload folder.
					// For example, a record without a folder still gives state 1 and the plain
					// download label.
					if (DownloadDao.getInstance().findBooks(
							g.c().getUserId(), downloadKey,
							0, 0, 1000) != null
							&& DownloadDao.getInstance()
									.findBooks(g.c()
													.getUserId(),
											downloadKey, 0,
											0, 1000).size() > 0
							&& NetworkUtils.fileExists(g
									.b()
									+ "lanretec/listenBookDownload/"
									+ downloadKey)
							) {
						downloadState = 4;
						actionText.setText(getString(R.string.dowload_has));
					} else {
						downloadState = 1;
						actionText.setText(getString(R.string.dowload));
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		// 请求图书详情
		BookDetailRequest request = new BookDetailRequest(BookActivity.this,
				Request.Method.POST, getString(R.string.bookinfo),
				new DetailSuccessListener(BookActivity.this, dialog),
				new DetailErrorListener(BookActivity.this), dialog);

		// Requests go through the shared application queue, so the response arrives asynchronously
		// after this method returns.
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 加载书籍详细信息
	 */
	final void loadBookInfo() {
		// 请求图书详情
		BookInfoRequest request = new BookInfoRequest(BookActivity.this,
				Request.Method.POST, bookTypeName, new InfoSuccessListener(
						BookActivity.this), new InfoErrorListener(
						BookActivity.this));

		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 显示已收藏的状态
	 */
	static void showCollected(BookActivity activity) {
		// Swaps the favourite area to its collected look: the background, equal top and bottom
		// padding from collect_padding, the icon and the text colour.
		activity.pageNumLayout.setBackgroundResource(R.drawable.bg_collected);
		activity.pageNumLayout.setPadding(0, (int) activity.getResources().getDimension(R.dimen.collect_padding), 0,
				(int) activity.getResources().getDimension(R.dimen.collect_padding));
		activity.pageBackground.setBackgroundResource(R.drawable.ic_collected);
		activity.pageNumText.setTextColor(activity.getResources().getColor(R.color.collected_text));
		// Shows one more than the book's stored collect count; a count of 12 is shown as 13.
		// bookInfo must not be null.
		activity.pageNumText.setText(String.valueOf(activity.bookInfo.getCollectCount() + 1));
	}

	/**
	 * 初始化标签页，需要时切换到评论页
	 */
	static void initTabs(BookActivity activity, int commentCount) {
		activity.tabIndicator.setVisibility(View.VISIBLE);
		// The adapter and the indicator binding are created only once; later calls reuse them, so
		// the first call's commentCount is the one the adapter is built with.
		if (activity.pagerAdapter == null) {
			activity.pagerAdapter = new TabBookInfoPageIndicatorAdapter(activity.getSupportFragmentManager(),
					commentCount);
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.tabIndicator.setViewPager(activity.viewPager);
		}
		// Keeps an earlier true value, otherwise reads the "toComment" extra (default false).
		activity.openComment = activity.openComment ? activity.openComment
				: activity.getIntent().getBooleanExtra("toComment", false);
		if (activity.openComment) {
			// Selects page index 2 and then pushes the new comment count into the adapter and
			// indicator, so the tab label is refreshed even when the adapter already existed.
			activity.viewPager.setCurrentItem(2);
			activity.pagerAdapter.setCommentCount(commentCount);
			activity.tabIndicator.notifyDataSetChanged();
		}
	}

	static void reloadDetail(BookActivity activity, boolean dialog) {
		// Always passes false, so the detail is requested again without the local download check
		// and without changing downloadState.
		activity.refreshDownloadState(false);
	}

	/**
	 * 开始下载文件
	 */
	@SuppressLint("SdCardPath")
	final void startDownload() {
		// The file name comes from downloadUrl and is appended straight onto downloadDir, so
		// downloadDir has to end with a path separator. downloadUrl, downloadDir and downloadKey
		// must be set before this is called.
		fileName = NetworkUtils.getFileName(downloadUrl);
		filePath = downloadDir + fileName;
		// The download runs asynchronously; DownloadListener gets the activity so that progress
		// and completion can update its fields.
		FileDownloader.getImpl().create(downloadUrl).setPath(filePath)
				.setListener(new DownloadListener(BookActivity.this)).start();
	}

	/**
	 * 显示分享按钮和封面
	 */
	static void showBookCover(BookActivity activity) {
		// loadingView is the share trigger (see onClick), so making it visible enables sharing
		// once the book data is present.
		activity.loadingView.setVisibility(View.VISIBLE);
		// Glide uses the application context here, so the load is not tied to this activity's
		// lifecycle.
		Glide.with(activity.getApplicationContext()).load(activity.bookInfo.getPic()).into(activity.coverImage);
		// Posting delays ShowInfoRunnable until the current main-thread message has finished.
		activity.handler.post(new ShowInfoRunnable(activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI so that share flows started by ShareHelper receive
		// their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	@SuppressLint("SdCardPath")
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.retryButton:
			// Retry reruns the whole load, including the network check and the receiver
			// registration.
			initData();
			break;
			// 返回
		case R.id.backButton:
			finish();
			break;
			// 分享
		case R.id.loadingBar:
			if (bookInfo != null) {
				MobclickAgent.onEvent(BookActivity.this, "SJXQ_01");
				// All spaces are stripped from the description before it is used as share text.
				String depict = bookInfo.getDepict().replaceAll(" ", "");
				ShareHelper helper=new ShareHelper(this);
				// Stores the book id and type in static fields of MyApplication, with SHARE_TYPE
				// 1, so code outside this activity can read which book was shared.
				MyApplication.SHARE_BOOK_ID=bookInfo.getBookId();
				MyApplication.SHARE_BOOK_TYPE=bookInfo.getBookType();
				MyApplication.SHARE_TYPE=1;
				// The share URL template is filled with book id, book type, and 0 when from > 0 or
				// 1 otherwise.
				String shareUrl=String.format(getString(R.string.xhz_book_share_url),bookInfo.getBookId(),bookInfo.getBookType(),from>0?0:1);
				helper.share(v,bookInfo.getPic(),bookInfo.getBookName(),depict,shareUrl);
			} else {
				ToastUtil.show(BookActivity.this,
						getString(R.string.not_get_book_data));
			}
			break;
			// 收藏
		case R.id.pageNumLayout:
			// 请求收藏
			FavoriteRequest request = new FavoriteRequest(BookActivity.this,
					Request.Method.POST, getString(R.string.favoriteBook),
					new FavoriteSuccessListener(BookActivity.this, false),
					new FavoriteErrorListener(BookActivity.this));
			MyApplication.getRequestQueue().add(request);
			break;
			// 跳转
		case R.id.readLayout:
		case R.id.bookTitle_txt:
		case R.id.bookCover:
			// Opening checks two names in the chosen folder: downloadKey as a directory and
			// realName, the file name taken from downloadUrl.
			if (from > 0) {
				// 取下载地址对应的文件名
				String realName = NetworkUtils.getFileName(downloadUrl);
				boolean downloadExist1 = false;
				boolean downloadExist2 = false;
				if (!TextUtils.isEmpty(downloadKey)) {
					downloadExist1 = NetworkUtils.fileExists(g
							.b()
							+ "lanretec/listenBookDownload/"
							+ downloadKey);
					downloadExist2 = NetworkUtils.fileExists(g
							.b()
							+ "lanretec/listenBookDownload/"
							+ realName);
				}

				// This condition is false only when the downloadKey entry exists and realName does
				// not. Truth table (exist1, exist2): (T,T) online, (F,F) online, (F,T) online,
				// (T,F) local.
				if (downloadExist1 && downloadExist2 || !downloadExist1
						&& !downloadExist2 || !downloadExist1 && downloadExist2) {
					// The online player also gets the book id as the "bookid" extra; the local
					// branch instead stores downloadKey on bookInfo before it is serialized.
					intent = new Intent(this, PlayActivity.class);
					intent.putExtra("bookid", bookInfo.getBookId());
				} else {
					// 只有下载目录存在时打开本地内容
					intent = new Intent(this, LocalPlayActivity.class);
					bookInfo.setDownloadKey(downloadKey);
				}
				// bookInfo is put into the bundle as Serializable, so it must be non-null here.
				// Tapping before the info has loaded reaches this line with a null book.
				Bundle bundle = new Bundle();
				bundle.putSerializable("book", bookInfo);
				intent.putExtras(bundle);
			} else {
				// 取下载地址对应的文件名
				String realName = NetworkUtils.getFileName(downloadUrl);
				boolean downloadExist1 = false;
				boolean downloadExist2 = false;
				if (!TextUtils.isEmpty(downloadKey)) {
					downloadExist1 = NetworkUtils.fileExists(g
							.b()
							+ "lanretec/clickReadBookDownload/"
							+ downloadKey);
					downloadExist2 = NetworkUtils.fileExists(g
							.b()
							+ "lanretec/clickReadBookDownload/"
							+ realName);
				}

				// The same truth table as the listening branch, with the clickReadBookDownload
				// folder: only (exists, missing) opens LocalDianActivity.
				if (downloadExist1 && downloadExist2 || !downloadExist1
						&& !downloadExist2 || !downloadExist1 && downloadExist2) {
					intent = new Intent(this, DianActivity.class);
				} else {
					// 只有下载目录存在时打开本地内容
					intent = new Intent(this, LocalDianActivity.class);
					bookInfo.setDownloadKey(downloadKey);
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("book", bookInfo);
				intent.putExtras(bundle);
				// Only the Dian activities get isFrom 2 and typeId; the play activities receive
				// just the book.
				intent.putExtra("isFrom", 2);
				intent.putExtra("typeId", typeId);
			}

			startActivity(intent);
			break;
			// 下载步骤判断
		case R.id.downloadLayout:
			if (bookInfo != null) {
				// In state 0 the first tap only runs the local check and refreshes the detail; a
				// second tap in state 1 starts the real download logic.
				if (downloadState == 0) {
					MobclickAgent.onEvent(BookActivity.this, "SJXQ_02");
					refreshDownloadState(true);
				} else if (downloadState == 1) {
					MobclickAgent.onEvent(BookActivity.this, "SJXQ_03");
					// canDownload gates the whole download path; when it fails, only the net_error
					// toast is shown and the state stays 1.
					if (NetworkUtils.canDownload()) {
						// 没有下载，文本
						if (!TextUtils.isEmpty(bookInfo.getTextUrl())) {
							// 文本的下载信息
							try {
								// Here the folder check uses downloadDir + downloadKey rather than
								// the fixed g.b() path, and the DownloadDao record query uses flag
								// 1.
								if (DownloadDao.getInstance().findBooks(
										g.c().getUserId(),
										downloadKey, 1, 0, 1000) != null
										&& DownloadDao.getInstance()
												.findBooks(g.c()
																.getUserId(),
														downloadKey,
														1, 0, 1000).size() > 0
										&& NetworkUtils.fileExists(downloadDir
												+ downloadKey)
										) {
									downloadState = 4;
									actionText
											.setText(getString(R.string.dowload_has));

									// Once the copy is confirmed, the shared downloadTask is
									// refilled with the book's id, name, user, type and display
									// settings before it is saved.
									this.downloadTask
											.setBookId(bookInfo.getBookId());
									this.downloadTask.setBookName(bookInfo
											.getBookName());
									this.downloadTask
											.setUserId(g
													.c().getUserId());
									this.downloadTask.setBookType(bookInfo
											.getBookType());

									// The click-read flag mirrors from: 0 when from > 0, otherwise
									// 1. Only the second case also copies the filling, auto-play
									// and horizontal-screen settings.
									if (from > 0) {
										this.downloadTask.setIsClickRead(0);
									} else {
										downloadTask.setIsClickRead(1);
										downloadTask.setIsFilling(bookInfo
												.getIsFilling());
										downloadTask
												.setIsAutoPlay(bookInfo.getIsAutoPlay());
										downloadTask
												.setIsHorizontalScreen(bookInfo
														.getIsHorizontalScreen());
									}
									String pic = bookInfo.getPic();
									// Keeps only the part after the last "/"; "covers/b.jpg"
									// becomes "b.jpg", and a value without "/" is kept whole
									// because lastIndexOf returns -1.
									pic = pic.substring(pic.lastIndexOf("/") + 1);
									this.downloadTask
											.setPic(pic);

									// The folder name is derived from the file name in
									// downloadUrl, the same name startDownload writes to.
									this.downloadTask
											.setFolderName(NetworkUtils
													.getFolderName(NetworkUtils
															.getFileName(downloadUrl)));

									// The duplicate check uses the DownloadDao record flag
									// matching from (0 when from > 0, otherwise 1); the record is
									// saved only when that query is null or empty.
									if (from > 0) {
										// 查询此书籍是否已经存在
										if (DownloadDao
												.getInstance()
												.findBooks(g
														.c()
														.getUserId(),
														downloadKey,
														0, 0,
														1000) != null
												&& DownloadDao
														.getInstance()
														.findBooks(g
																.c()
																.getUserId(),
																downloadKey,
																0, 0,
																1000).size() > 0) {
										} else {
											DownloadDao.getInstance()
													.save(this.downloadTask);
										}
									} else {
										// 查询此书籍是否已经存在
										if (DownloadDao
												.getInstance()
												.findBooks(g
														.c()
														.getUserId(),
														downloadKey,
														1, 0,
														1000) != null
												&& DownloadDao
														.getInstance()
														.findBooks(g
																.c()
																.getUserId(),
																downloadKey,
																1, 0,
																1000).size() > 0) {
										} else {
											DownloadDao.getInstance()
													.save(this.downloadTask);
										}
									}
								} else {// 没有下载到本地
									// No record was found but the folder exists: the state is set
									// to 4, the record is written, and the dowload_exist toast is
									// shown instead of starting a download.
									if (NetworkUtils
											.fileExists(downloadDir
													+ downloadKey)
								) {
										downloadState = 4;
										actionText
												.setText(getString(R.string.dowload_has));
										
										this.downloadTask
												.setBookId(bookInfo.getBookId());
										this.downloadTask.setBookName(bookInfo
												.getBookName());
										this.downloadTask
												.setUserId(g
														.c().getUserId());
										this.downloadTask
												.setBookType(bookInfo.getBookType());

										if (from > 0) {
											this.downloadTask
													.setIsClickRead(0);
										} else {
											downloadTask.setIsClickRead(1);
											downloadTask
													.setIsFilling(bookInfo
															.getIsFilling());
											downloadTask
													.setIsAutoPlay(bookInfo
															.getIsAutoPlay());
											downloadTask
													.setIsHorizontalScreen(bookInfo
															.getIsHorizontalScreen());
										}
										String pic = bookInfo.getPic();
										pic = pic.substring(pic.lastIndexOf("/") + 1);
										this.downloadTask
												.setPic(pic);
										this.downloadTask
												.setFolderName(NetworkUtils
														.getFolderName(NetworkUtils
																.getFileName(downloadUrl)));
										if (from > 0) {
											// 查询此书籍是否已经存在
											if (DownloadDao
													.getInstance()
													.findBooks(g
															.c()
															.getUserId(),
															downloadKey,
															0, 0,
															1000) != null
													&& DownloadDao
															.getInstance()
															.findBooks(g
																	.c()
																	.getUserId(),
																	downloadKey,
																	0, 0,
																	1000).size() > 0) {
											} else {
												DownloadDao.getInstance()
														.save(this.downloadTask);
											}
										} else {
											// 查询此书籍是否已经存在
											if (DownloadDao
													.getInstance()
													.findBooks(g
															.c()
															.getUserId(),
															downloadKey,
															1, 0,
															1000) != null
													&& DownloadDao
															.getInstance()
															.findBooks(g
																	.c()
																	.getUserId(),
																	downloadKey,
																	1, 0,
																	1000).size() > 0) {
											} else {
												DownloadDao.getInstance()
														.save(this.downloadTask);
											}
										}
										ToastUtil
												.show(BookActivity.this,
														getString(R.string.dowload_exist));
									} else {
										// Neither a record nor a folder: state 2 with the loading
										// label, and the file is fetched through startDownload.
										downloadState = 2;
										actionText
												.setText(getString(R.string.dowload_loading));
										// 开始下载文本
										startDownload();
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						} else if (!TextUtils.isEmpty(bookInfo.getAudioUrl())) {
							// 语音的下载信息
							try {
								// Audio branch: it follows the same steps as the text branch, but
								// its first DownloadDao record lookup uses flag 0. Its save and
								// duplicate checks still use the flag derived from from.
								if (DownloadDao.getInstance().findBooks(
										g.c().getUserId(),
										downloadKey, 0, 0, 1000) != null
										&& DownloadDao
												.getInstance()
												.findBooks(g
														.c()
														.getUserId(),
														downloadKey, 0,
														0, 1000).size() > 0
										&& NetworkUtils
												.fileExists(downloadDir
														+ downloadKey)) {
									this.downloadState = 4;
									this.actionText
											.setText(getString(R.string.dowload_has));
									
									this.downloadTask
											.setBookId(bookInfo.getBookId());
									this.downloadTask.setBookName(bookInfo
											.getBookName());
									this.downloadTask
											.setUserId(g
													.c().getUserId());
									this.downloadTask.setBookType(bookInfo
											.getBookType());

									if (from > 0) {
										this.downloadTask.setIsClickRead(0);
									} else {
										downloadTask.setIsClickRead(1);
										downloadTask.setIsFilling(bookInfo
												.getIsFilling());
										downloadTask
												.setIsAutoPlay(bookInfo.getIsAutoPlay());
										downloadTask
												.setIsHorizontalScreen(bookInfo
														.getIsHorizontalScreen());
									}
									String pic = bookInfo.getPic();
									pic = pic.substring(pic.lastIndexOf("/") + 1);
									this.downloadTask
											.setPic(pic);

									this.downloadTask
											.setFolderName(NetworkUtils
													.getFolderName(NetworkUtils
															.getFileName(downloadUrl)));

									if (from > 0) {
										// 查询此书籍是否已经存在
										if (DownloadDao
												.getInstance()
												.findBooks(g
														.c()
														.getUserId(),
														downloadKey,
														0, 0,
														1000) != null
												&& DownloadDao
														.getInstance()
														.findBooks(g
																.c()
																.getUserId(),
																downloadKey,
																0, 0,
																1000).size() > 0) {
										} else {
											DownloadDao.getInstance()
													.save(this.downloadTask);
										}
									} else {
										// 查询此书籍是否已经存在
										if (DownloadDao
												.getInstance()
												.findBooks(g
														.c()
														.getUserId(),
														downloadKey,
														1, 0,
														1000) != null
												&& DownloadDao
														.getInstance()
														.findBooks(g
																.c()
																.getUserId(),
																downloadKey,
																1, 0,
																1000).size() > 0) {
										} else {
											DownloadDao.getInstance()
													.save(this.downloadTask);
										}
									}
								} else {// 没有下载到本地
									if (NetworkUtils
											.fileExists(downloadDir
													+ downloadKey)) {
										this.downloadState = 4;
										this.actionText
												.setText(getString(R.string.dowload_has));
										
										this.downloadTask
												.setBookId(bookInfo.getBookId());
										this.downloadTask.setBookName(bookInfo
												.getBookName());
										this.downloadTask
												.setUserId(g
														.c().getUserId());
										this.downloadTask
												.setBookType(bookInfo.getBookType());
										if (from > 0) {
											this.downloadTask
													.setIsClickRead(0);
										} else {
											downloadTask.setIsClickRead(1);
											downloadTask
													.setIsFilling(bookInfo
															.getIsFilling());
											downloadTask
													.setIsAutoPlay(bookInfo
															.getIsAutoPlay());
											downloadTask
													.setIsHorizontalScreen(bookInfo
															.getIsHorizontalScreen());
										}
										String pic = bookInfo.getPic();
										pic = pic.substring(pic.lastIndexOf("/") + 1);
										this.downloadTask
												.setPic(pic);
										this.downloadTask
												.setFolderName(NetworkUtils
														.getFolderName(NetworkUtils
																.getFileName(downloadUrl)));

										if (from > 0) {
											// 查询此书籍是否已经存在
											if (DownloadDao
													.getInstance()
													.findBooks(g
															.c()
															.getUserId(),
															downloadKey,
															0, 0,
															1000) != null
													&& DownloadDao
															.getInstance()
															.findBooks(g
																	.c()
																	.getUserId(),
																	downloadKey,
																	0, 0,
																	1000).size() > 0) {
											} else {
												DownloadDao.getInstance()
														.save(this.downloadTask);
											}
										} else {
											// 查询此书籍是否已经存在
											if (DownloadDao
													.getInstance()
													.findBooks(g
															.c()
															.getUserId(),
															downloadKey,
															1, 0,
															1000) != null
													&& DownloadDao
															.getInstance()
															.findBooks(g
																	.c()
																	.getUserId(),
																	downloadKey,
																	1, 0,
																	1000).size() > 0) {
											} else {
												DownloadDao.getInstance()
														.save(this.downloadTask);
											}
										}
									} else {
										// Fetching the audio file sets state 2 just like the text
										// branch, so the next tap pauses it.
										this.downloadState = 2;
										this.actionText
												.setText(getString(R.string.dowload_loading));
										// 开始下载语音
										startDownload();
									}
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					} else {
						ToastUtil
								.show(BookActivity.this,
										getString(R.string.net_error));
					}
				} else if (downloadState == 2) {// 取消下载，暂停下载
					// Pausing returns the button to state 1, so the next tap resumes through the
					// state-1 path and calls startDownload again.
					this.actionText.setText(getString(R.string.dowload));
					this.downloadState = 1;
					this.actionText.setText(getString(R.string.dowload));

					// Rebuilding a task with the same URL and path yields the same FileDownloader
					// id as the running task, which is then paused.
					int downloadId = FileDownloader.getImpl()
							.create(downloadUrl).setPath(filePath).getId();
					FileDownloader.getImpl().pause(downloadId);
				} else if (downloadState == 4) {// 已经下载
					// In state 4 nothing is downloaded; the toast repeats and the label is set to
					// the downloaded text again.
					ToastUtil.show(BookActivity.this,
							getString(R.string.already_downed));
					actionText.setText(getString(R.string.dowload_has));
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in initData, so the receiver does not outlive the
		// activity.
		if (actionReceiver != null) {
			unregisterReceiver(actionReceiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent pause/resume bracket the visible period for analytics, and START_OR_PAUSE
		// is true only while this activity is resumed.
		MobclickAgent.onPause(this);
		MyApplication.START_OR_PAUSE=false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MyApplication.START_OR_PAUSE=true;
	}
}
