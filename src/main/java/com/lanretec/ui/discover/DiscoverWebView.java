/*
 * Shows a web page named by the intent extras in a WebView, with a title bar, back, close and
 * share buttons, and an offline panel. initContent reads the extras. With no network it shows only
 * the offline panel, and that panel's reload button calls initContent again. Otherwise it sets up
 * the WebView and loads the page. Page script reaches the screen through an object registered as
 * "lanretec", which can close the screen, store share text and a link, and replace the title. The
 * stored link also decides how the back button behaves.
 */
package com.lanretec.ui.discover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;

public class DiscoverWebView extends BaseActivity {

	WebView webView;
	TextView titleView;
	private View backButton, closeButton;
	View shareButton, shareView;

	String url, name, icon;
	/**
	 * Filled only by the page's initShare call and empty until then, so the back-button home check
	 * and the web share work on empty strings until the page calls it.
	 */
	String shareTitle = "", shareContent = "", pageUrl = "";

	/**
	 * Read from the "isShare" extra. Any value but 0, including the -1 default, lets the share
	 * button appear once a page finishes loading.
	 */
	int shareType = -1;
	
	private View offlineView;
	private View reloadButton;

	@SuppressLint("SetJavaScriptEnabled")
	final void initContent() {
		// The url is read fresh from the intent on every call, so the uid appended in the "Zuowen"
		// branch below is never added twice when reload runs this method again.
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		icon = getIntent().getStringExtra("ico");
		titleView.setText(name);
		// 传入0时隐藏分享按钮
		shareType = getIntent().getIntExtra("isShare", -1);
		
		// 检查网络连接
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// With no network nothing is configured or loaded; the offline panel stays up until
			// reload finds a connection.
			webView.setVisibility(View.GONE);
			offlineView.setVisibility(View.VISIBLE);
		} else {
			webView.setVisibility(View.VISIBLE);
			offlineView.setVisibility(View.GONE);
			WebSettings ws = webView.getSettings();
			// 设置JS
			ws.setJavaScriptEnabled(true);
			ws.setDomStorageEnabled(true);
			// 区别于网页
			ws.setUserAgentString(ws.getUserAgentString() + ";androidxhzapp");
			webView.setWebChromeClient(new WebChromeClient());
			// Script calls these as lanretec.goBack() and so on. WebView runs @JavascriptInterface
			// methods on a background thread, which is why initTitle posts its view change to the
			// main thread while initShare only stores strings.
			webView.addJavascriptInterface(new Object() {
				// 可使用 javascript: lanretec.goBack() js方法
							// web返回
							@JavascriptInterface
							public void goBack() {
								NetworkUtils.hideKeyboard(DiscoverWebView.this);
								finish();
							}

							@JavascriptInterface
							public void initShare(String stitle, String scontent,
									String purl) {
								// These are what the web share sends and what the back button
								// checks, so a page that never calls this shares empty text.
								shareTitle = stitle;
								shareContent = scontent;
								pageUrl = purl;
							}

							// 设置新标题
							@JavascriptInterface
							public void initTitle(final String stitle) {
								MyApplication.getInstance().runOnMainThread(
										new Runnable() {
											@Override
											public void run() {
												// A null or empty title from the page keeps the name
												// taken from the intent.
												if (!TextUtils.isEmpty(stitle)) {
													titleView.setText(stitle);
												}
											}
										});
							}
						}, "lanretec");

			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// 控制是否显示分享按钮
					if (shareType != 0) {
						// The button is only ever made visible here and never hidden, so with
						// shareType 0 it keeps its layout visibility.
						shareButton.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Loading the link in this view and returning true keeps every navigation
					// inside this WebView instead of handing it to another app.
					view.loadUrl(url);
					return true;
				}
			});
			if (url.contains("Zuowen")) {
				// Always adds "?", so a url that already has a query gets a second one. Example: a
				// url ending in /Zuowen/list.aspx becomes /Zuowen/list.aspx?uid=42 when
				// getUserId() returns 42.
				url = url + "?uid=" + android.support.a.a.g.c().getUserId();
			}
			webView.loadUrl(url);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results on to UMShareAPI so that share flows started from this screen
		// get their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Hardware back walks the WebView history first and only leaves the screen once the
		// history is empty.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903071);
		titleView = (TextView) findViewById(2131296363);
		webView = (WebView) findViewById(2131296267);
		backButton = findViewById(2131296362);
		closeButton = findViewById(2131296441);
		shareButton = findViewById(2131296371);
		shareView = findViewById(2131296440);
		offlineView = findViewById(2131296393);
		reloadButton = findViewById(2131296924);

		// 构建内容
		initContent();

		// 返回
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 首页直接关闭,否则网页后退
				if (pageUrl.contains("index.html")
						|| pageUrl.contains("index.aspx")) {
					NetworkUtils.hideKeyboard(DiscoverWebView.this);
					finish();
				} else {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						NetworkUtils.hideKeyboard(DiscoverWebView.this);
						finish();
					}
				}
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NetworkUtils.hideKeyboard(DiscoverWebView.this);
				finish();
			}
		});

		// 分享
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareHelper sh = new ShareHelper(DiscoverWebView.this);
				// Zeroes the static book-related share fields so that this share carries no book
				// context before its type is set.
				MyApplication.SHARE_BOOK_ID = 0;
				MyApplication.SHARE_BOOK_TYPE = 0;
				MyApplication.SHARE_IS_CLICK = 0;
				MyApplication.SHARE_CHINESE_OR_ENGLISH = 0;
				// Compares the url field, which may already carry the appended uid, with a string
				// resource. A match uses the general share with type 3. Anything else shares the
				// current page with type 7, the intent's name as remark, and the page-supplied
				// title, text and link.
				if (url.equals(getString(2131362223))) {
					MyApplication.SHARE_TYPE = 3;
					sh.showShare(v);
				} else {
					// 当前地址
					MyApplication.SHARE_TYPE = 7;
					MyApplication.SHARE_REMARK = name;
					sh.showWebShare(shareView, icon, shareTitle, shareContent, pageUrl);
				}
			}
		});
		reloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the whole network check and WebView setup again.
				initContent();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "DefaultLocale" })
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// getUrl() is null before anything has loaded, for example when the screen opened offline.
		// Only URLs containing playpage.aspx or listen.aspx, matched case-insensitively, get
		// appCallBackPause() here and appCallBackPlay() in onResume.
		if (webView.getUrl() != null) {
			// 判断是 playpage 或 listen 页面,控制音频的播放与停止
			if (webView.getUrl().toLowerCase().contains("playpage.aspx")
					|| webView.getUrl().toLowerCase().contains("listen.aspx")) {
				String pauseMedia = "javascript: appCallBackPause()";
				webView.loadUrl(pauseMedia);
			}
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// Mirrors onPause: the same page check, but this time playback is resumed through the
		// page's script callback.
		if (webView.getUrl() != null) {
			// 判断是 playpage 或 listen 页面,控制音频的播放与停止
			if (webView.getUrl().toLowerCase().contains("playpage.aspx")
					|| webView.getUrl().toLowerCase().contains("listen.aspx")) {
				String playMedia = "javascript: appCallBackPlay()";
				webView.loadUrl(playMedia);
			}
		}
	}
}
