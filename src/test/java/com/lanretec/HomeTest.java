/*
 * Tests MainActivity's home tab and its list tabs against the backend. It covers banners shown
 * first from data given to g.a and then cycled from the network, recommended books paged by
 * pull-up, shelf editing through its popup and edit bar, offline fallbacks, the filterable
 * English, Chinese, math and picture-book grids, and special topics. The helper post talks to the
 * backend over HTTP at Backend.HOST. It empties user 0's shelf before each test and sets it during
 * tests, and shelf() reads it back, so shelf checks test server state as well as the UI.
 * network(false) saves the live NetworkInfo in a field that network(true) puts back, so the calls
 * must come in that order.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.a.a.g;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanretec.model.Book;
import com.lanretec.model.Special;
import com.lanretec.stub.Backend;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.LocalDianActivity;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.ui.fragment.MainFragment;
import com.lanretec.ui.fragment.TabChineseFragment;
import com.lanretec.ui.fragment.TabEnglishFragment;
import com.lanretec.ui.fragment.TabMathFragment;
import com.lanretec.ui.fragment.TabPictureBookFragment;
import com.lanretec.ui.picturebook.SpecialInfoActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The home tab: banners, recommended books, the shelf and its edit mode, the shelf lists and special topics. */
public class HomeTest extends AppTest {

	/**
	 * Runs before each test. With user 0's shelf empty, the recommended grid has 7 tiles; with
	 * books 1 and 2 on the shelf, the shelf test sees 8.
	 */
	@Before
	public void emptyShelf() throws Exception {
		post("/home/shelf/update", "userId=0&bookIds=");
	}

	@Test
	public void bannersShowTheCachedOnesFirstThenCycleAndOpenTheirTopic() throws Exception {
		// g.a gets the banner URL string and a one-banner JSON body. Stopping the request queue
		// before setup keeps the network out, so exactly 1 banner shows at first.
		g.a(app().getString(R.string.url_banner), "{\"code\":1,\"info\":\"ok\",\"list\":[{\"Type\":2,\"bookId\":4,\"pic\":\"\"}]}");
		MyApplication.getRequestQueue().stop();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewPager pager = (ViewPager) controller.get().findViewById(R.id.adv_pager);
		assertEquals(1, pager.getAdapter().getCount());
		MyApplication.getRequestQueue().start();
		// Restarting the queue lets the network response replace the single banner with 3.
		waitFor(() -> pager.getAdapter().getCount() == 3);
		idleFor(100);
		pager.getChildAt(0).performClick();
		Intent topic = nextStarted(controller.get());
		assertEquals(SpecialInfoActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals("春天读书", ((Special) topic.getSerializableExtra("special")).getName());
		// After 5000 ms the pager has moved from 0 to 1. While paused it stays at 1 even after
		// 10000 ms, and after resume another 5000 ms moves it to 2.
		idleFor(5000);
		assertEquals(1, pager.getCurrentItem());
		controller.pause();
		idleFor(10000);
		assertEquals(1, pager.getCurrentItem());
		controller.resume();
		idleFor(5000);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void recommendedBooksPageOnPullAndOpenTheirDetail() throws Exception {
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.grid_main_books);
		// The first page holds 7 books; one pull adds 6 to reach 13, and the next pull finds no
		// more and shows txt_page_tips.
		waitFor(() -> grid.getCount() == 7);
		assertEquals("Bus to School", ((Book) grid.getItemAtPosition(0)).getTitle());
		pullUp((PullToRefreshScrollView) activity.findViewById(R.id.layout_main));
		waitFor(() -> grid.getCount() == 13);
		pullUp((PullToRefreshScrollView) activity.findViewById(R.id.layout_main));
		waitFor(() -> app().getString(R.string.txt_page_tips).equals(latestToast()));
		grid.performItemClick(grid, 0, 0);
		Intent book = nextStarted(activity);
		assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
		// Grid item 0 is the book with id 12.
		assertEquals(12, book.getIntExtra("id", 0));
	}

	@Test
	public void offlineTheCachedListShowsAndTheListsTabWaitsForRetry() throws Exception {
		// The first, online start loads 7 books. The offline start below still shows those 7 at
		// once, without waiting.
		GridView online = (GridView) start().findViewById(R.id.grid_main_books);
		waitFor(() -> online.getCount() == 7);
		network(false);
		MainActivity activity = start();
		assertEquals(7, ((GridView) activity.findViewById(R.id.grid_main_books)).getCount());
		activity.findViewById(R.id.view_shelf_tab).performClick();
		// Offline, the shelf tab shows the no-network view. After retrying online it shows the
		// shelf at once.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.view_no_network).getVisibility());
		network(true);
		activity.findViewById(R.id.btn_retry).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.view_shelf).getVisibility());
	}

	@Test
	public void offlineWithoutACachedListSaysLoadingFailed() throws Exception {
		network(false);
		// The backend was reached only by the @Before call, so the app has no earlier list to fall
		// back on and shows txt_load_main_failed.
		start();
		assertEquals(app().getString(R.string.txt_load_main_failed), latestToast());
	}

	@Test
	public void theShelfIsEditedFromItsPopupAndTheEditBar() throws Exception {
		post("/home/shelf/update", "userId=0&bookIds=1,2");
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.grid_main_books);
		waitFor(() -> grid.getCount() == 8);
		// Tapping tile 0 opens the shelf popup, which shows a count of 2 and a grid of the two
		// books.
		grid.performItemClick(grid, 0, 0);
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertEquals(app().getString(R.string.txt_shelf_count, 2), text(popup.getContentView(), R.id.txt_shelf_count));
		GridView shelf = (GridView) popup.getContentView().findViewById(R.id.grid_popup_shelf);
		assertEquals(2, shelf.getCount());
		// Long-pressing a shelf book closes the popup and enters edit mode.
		longClick(shelf, 0);
		assertFalse(popup.isShowing());
		View overlay = activity.findViewById(R.id.overlay_view);
		assertEditing(activity, true);
		grid.performItemClick(grid, 1, 0);
		// With tile 1 chosen, the primary action adds book 12 on the server, making [1,2,12], and
		// the overlay is gone afterwards.
		activity.findViewById(R.id.btn_primary_action).performClick();
		waitFor(() -> shelf().equals("[1,2,12]") && overlay.getVisibility() == View.GONE);
		assertEditing(activity, false);
		waitFor(() -> tileText(grid).equals(app().getString(R.string.book_shelf_recommend_text, 3)));
		// The popup stays hidden, but its count text is still updated to 3.
		waitFor(() -> app().getString(R.string.txt_shelf_count, 3).equals(text(popup.getContentView(), R.id.txt_shelf_count)));
		longClick(grid, 1);
		grid.performItemClick(grid, 1, 0);
		// Choosing tile 1 again and pressing the secondary action removes book 12, leaving [1,2].
		activity.findViewById(R.id.btn_secondary_action).performClick();
		waitFor(() -> shelf().equals("[1,2]") && overlay.getVisibility() == View.GONE);
		waitFor(() -> app().getString(R.string.txt_shelf_count, 2).equals(text(popup.getContentView(), R.id.txt_shelf_count)));
		longClick(grid, 1);
		// Edit mode ends on the back key and, separately, on btn_edit, which reads txt_finish
		// while editing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEditing(activity, false);
		longClick(grid, 1);
		activity.findViewById(R.id.btn_edit).performClick();
		assertEditing(activity, false);
		post("/home/shelf/update", "userId=0&bookIds=5");
		// The shelf is changed on the server to [5] alone. The download-finished broadcast makes
		// the tile reload, so it shows a count of 1.
		activity.sendBroadcast(new Intent("action_book_download_finish"));
		waitFor(() -> tileText(grid).equals(app().getString(R.string.book_shelf_recommend_text, 1)));
	}

	@Test
	public void aShelfTileFetchesItsBookThenOpensItOffline() throws Exception {
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.grid_main_books);
		waitFor(() -> grid.getCount() == 7);
		Intent service = new Intent(app(), FileDownloadService.SeparateProcessService.class);
		// FileDownloadService's separate-process service is bound in-process through the shadow,
		// so the download can run in the test.
		shadowOf(app()).setComponentNameAndServiceForBindService(service.getComponent(),
				Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(service));
		View read = grid.getAdapter().getView(0, null, grid).findViewById(R.id.isDownLoaded);
		assertEquals(View.VISIBLE, read.getVisibility());
		read.performClick();
		// The download runs on real threads, so the loop alternates 50 ms of looper time with 10
		// ms of real sleep, for at most 300 rounds. peekNextStartedActivity leaves the intent in
		// place for getNextStartedActivity to take.
		for (int i = 0; i < 300 && shadowOf(app()).peekNextStartedActivity() == null; i++) {
			idleFor(50);
			Thread.sleep(10);
		}
		Intent reader = shadowOf(app()).getNextStartedActivity();
		assertEquals(LocalDianActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals("d12", ((Book) reader.getSerializableExtra("book")).getBookKey());
		LocalDianActivity reading = Robolectric.buildActivity(LocalDianActivity.class, reader).setup().get();
		// The downloaded book opens in LocalDianActivity as a one-page book, "1/1". Afterwards
		// tile 0 hides its download icon.
		assertEquals("1/1", text(reading.getWindow().getDecorView(), R.id.page_counter));
		assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.isDownLoaded).getVisibility());
	}

	@Test
	public void aTileWithoutAPackageShowsNoDownloadIcons() throws Exception {
		GridView grid = (GridView) start().findViewById(R.id.grid_main_books);
		waitFor(() -> grid.getCount() == 7);
		View tile = grid.getAdapter().getView(0, null, grid);
		assertEquals(View.VISIBLE, tile.findViewById(R.id.isDownLoaded).getVisibility());
		((Book) grid.getAdapter().getItem(1)).setPackageUrl(null);
		// The tile made for position 0 is passed back as convertView for item 1, which has no
		// package URL. A reused tile must hide the icon it showed before.
		grid.getAdapter().getView(1, tile, grid);
		assertEquals(View.GONE, tile.findViewById(R.id.isDownLoaded).getVisibility());
	}

	@Test
	public void theListsTabFiltersEnglishAndChineseBooks() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.view_shelf_tab).performClick();
		// The lists tab's pager has four pages.
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
		View english = fragment(activity, TabEnglishFragment.class).getView();
		GridView grid = (GridView) english.findViewById(R.id.id_7f0901c5);
		waitFor(() -> grid.getCount() == 6);
		// In the English tab, option 3 of the id_7f0900c7 filter cuts 6 books to 3 and sets the
		// label to "三年级".
		choose(english.findViewById(R.id.id_7f0900c7), 3);
		waitFor(() -> grid.getCount() == 3);
		assertEquals("三年级", text(english, R.id.id_7f0900dc));
		View chinese = fragment(activity, TabChineseFragment.class).getView();
		GridView chineseGrid = (GridView) chinese.findViewById(R.id.fragment_tab_chinese_book_grid);
		choose(chinese.findViewById(R.id.fragment_tab_chinese_order), 1);
		waitFor(() -> chineseGrid.getCount() == 2);
		chineseGrid.performItemClick(chineseGrid, 0, 0);
		// In the Chinese tab, option 1 of the order filter leaves 2 books, and tapping the first
		// opens book 3.
		assertEquals(3, nextStarted(activity).getIntExtra("id", 0));
	}

	@Test
	public void pictureBooksFilterByAgeGradeSemesterAndSortWithTheSavedFilters() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.view_shelf_tab).performClick();
		// There are two TabPictureBookFragment instances; get(1) takes the second one added.
		View view = fragments(activity, TabPictureBookFragment.class).get(1).getView();
		GridView grid = (GridView) view.findViewById(R.id.id_7f0901db);
		waitFor(() -> grid.getCount() == 6);
		assertEquals(app().getString(R.string.string_7f0a009f), text(view, R.id.id_7f0901d9));
		view.findViewById(R.id.id_7f0901d8).performClick();
		GridView ages = (GridView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.id_7f0902a2);
		waitFor(() -> ages.getCount() == 4);
		// Of the 4 age choices, index 3 gives books [2, 6, 10] and the label "6-8" plus
		// string_7f0a00a7.
		ages.performItemClick(ages, 3, 0);
		waitFor(() -> ids(grid).equals("[2, 6, 10]"));
		assertEquals("6-8" + app().getString(R.string.string_7f0a00a7), text(view, R.id.id_7f0901d9));
		view.findViewById(R.id.id_7f0901cf).performClick();
		// id_7f0901cf reverses the order at once, with no wait.
		assertEquals("[10, 6, 2]", ids(grid));
		// Three taps on the grade button land on grade 3, and the order returns to ascending.
		for (int i = 0; i < 3; i++) view.findViewById(R.id.id_7f0901cc).performClick();
		waitFor(() -> ids(grid).equals("[2, 6, 10]"));
		assertEquals(app().getString(R.string.txt_grade_n, 3), text(view, R.id.id_7f0901cc));
		view.findViewById(R.id.id_7f0901d5).performClick();
		waitFor(() -> ids(grid).equals("[6]"));
		// After id_7f0901d5 leaves only book 6, g.b, g.c and g.d return 6, 8 and 1 for key 0.
		assertEquals(6, g.b(app(), 0));
		assertEquals(8, g.c(app(), 0));
		assertEquals(1, g.d(app(), 0));
		view.findViewById(R.id.id_7f0901d2).performClick();
		// id_7f0901d2 brings back all six books, and g.c returns 0 again.
		waitFor(() -> ids(grid).equals("[2, 4, 6, 8, 10, 12]") && g.c(app(), 0) == 0);
		assertEquals(app().getString(R.string.txt_grade), text(view, R.id.id_7f0901cc));
	}

	@Test
	public void aSpecialTopicShowsItsBooks() throws Exception {
		SpecialInfoActivity activity = special(8);
		assertEquals("春天读书", text(activity.getWindow().getDecorView(), R.id.txt_special_name));
		// The name and read count come from the Special in the intent, shown at once. The five
		// books arrive later, and tapping the second opens book 2 with "from" 1.
		assertEquals(app().getString(R.string.txt_read_count, 2200), text(activity.getWindow().getDecorView(), R.id.txt_special_read_count));
		GridView grid = (GridView) activity.findViewById(R.id.grid_special_books);
		waitFor(() -> grid.getCount() == 5);
		grid.performItemClick(grid, 1, 0);
		Intent book = nextStarted(activity);
		assertEquals(2, book.getIntExtra("id", 0));
		assertEquals(1, book.getIntExtra("from", 0));
	}

	@Test
	public void anUnknownSpecialTopicGetsTheServersMessage() throws Exception {
		special(99);
		// For an unknown topic id, the message the server returns is shown as a toast.
		waitFor(() -> "没有这个书单".equals(latestToast()));
	}

	@Test
	public void theMathListLoadsItsFiltersAndBooks() throws Exception {
		TabMathFragment math = new TabMathFragment();
		host(math);
		View view = math.getView();
		GridView grid = (GridView) view.findViewById(R.id.id_7f0901c8);
		waitFor(() -> grid.getCount() == 4);
		choose(view.findViewById(R.id.id_7f0900c7), 1);
		// On the math tab, option 1 of the first filter leaves book 8 alone, and option 1 of the
		// second filter empties the grid.
		waitFor(() -> ids(grid).equals("[8]"));
		choose(view.findViewById(R.id.id_7f0900de), 1);
		waitFor(() -> grid.getCount() == 0);
	}

	@Test
	public void listsMadeAgainShowTheirBooksOnce() throws Exception {
		// The three arrays match by index: fragment, grid id and expected count. Entry 0 comes
		// from a started MainActivity, so its activity is tab.getActivity() rather than a new
		// host.
		Fragment[] tabs = {fragment(start(), MainFragment.class), new TabChineseFragment(), new TabMathFragment(), new TabEnglishFragment(), new TabPictureBookFragment(1)};
		int[] grids = {R.id.grid_main_books, R.id.fragment_tab_chinese_book_grid, R.id.id_7f0901c8, R.id.id_7f0901c5, R.id.id_7f0901db};
		int[] counts = {7, 6, 4, 6, 6};
		for (int i = 0; i < tabs.length; i++) {
			Fragment tab = tabs[i];
			int grid = grids[i], count = counts[i];
			FragmentActivity activity = i == 0 ? tab.getActivity() : host(tab);
			waitFor(() -> ((GridView) tab.getView().findViewById(grid)).getCount() == count);
			activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
			activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
			// First wait until the view made again has any rows, then require exactly the first
			// count. A list loaded twice would show, for example, 14 instead of 7.
			waitFor(() -> ((GridView) tab.getView().findViewById(grid)).getCount() > 0);
			assertEquals(count, ((GridView) tab.getView().findViewById(grid)).getCount());
		}
	}

	@Test
	public void anOfflineListSaysSo() throws Exception {
		network(false);
		host(new TabEnglishFragment());
		// Offline, the English tab shows string_7f0a0062 as a toast.
		assertEquals(app().getString(R.string.string_7f0a0062), latestToast());
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return activity;
	}

	private static SpecialInfoActivity special(int id) {
		Special special = new Special();
		special.setId(id);
		special.setName("春天读书");
		special.setReadCount(2200);
		// The Special carries the given id with a fixed name and read count; fromType 1 is what
		// the book intent later echoes as "from".
		Intent intent = new Intent(app(), SpecialInfoActivity.class).putExtra("special", special).putExtra("fromType", 1);
		return Robolectric.buildActivity(SpecialInfoActivity.class, intent).setup().get();
	}

	private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		// Throws IndexOutOfBoundsException when no fragment of the type is attached.
		return fragments(activity, type).get(0);
	}

	private static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) found.add(type.cast(f));
		}
		return found;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Opens a filter's popup once its choices are there and takes one. */
	private static void choose(View button, int position) throws InterruptedException {
		// The click is repeated inside the wait because the choices load asynchronously, and the
		// wait ends once a popup is showing.
		waitFor(() -> {
			button.performClick();
			PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
			return popup != null && popup.isShowing();
		});
		// The popup's content view is itself the AdapterView. The item click gets a freshly made
		// row view for the chosen position.
		AdapterView<?> list = (AdapterView<?>) shadowOf(app()).getLatestPopupWindow().getContentView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/** Editing shows the "finish" button and its actions and covers the tab bar; otherwise the tabs show. */
	private static void assertEditing(MainActivity activity, boolean editing) {
		View actions = activity.findViewById(R.id.view_positive_actions);
		// Editing needs both the actions and the overlay visible. Not editing needs the edit bar
		// visible, and editing needs it hidden.
		assertEquals(editing, actions.getVisibility() == View.VISIBLE && activity.findViewById(R.id.overlay_view).getVisibility() == View.VISIBLE);
		assertEquals(!editing, activity.findViewById(R.id.view_edit_bar).getVisibility() == View.VISIBLE);
		if (editing) assertEquals(app().getString(R.string.txt_finish), text(actions, R.id.btn_edit));
	}

	private static void longClick(AdapterView<?> view, int position) {
		// The listener is called directly with a null view, so the position alone must be enough
		// for the handler.
		view.getOnItemLongClickListener().onItemLongClick(view, null, position, 0);
	}

	private static void pullUp(PullToRefreshScrollView view) {
		// ScrollView's scrollTo clamps to the content, so a very large y lands at the bottom
		// before the 300-pixel upward drag from y 400 to 100.
		view.getRefreshableView().scrollTo(0, 100000);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	private static String ids(GridView grid) {
		StringBuilder ids = new StringBuilder();
		// Joins ids with ", " to match the assertion strings; shelf() joins with "," instead.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) ids.append(i == 0 ? "" : ", ").append(((Book) grid.getAdapter().getItem(i)).getBookId());
		return "[" + ids + "]";
	}

	private static String tileText(GridView grid) {
		// Always makes a fresh view for tile 0, so the text reflects the adapter's current data,
		// not a stale row.
		View tile = grid.getAdapter().getView(0, null, grid);
		return ((TextView) tile.findViewById(R.id.recommend_count_text)).getText().toString();
	}

	/** The ids of the books on the backend's shelf of user 0. */
	private static String shelf() {
		try {
			JSONArray books = new JSONObject(post("/home/recommend", "userId=0")).getJSONArray("listRecommend");
			StringBuilder ids = new StringBuilder();
			for (int i = 0; i < books.length(); i++) ids.append(i == 0 ? "" : ",").append(books.getJSONObject(i).getInt("bookId"));
			return "[" + ids + "]";
		} catch (Exception e) {
			// Any failure becomes an AssertionError, which is unchecked, so shelf() can be called
			// inside wait conditions and still fail the test.
			throw new AssertionError(e);
		}
	}

	/**
	 * This stays null until network(false) runs; network(true) without that call sets a null
	 * network and leaves the app offline.
	 */
	private NetworkInfo connected;

	private void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (!on) connected = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
	}

	private static String post(String path, String body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(Backend.HOST + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		// Reading the input stream sends the UTF-8 form body as a POST and returns the whole
		// response as text; shelf() parses it as JSON.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
