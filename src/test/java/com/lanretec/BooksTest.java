/*
 * Drives the book detail screen against Backend through loading, favourite, comment, share and
 * download, and checks the URLs, JavaScript bridge and exit dialogs of the two web screens. Each
 * test opens real activities and waits on the main looper for the server's answers before
 * asserting.
 */
package com.lanretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.a.a.g;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.lanretec.adapter.CommentAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.CommentItem;
import com.lanretec.stub.Backend;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.PlayActivity;
import com.lanretec.ui.R;
import com.lanretec.ui.WBShareActivity;
import com.lanretec.ui.WebViewActivity;
import com.lanretec.ui.WebViewDianActivity;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.LocalDianActivity;
import com.lanretec.util.DownloadDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** Book detail, comments, favourite and share, download, and the web screens. */
public class BooksTest extends BooksTestBase {

	@Test
	public void detailShowsBookIntroductionAndDownloadState() throws Exception {
		BookActivity a = open(BookActivity.class, detail(1, 1));
		detailShown(a, "小猪的一天");
		// The introduction is awaited separately from the title before the download label is
		// checked.
		until(() -> "小猪的一天：一本适合孩子阅读的好书。".equals(text(a, 0x7f0901c7)));
		assertEquals(string(R.string.dowload), text(a, R.id.downloadBook_txt));
		// bookInfo is private, and reading it shows that the loaded book carries type 1.
		assertEquals(1, ((Book) field(a, "bookInfo")).getBookType());

		// An intent with a type but no id leads to the not_get_book toast.
		open(BookActivity.class, new Intent().putExtra("type", 1));
		assertEquals(string(R.string.not_get_book), latestToast());
		// With no active network, the screen shows its error layout instead of the detail.
		offline(app);
		assertTrue(visible(open(BookActivity.class, detail(1, 1)), R.id.errorLayout));
	}

	@Test
	public void favouriteNeedsLoginThenShowsCollected() throws Exception {
		BookActivity a = open(BookActivity.class, detail(2, 2));
		detailShown(a, "Little Pig Book 1");
		// With no logged-in user, clicking pageNumLayout only produces the login-first toast;
		// after login the same click brings the counter to 1.
		click(a, R.id.pageNumLayout);
		until(() -> "请先登录".equals(latestToast()));
		login();
		click(a, R.id.pageNumLayout);
		until(() -> "1".equals(text(a, R.id.pageNum_txt)));
		// A second screen for the same book also shows 1 once it has loaded, so the count does not
		// come only from the first screen's state.
		BookActivity again = open(BookActivity.class, detail(2, 2));
		until(() -> "1".equals(text(again, R.id.pageNum_txt)));

		// Clicking loadingBar opens a dialog and records this book's id in
		// MyApplication.SHARE_BOOK_ID.
		click(again, R.id.loadingBar);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(2, MyApplication.SHARE_BOOK_ID);
	}

	@Test
	public void commentIsWrittenThenListed() throws Exception {
		login();
		BookActivity a = open(BookActivity.class, detail(4, 2));
		detailShown(a, "Brown Bear");
		((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
		until(() -> a.findViewById(0x7f09008f) != null && visible(a, 0x7f09008f));
		click(a, 0x7f090093);
		assertTrue(visible(a, 0x7f09008e));
		click(a, 0x7f090092);
		// Sending with an empty field gives the comment_empty toast.
		assertEquals(string(R.string.comment_empty), latestToast());
		((TextView) a.findViewById(0x7f090090)).setText("真好听");
		click(a, 0x7f090092);
		// The list sits inside a PullToRefreshListView, so its adapter is reached through
		// getRefreshableView.
		ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(0x7f0901c4)).getRefreshableView();
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("真好听", ((CommentItem) list.getAdapter().getItem(0)).getContentHtml());
		assertEquals("评论成功", latestToast());
		// After a successful send, the view that the first click made visible is hidden again.
		assertFalse(visible(a, 0x7f09008e));
	}

	@Test
	public void downloadFetchesUnpacksAndRecordsThePackage() throws Exception {
		BookActivity a = open(BookActivity.class, detail(1, 1));
		detailShown(a, "小猪的一天");
		click(a, R.id.downloadLayout);
		// The label turns to dowload_has when the download finishes. The checks that follow show
		// the package was unpacked into d1, the zip removed and one record added.
		until(() -> string(R.string.dowload_has).equals(text(a, R.id.downloadBook_txt)));
		String dir = g.b() + "lanretec/clickReadBookDownload/";
		assertTrue(new File(dir + "d1/book.json").exists());
		assertFalse(new File(dir + "d1.zip").exists());
		assertEquals(1, DownloadDao.findBooks(0, "d1", 1, 0, 10).size());
		click(a, R.id.downloadLayout);
		// A second download click on the same book gives the already_downed toast.
		assertEquals(string(R.string.already_downed), latestToast());
		// Reading a downloaded book opens LocalDianActivity with that book, whose directory name
		// is d1.
		click(a, R.id.readLayout);
		Intent next = nextStarted(a);
		assertEquals(LocalDianActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("d1", ((Book) next.getSerializableExtra("book")).getDirName());
	}

	@Test
	public void webScreensLoadTheirPagesAndBridge() throws Exception {
		WebViewActivity a = open(WebViewActivity.class, new Intent());
		android.webkit.WebView web = a.findViewById(R.id.webview_main);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(Backend.HOST + "/web/index", shadow.getLastLoadedUrl());
		// The test calls onPageStarted itself, because the shadow records loaded URLs without a
		// real page load.
		shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
		// The bridge registered under the name "lanretec" is fetched, and its methods are invoked
		// by name through call.
		Object bridge = shadow.getJavascriptInterface("lanretec");
		// play(4, 3) starts PlayActivity with the second argument as the bookid extra.
		call(bridge, "play", 4, 3);
		Intent play = nextStarted(a);
		assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(3, play.getIntExtra("bookid", 0));
		call(bridge, "share");
		// Moving the clock 10 ms lets the share popup appear before it is read.
		idleFor(10);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.image_btn_share_qq).performClick();
		assertEquals("QQ 分享成功啦", latestToast());
		// Back shows a dialog whose neutral button finishes the screen.
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
		idleFor(10);
		assertTrue(a.isFinishing());

		ActivityController<WebViewDianActivity> dian = Robolectric.buildActivity(WebViewDianActivity.class,
				new Intent().putExtra("ddurl", Backend.HOST + "/web/dian/1")).setup();
		web = dian.get().findViewById(R.id.webview_main);
		// WebViewDianActivity loads its ddurl extra with from=android appended as a query.
		assertEquals(Backend.HOST + "/web/dian/1?from=android", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		dian.get().onBackPressed();
		// Destroying the screen leaves its latest dialog dismissed, as the check below shows.
		dian.destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// WBShareActivity only has to open without throwing.
		assertNotNull(open(WBShareActivity.class, new Intent()));
	}
}
