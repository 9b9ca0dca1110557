/*
 * Shows one web page in a WebView. The address comes from the "ddurl" intent extra, with
 * "?from=android" appended. JavaScript is on, the user agent gains ";androidxhzapp", and pages can
 * call lanretec.goback() to close the screen. A WebViewClient keeps every link inside the WebView
 * and shows a loading dialog from each page start to its finish. onDestroy dismisses the dialog
 * and destroys the WebView.
 */
package com.lanretec.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewDianActivity extends BaseActivity {
	private WebView mWebViewMain;
	private ProgressDialog mDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_dian);
		mWebViewMain = (WebView)findViewById(R.id.webview_main);
		initView();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initView() {
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("正在加载...");
		WebSettings webSettings = mWebViewMain.getSettings();
		webSettings.setJavaScriptEnabled(true);
		String ua = webSettings.getUserAgentString();
		webSettings.setUserAgentString(ua + ";" + "androidxhzapp");
		mWebViewMain.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void goback() {
				WebViewDianActivity.this.finish();
			}
		}, "lanretec");
		mWebViewMain.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation in this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				mDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mDialog.dismiss();
			}
		});
		Intent intent = this.getIntent();
		String url = intent.getStringExtra("ddurl");
		// The suffix starts a new query string, so the extra is expected to carry none of its own.
		url = url + "?from=android";
		mWebViewMain.loadUrl(url);
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		mDialog.dismiss();
		mWebViewMain.destroy();
		super.onDestroy();
	}
}
