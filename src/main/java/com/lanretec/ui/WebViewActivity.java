/*
 * Shows the app's web pages in one WebView with a five-button bottom menu, and lets page scripts
 * start native playback and open a share panel. onCreate finds the views, then initView sets up
 * the WebView and loads the home page, then bindEvent wires the menu and initWeiXin registers the
 * WeChat API. Each menu tap calls initView again with that tab's URL, which rebuilds the WebView
 * setup and reloads. The WebViewClient records the current URL and sets the bottom-menu visibility
 * and the back-navigation flag; the script bridge checks that URL with isOwnPage before acting.
 * Buttons in the share popup route back through onClick to either the UMeng share library or the
 * WeChat SDK.
 */
package com.lanretec.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanretec.util.ActManager;

/**
 * 网页显示WebView Activity
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private WebView mWebViewMain;
	// 底部菜单
	private ImageButton mImageMenu1;
	private ImageButton mImageMenu2;
	private ImageButton mImageMenu3;
	private ImageButton mImageMenu4;
	private ImageButton mImageMenu5;
	private View mLayoutBottomMenu;
	// 布局
	private View mLayoutMain;
	// 分享图标
	private ImageButton mImageBtnShareWebChat; // 微信
	private ImageButton mImageBtnShareQQ; // qq好友
	private ImageButton mImageBtnShareQzone;
	private ImageButton mImageBtnShareSina; // 新浪微博
	private ImageButton mImageBtnShareWxFriends; // 微信朋友圈
	// 微信Api
	private IWXAPI mWeiXinApi;
	private ProgressDialog mDialog;

	/**
	 * URL substrings checked in onPageStarted: a page whose lowercased URL contains any of them
	 * hides the bottom menu and allows WebView back navigation.
	 */
	private String[] mFilterUrls = new String[] { "ting", "playpage" };
	private PopupWindow mPopupWindow;
	/**
	 * Set on every page start: true only on filtered pages. onBackPressed goes back in history
	 * only when this is true, otherwise it offers to quit.
	 */
	private boolean mIsCanBack = true;
	/**
	 * Written on the UI thread in onPageStarted and read by the script bridge methods, which
	 * WebView calls on its own background thread, hence volatile.
	 */
	private volatile String mCurrentUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Registers this activity with ActManager. It is popped in onDestroy, and the quit dialog
		// calls ActManager's exit().
		ActManager.getInstance().push(this);
		findView();
		// Must run after findView, because it uses mWebViewMain and the menu buttons that findView
		// assigns.
		initView(getString(R.string.lanretec_index_url), R.id.menu011);
		bindEvent();
		initWeiXin();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only replaces the stored intent so later getIntent calls see the newest one. The page is
		// not reloaded.
		setIntent(intent);
	}

	private void initWeiXin() {
		mWeiXinApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WEIXIN_APP_ID", true);
		// 将应用的appId注册到微信
		mWeiXinApi.registerApp("YOUR_WEIXIN_APP_ID");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActManager.getInstance().pop(this);
		// mDialog is always non-null here, because onCreate always calls initView, which creates
		// it.
		mDialog.dismiss();
		mWebViewMain.destroy();
	}

	/**
	 * Returns true when the URL's host matches, ignoring case, the host of any of the five
	 * configured tab URLs. Only hosts are compared, so any path on a matching host passes. A null
	 * URL, or one with no host such as "about:blank", returns false.
	 */
	private boolean isOwnPage(String url) {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		int[] urlIds = { R.string.lanretec_index_url,
				R.string.lanretec_dian_url, R.string.lanretec_xiu_url,
				R.string.lanretec_search_url, R.string.lanretec_member_url };
		for (int urlId : urlIds) {
			if (host.equalsIgnoreCase(Uri.parse(getString(urlId)).getHost())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * findview
	 * 
	 */
	private void findView() {
		mWebViewMain = (WebView) findViewById(R.id.webview_main);
		mImageMenu1 = (ImageButton) findViewById(R.id.menu011);
		mImageMenu2 = (ImageButton) findViewById(R.id.menu022);
		mImageMenu3 = (ImageButton) findViewById(R.id.menu033);
		mImageMenu4 = (ImageButton) findViewById(R.id.menu044);
		mImageMenu5 = (ImageButton) findViewById(R.id.menu055);
		mLayoutBottomMenu = findViewById(R.id.relativeLayout_bottom);
		mLayoutMain = findViewById(R.id.layout_main);
	}

	/**
	 * 事件
	 * 
	 */
	private void bindEvent() {
		mImageMenu1.setOnClickListener(this);
		mImageMenu2.setOnClickListener(this);
		mImageMenu3.setOnClickListener(this);
		mImageMenu4.setOnClickListener(this);
		mImageMenu5.setOnClickListener(this);
	}

	/**
	 * init
	 * 
	 */
	private void initView(String url, int id) {
		// Called again on every menu tap, so each call builds a new dialog, registers the bridge
		// again and replaces the client before loading.
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("正在加载...");
		WebSettings webSettings = mWebViewMain.getSettings();
		webSettings.setJavaScriptEnabled(true);// js
		String ua = webSettings.getUserAgentString();
		// Appends a marker to the user agent, once, so the served pages can recognise this app.
		webSettings.setUserAgentString(ua.endsWith(";androidxhzapp") ? ua : ua + ";androidxhzapp");
		// Exposed to page scripts as window.lanretec. Both methods do nothing unless the current
		// page passes isOwnPage.
		mWebViewMain.addJavascriptInterface(new Object() {
			// Runs on the bridge thread. It passes the page's id as "bookid" and its type as
			// "type" to PlayActivity.
			@JavascriptInterface
			public void play(int type, int id) {
				if (!isOwnPage(mCurrentUrl)) {
					return;
				}
				Intent intent = new Intent(WebViewActivity.this,
						PlayActivity.class);
				intent.putExtra("bookid", id);
				intent.putExtra("type", type);
				startActivity(intent);
			}
			@JavascriptInterface
			public void share() {
				if (!isOwnPage(mCurrentUrl)) {
					return;
				}
				// The popup must be built on the UI thread, so the call is posted there instead of
				// running on the bridge thread.
				MyApplication.getInstance().runOnMainThread(new Runnable() {
					
					@Override
					public void run() {
						showUMShareDialog();
					}
				});
			}
		}, "lanretec");
		mWebViewMain.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				// Every navigation, including links to other hosts, is loaded inside this WebView.
				// Returning true stops WebView from handling the URL itself.
				view.loadUrl(url);
				
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Updated when a load starts, so the bridge checks follow the page being loaded
				// rather than the previous one.
				mCurrentUrl = url;
				boolean showBottom = true;
				for (String turl : mFilterUrls) {
					// The URL is lowercased first, so "PlayPage" still matches "playpage".
					if (url.toLowerCase().contains(turl)) {
						showBottom = false;
						break;
					}
				}
				// On filtered pages the menu is hidden and Back walks the history. On every other
				// page the menu shows and Back brings up the quit dialog.
				if (!showBottom) {
					mIsCanBack = true;
					mLayoutBottomMenu.setVisibility(View.GONE);
				} else {
					mIsCanBack = false;
					mLayoutBottomMenu.setVisibility(View.VISIBLE);
				}

				// Shown at each page start and dismissed in onPageFinished. A redirect chain can
				// therefore call show several times before one finish.
				mDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mDialog.dismiss();
			}
		});

		mWebViewMain.loadUrl(url);
		// Highlights the tab matching the page just requested.
		switchMenu(id);
	}

	/**
	 * 切换菜单
	 * 
	 * @param id
	 *            选中的菜单按钮id
	 */
	private void switchMenu(int id) {
		// The chosen button gets its "_2" drawable and the other four get their "_1" drawable. Any
		// id not matched here, including menu011, falls to the last branch and highlights the
		// first button.
		if (id == R.id.menu022) {
			mImageMenu2.setImageResource(R.drawable.index_foot_2_2);
			mImageMenu1.setImageResource(R.drawable.index_foot_1_1);
			mImageMenu3.setImageResource(R.drawable.index_foot_3_1);
			mImageMenu4.setImageResource(R.drawable.index_foot_4_1);
			mImageMenu5.setImageResource(R.drawable.index_foot_5_1);
		} else if (id == R.id.menu033) {
			mImageMenu3.setImageResource(R.drawable.index_foot_3_2);
			mImageMenu1.setImageResource(R.drawable.index_foot_1_1);
			mImageMenu2.setImageResource(R.drawable.index_foot_2_1);
			mImageMenu4.setImageResource(R.drawable.index_foot_4_1);
			mImageMenu5.setImageResource(R.drawable.index_foot_5_1);
		} else if (id == R.id.menu044) {
			mImageMenu4.setImageResource(R.drawable.index_foot_4_2);
			mImageMenu1.setImageResource(R.drawable.index_foot_1_1);
			mImageMenu2.setImageResource(R.drawable.index_foot_2_1);
			mImageMenu3.setImageResource(R.drawable.index_foot_3_1);
			mImageMenu5.setImageResource(R.drawable.index_foot_5_1);
		} else if (id == R.id.menu055) {
			mImageMenu5.setImageResource(R.drawable.index_foot_5_2);
			mImageMenu1.setImageResource(R.drawable.index_foot_1_1);
			mImageMenu2.setImageResource(R.drawable.index_foot_2_1);
			mImageMenu3.setImageResource(R.drawable.index_foot_3_1);
			mImageMenu4.setImageResource(R.drawable.index_foot_4_1);
		} else {
			mImageMenu1.setImageResource(R.drawable.index_foot_1_2);
			mImageMenu2.setImageResource(R.drawable.index_foot_2_1);
			mImageMenu3.setImageResource(R.drawable.index_foot_3_1);
			mImageMenu4.setImageResource(R.drawable.index_foot_4_1);
			mImageMenu5.setImageResource(R.drawable.index_foot_5_1);
		}
	}

	@Override
	public void onClick(View v) {
		// Shared by the five menu buttons and the five share buttons in the popup, which
		// showUMShareDialog points at this listener.
		switch (v.getId()) {
		case R.id.menu011: // 首页
			initView(getString(R.string.lanretec_index_url), R.id.menu011);
			break;
		case R.id.menu022: // 点
			initView(getString(R.string.lanretec_dian_url), R.id.menu022);
			break;
		case R.id.menu033: // 秀
			initView(getString(R.string.lanretec_xiu_url), R.id.menu033);
			break;
		case R.id.menu044: // 搜索
			initView(getString(R.string.lanretec_search_url), R.id.menu044);
			break;
		case R.id.menu055: // 会员
			initView(getString(R.string.lanretec_member_url), R.id.menu055);
			break;
		case R.id.image_btn_share_qq: // 分享
			// All UMeng shares send the app download URL with the share title and message, not the
			// page being viewed. Results arrive in umShareListener.
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener)
					.withText(getString(R.string.share_message))
					.withTitle(getString(R.string.share_title))
					.withTargetUrl(
							getString(R.string.lanretec_app_download_url))
					.share();
			break;
		case R.id.image_btn_share_qzone:// 空间
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(umShareListener)
					.withText(getString(R.string.share_message))
					.withTitle(getString(R.string.share_title))
					.withTargetUrl(
							getString(R.string.lanretec_app_download_url))
					.share();
			break;
		case R.id.image_btn_share_webchat: // 微信
			shareToWX(false);
			break;
		case R.id.image_btn_share_wx_friends: // 微信朋友圈
			shareToWX(true);
			break;
		case R.id.image_btn_share_sina: // 新浪
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.SINA)
					.setCallback(umShareListener)
					.withText(getString(R.string.share_message))
					.withTitle(getString(R.string.share_title))
					.withTargetUrl(
							getString(R.string.lanretec_app_download_url))
					.share();
			break;
		default:
			break;
		}

		// Runs after any click, so choosing a share target also closes the popup, and its dismiss
		// listener restores the window alpha.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}

	/**
	 * 分享到微信
	 * 
	 * @param type
	 *            false微信会话，true微信朋友圈
	 */
	private void shareToWX(boolean type) {
		WXWebpageObject wxWebpageObject = new WXWebpageObject();
		// The WeChat card links to the app download URL and uses the launcher icon as its
		// thumbnail.
		wxWebpageObject.webpageUrl = getString(R.string.lanretec_app_download_url);
		WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
		msg.title = getString(R.string.share_title);
		msg.description = getString(R.string.share_message);
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		msg.setThumbImage(thumb);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// true selects the Moments timeline and false selects a chat session.
		req.scene = type ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		mWeiXinApi.sendReq(req);
	}

	/**
	 * 显示分享弹出框
	 */
	private void showUMShareDialog() {
		// Each call inflates a new popup and replaces mPopupWindow, so onClick always dismisses
		// the latest one.
		View popupWindow_view = LayoutInflater.from(this).inflate(
				R.layout.layout_umeng_share, null);
		mPopupWindow = new PopupWindow(popupWindow_view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Being focusable with a background drawable set lets a tap outside the popup or the Back
		// key dismiss it.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.showAtLocation(mLayoutMain, Gravity.BOTTOM, 0, 0);
		// 设置背景颜色灰色，
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the whole activity window to 70% while the popup shows. The dismiss listener below
		// sets it back to 1.0.
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
		// 设置窗口关闭时的回掉事件，目的是为了将背景颜色复位
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
			}
		});

		// The share buttons exist only in the inflated popup layout, so they are looked up and
		// bound each time it opens.
		mImageBtnShareWebChat = (ImageButton) popupWindow_view
				.findViewById(R.id.image_btn_share_webchat);
		mImageBtnShareQQ = (ImageButton) popupWindow_view
				.findViewById(R.id.image_btn_share_qq);
		mImageBtnShareQzone = (ImageButton) popupWindow_view
				.findViewById(R.id.image_btn_share_qzone);
		mImageBtnShareSina = (ImageButton) popupWindow_view
				.findViewById(R.id.image_btn_share_sina);
		mImageBtnShareWxFriends = (ImageButton) popupWindow_view
				.findViewById(R.id.image_btn_share_wx_friends);
		mImageBtnShareWebChat.setOnClickListener(this);
		mImageBtnShareQQ.setOnClickListener(this);
		mImageBtnShareQzone.setOnClickListener(this);
		mImageBtnShareSina.setOnClickListener(this);
		mImageBtnShareWxFriends.setOnClickListener(this);
	}

	/**
	 * Reports each UMeng share outcome as a short toast that names the platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(WebViewActivity.this, platform + " 分享成功啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(WebViewActivity.this, platform + " 分享失败啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(WebViewActivity.this, platform + " 分享取消了",
					Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands activity results to UMShareAPI so that share results reach umShareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Goes back only when history exists and the current page is a filtered one. Otherwise a
		// confirmation dialog is shown.
		if (mWebViewMain.canGoBack() && mIsCanBack) {
			mWebViewMain.goBack();
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(getString(R.string.quit_app_title));

			dialog.setNeutralButton(getString(R.string.quit_btn_ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming calls ActManager's exit() rather than only finishing this
							// activity.
							ActManager.getInstance().exit();
						}
					});
			// The positive button carries the cancel label and only closes the dialog.
			dialog.setPositiveButton(getString(R.string.quit_btn_cancle),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			dialog.show();
		}
	}
}
