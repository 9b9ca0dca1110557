package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.a.a.g;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.model.UserInfo2;
import com.lanretec.service.TimerService;
import com.lanretec.stub.Backend;
import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.LocalDianActivity;
import com.lanretec.ui.discover.DiscoverWebView;
import com.lanretec.ui.me.CommonActivity;
import com.lanretec.ui.me.FavoritesActivity;
import com.lanretec.ui.me.MyDownloadActivity;
import com.lanretec.ui.me.ProtectEyeActivity;
import com.lanretec.ui.me.ProtectEyeTimeSettingActivity;
import com.lanretec.ui.me.SettingActivity;
import com.lanretec.util.DownloadDao;
import com.lanretec.util.NetworkUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SettingsTest extends AppTest {
	private static final int GRID = 2131296443, MANAGE = 2131296901, MANAGE_TEXT = 2131296363, DELETE = 2131296442,
			DELETE_ALL = 2131296924, OFFLINE = 2131296393, CLEAR = 2131296444;

	private static int login(int id) throws Exception {
		Backend.users.put(id, new JSONObject().put("userId", id));
		UserInfo2 user = new UserInfo2();
		Field field = UserInfo2.class.getDeclaredField("userId");
		field.setAccessible(true);
		field.setInt(user, id);
		g.a(user);
		return id;
	}

	private static String read(String path) throws Exception {
		try (InputStream in = new URL(Backend.HOST + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Whether the book detail screen shows the book as collected by user 701. */
	private static int collected(int book) {
		try {
			return new JSONObject(read("/book/detail?userId=701&id=" + book)).getJSONArray("list").getJSONObject(0).getInt("collected");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void pullUp(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
	}

	@Test
	public void favouritesPageOpenAndDelete() throws Exception {
		for (int id = 1; id <= 3; id++) read("/book/favorite?userId=" + login(701) + "&id=" + id);
		FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		PullToRefreshGridView refresh = activity.findViewById(GRID);
		GridView grid = refresh.getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
		pullUp(refresh);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		grid.performItemClick(null, 2, 0);
		Intent detail = nextStarted(activity);
		assertEquals(BookActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("id", 0));

		activity.findViewById(MANAGE).performClick();
		assertEquals(activity.getString(R.string.string_7f0a008c), ((TextView) activity.findViewById(MANAGE_TEXT)).getText().toString());
		activity.findViewById(DELETE).performClick();
		waitFor(() -> "请先选择要删除的书".equals(latestToast()));
		grid.performItemClick(null, 0, 0);
		activity.findViewById(DELETE).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 2 && collected(1) == 0 && collected(2) == 1);
		assertEquals(activity.getString(R.string.string_7f0a013c), ((TextView) activity.findViewById(MANAGE_TEXT)).getText().toString());
		activity.findViewById(MANAGE).performClick();
		activity.findViewById(DELETE_ALL).performClick();
		waitFor(() -> grid.getAdapter().getCount() == 0 && collected(2) + collected(3) == 0);
	}

	@Test
	public void favouritesOffline() throws Exception {
		login(702);
		ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(OFFLINE).getVisibility());
	}

	private static DownloadBookFolder download(int userId, int bookId, int isClickRead) throws Exception {
		DownloadBookFolder folder = new DownloadBookFolder();
		folder.setUserId(userId);
		folder.setBookId(bookId);
		folder.setBookType(isClickRead == 1 ? 1 : 5);
		folder.setBookName("Book " + bookId);
		folder.setIsClickRead(isClickRead);
		folder.setFolderName("folder" + bookId);
		DownloadDao.save(folder);
		new File(dir(folder), "page.txt").mkdirs();
		return folder;
	}

	private static File dir(DownloadBookFolder folder) {
		return new File(Environment.getExternalStorageDirectory(), "lanretec/"
				+ (folder.getIsClickRead() == 1 ? "clickReadBookDownload/" : "listenBookDownload/") + folder.getFolderName());
	}

	private static GridView tab(MyDownloadActivity activity, int index) {
		Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
		return (GridView) fragment.getView().findViewById(GRID);
	}

	@Test
	public void downloadsOpenAndDelete() throws Exception {
		int user = login(703);
		DownloadBookFolder first = download(user, 11, 1), second = download(user, 12, 1), listen = download(user, 13, 0);
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView dian = tab(activity, 0), audio = tab(activity, 1);
		assertEquals(2, dian.getAdapter().getCount());
		assertEquals(1, audio.getAdapter().getCount());
		dian.performItemClick(null, 0, 0);
		Intent intent = nextStarted(activity);
		assertEquals(LocalDianActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("folder11", ((Book) intent.getSerializableExtra("book")).getDirName());
		audio.performItemClick(null, 0, 0);
		assertEquals(LocalPlayActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

		dian.getOnItemLongClickListener().onItemLongClick(dian, null, 0, 0);
		confirm();
		assertFalse(dir(first).exists());
		assertEquals(1, DownloadDao.findBooks(user, 1, 0, 10).size());

		View clear = ((View) audio.getParent()).findViewById(CLEAR);
		clear.performClick();
		assertTrue(activity.goBackKeyEnabled);
		audio.performItemClick(null, 0, 0);
		clear.performClick();
		assertFalse(dir(listen).exists());
		assertTrue(dir(second).exists());
		assertEquals(0, DownloadDao.findBooks(user, 0, 0, 10).size());
	}

	@Test
	public void aDownloadRowWithoutACoverAndKeysOtherThanBack() throws Exception {
		int user = login(705);
		download(user, 14, 1);
		download(user, 15, 1);
		MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView dian = tab(activity, 0);
		((DownloadBookFolder) dian.getAdapter().getItem(0)).setPic("cover.png");
		assertPictureDropped(dian, 0, R.id.img_cover);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void commonSettingsUpdateHelpLogout() throws Exception {
		login(704);
		CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
		assertEquals("1.0", ((TextView) activity.findViewById(2131296416)).getText().toString());
		activity.findViewById(2131296408).performClick();
		assertEquals(activity.getString(R.string.settings_no_update), latestToast());
		activity.findViewById(2131296414).performClick();
		Intent help = nextStarted(activity);
		assertEquals(DiscoverWebView.class.getName(), help.getComponent().getClassName());
		assertEquals(activity.getString(2131362223), help.getStringExtra("url"));
		activity.findViewById(2131296410).performClick();
		assertEquals(activity.getString(2131362223), nextStarted(activity).getStringExtra("url"));

		activity.findViewById(2131296418).performClick();
		confirm();
		waitFor(activity::isFinishing);
		assertEquals(0, g.c().getUserId());
		assertTrue(shadowOf(MyApplication.getInstance()).getBroadcastIntents().stream()
				.anyMatch(i -> "logout".equals(i.getAction())));
	}

	@Test
	public void settingsCacheLimitAndEyeProtection() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		new File(settings.getCacheDir(), "cached").createNewFile();
		settings.findViewById(R.id.setting_clear_cache).performClick();
		assertEquals(settings.getString(R.string.text_cache_clear_success), latestToast());
		idleFor(1000);
		assertEquals("0.00MB", ((TextView) settings.findViewById(R.id.setting_cache_size)).getText().toString());
		settings.findViewById(R.id.limit_time_layout).performClick();
		View popup = shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView();
		GridView times = popup.findViewById(R.id.time_gridview);
		times.performItemClick(null, 2, 0);
		assertEquals("30分钟", ((TextView) popup.findViewById(R.id.time_text)).getText().toString());
		assertEquals(View.VISIBLE, popup.findViewById(R.id.time_popup_tip_layout).getVisibility());

		ProtectEyeTimeSettingActivity eye = Robolectric.buildActivity(ProtectEyeTimeSettingActivity.class).setup().get();
		eye.findViewById(R.id.protectEyeSwitchView).performClick();
		assertFalse((Boolean) NetworkUtils.getPreference(eye, "isOpen", true));
		assertEquals(View.GONE, eye.findViewById(R.id.optionsLayout).getVisibility());
		eye.findViewById(R.id.protectEyeSwitchView).performClick();
		eye.findViewById(R.id.option30MinView).performClick();
		assertEquals(30 * 60, NetworkUtils.getPreference(eye, "minute", 0));
		assertEquals("30" + eye.getString(R.string.h), ((TextView) Robolectric.buildActivity(SettingActivity.class).setup().get()
				.findViewById(R.id.setting_limit_status_text)).getText().toString());
	}

	@Test
	public void eyeRestStartsWhenTimeIsUpAndBlocksBack() throws Exception {
		ServiceController<TimerService> service = Robolectric.buildService(TimerService.class).create();
		MyApplication.getInstance().sendBroadcast(new Intent("protect_eye_timer_start").putExtra("time", 1));
		waitFor(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
		assertEquals(ProtectEyeActivity.class.getName(),
				shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());

		service.destroy();
		ActivityController<ProtectEyeActivity> controller = Robolectric.buildActivity(ProtectEyeActivity.class).setup();
		ProtectEyeActivity rest = controller.get();
		assertTrue(((TextView) rest.findViewById(R.id.eyeHintTextView)).getText().toString().contains("20"));
		assertTrue(rest.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(rest.isFinishing());
		assertFalse(rest.findViewById(R.id.protectEyeLayout).isEnabled());
		rest.findViewById(R.id.closeEyeView).performClick();
		assertTrue(rest.isFinishing());
		assertFalse((Boolean) NetworkUtils.getPreference(rest, "isOpen", true));
		controller.destroy();
	}
}
