/*
 * Setup and helpers shared by the book screen tests. Each test gets the application context, a
 * media player that reports fixed media info, and a bound download service. The static helpers
 * open activities, read and click views, set up login and offline state, fetch book packages from
 * Backend, and wait by moving the main looper clock. Services built through service are destroyed
 * after each test.
 */
package com.lanretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.a.a.g;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanretec.model.Book;
import com.lanretec.model.UserInfo2;
import com.lanretec.stub.Backend;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.BookActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Helpers of the book screens' tests. */
abstract class BooksTestBase extends AppTest {
	Context app;

	/**
	 * Every controller made by service is kept here so stopServices can destroy it.
	 */
	private final java.util.List<org.robolectric.android.controller.ServiceController<?>> services = new java.util.ArrayList<>();

	@org.junit.After
	public void stopServices() {
		// Ten ms of looper time first lets the test's posted work finish before its services go
		// away.
		idleFor(10);
		for (org.robolectric.android.controller.ServiceController<?> s : services) s.destroy();
	}

	<T extends android.app.Service> T service(Class<T> type) {
		org.robolectric.android.controller.ServiceController<T> s = Robolectric.buildService(type).create();
		services.add(s);
		return s.get();
	}

	/** Hands a broadcast to the screen's own receivers with the screen as their context, as Android does. */
	void deliver(Activity a, Intent intent) {
		for (android.content.BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
			// Package objects are compared by identity: only receivers whose class is in the
			// screen's package get the intent, and other receivers registered in the application
			// are skipped.
			if (r.getClass().getPackage() == a.getClass().getPackage()) r.onReceive(a, intent);
		}
	}

	@Before
	public void setUpBooks() {
		app = RuntimeEnvironment.getApplication();
		// Every media source reports a duration of 2000 ms and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		Class<?> service = FileDownloadService.SeparateProcessService.class;
		// Binding to the separate-process component of the download service returns the binder of
		// a service created here, so downloads run inside the test process.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, service),
				Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent(app, service)));
	}

	/** Runs the main looper, moving its clock on, until the condition holds. */
	static void until(BooleanSupplier condition) throws InterruptedException {
		// The loop runs at most 300 rounds of 50 ms of looper time plus 10 ms of real sleep. That
		// is about 15 s on the looper clock and 3 s of wall time before failing.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			idleFor(50);
			Thread.sleep(10);
		}
		// The loop only stops early; this final check is what fails the test.
		assertTrue("timed out", condition.getAsBoolean());
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent detail(int id, int type) {
		// id and type are the extras BookActivity is opened with in these tests.
		return new Intent().putExtra("id", id).putExtra("type", type);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String string(int id) {
		return app.getString(id);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void clickItem(Activity a, int listId, int position) {
		AdapterView<?> list = a.findViewById(listId);
		// A null view still fires the list's item click listener for that position.
		list.performItemClick(null, position, 0);
	}

	static <T> T field(Object o, String name) {
		return ReflectionHelpers.getField(o, name);
	}

	static void offline(Context app) {
		// A null active network makes the app see no connection for the rest of the test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static void login() throws Exception {
		UserInfo2 user = new UserInfo2();
		user.setUserId(7);
		user.setNickName("Xiaoming");
		// g.a receives the user, and Backend gets a matching record under id 7, so the server's
		// calls for this user find it.
		g.a(user);
		Backend.users.put(7, new JSONObject().put("userId", 7).put("nickName", "Xiaoming"));
	}

	/**
	 * Builds an intent carrying a Book whose id and bookId are equal, with a menu flag of 1 and
	 * the given download key.
	 */
	static Intent book(int id, int type, String key) {
		Book book = new Book();
		book.setId(id);
		book.setBookId(id);
		book.setBookType(type);
		book.setTitle("Book " + id);
		book.setHasMenu(1);
		book.setDownloadKey(key);
		return new Intent().putExtra("book", book);
	}

	/** Puts a book's package from the server where the downloads go. */
	static void fetch(String key, String folder) throws Exception {
		// Entries are written flat under folder/key with their own names. The directory is made
		// only once an entry is read, so an empty archive leaves nothing behind.
		File dir = new File(g.b() + "lanretec/" + folder + "/" + key);
		try (InputStream in = new URL(Backend.HOST + "/book/package/" + key + ".zip").openStream();
				ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
				dir.mkdirs();
				try (FileOutputStream out = new FileOutputStream(new File(dir, e.getName()))) {
					// transferTo copies only the current entry, because a ZipInputStream reads to
					// the end of that entry.
					zip.transferTo(out);
				}
			}
		}
	}

	static void call(Object o, String method, Object... args) throws Exception {
		// getMethods lists only public methods, inherited ones included. Every method with the
		// given name is invoked with the same arguments, so an overload with other parameter types
		// would make invoke throw.
		for (java.lang.reflect.Method m : o.getClass().getMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				m.invoke(o, args);
			}
		}
	}

	static boolean visible(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void detailShown(BookActivity a, String title) throws InterruptedException {
		// The title is the first sign that the detail has loaded, so tests wait on it before
		// touching the screen.
		until(() -> title.equals(text(a, R.id.bookTitle_txt)));
	}
}
