/*
 * Exercises the discover tab and the screens it opens: the listening, English and classics lists,
 * picture-book types, rankings, masters, prizes, specials and the discover web page. Each test
 * starts a screen and waits until its list holds the count that Backend's data gives. It then
 * clicks items and checks the intent started and its extras. Offline starts, the cache, paging by
 * pull-up, filter popups and row recycling are covered too.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.a.a.g;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.model.AgeItem;
import com.lanretec.model.Book;
import com.lanretec.model.BookSection;
import com.lanretec.model.SpecialInfo;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.discover.DiscoverWebView;
import com.lanretec.ui.discover.ListenBookListActivity;
import com.lanretec.ui.discover.ListenEnglishListActivity;
import com.lanretec.ui.discover.ListenGuoXueListActivity;
import com.lanretec.ui.fragment.DiscoverFragment;
import com.lanretec.ui.picturebook.MasterActivity;
import com.lanretec.ui.picturebook.PicBookTypeActivity;
import com.lanretec.ui.picturebook.PicBookTypeInfoActivity;
import com.lanretec.ui.picturebook.PrizeActivity;
import com.lanretec.ui.picturebook.RankingActivity;
import com.lanretec.util.NetworkUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class DiscoverTest extends AppTest {
	/**
	 * Ids shared by several screens: LIST is the book list of both listening lists, OFFLINE is the
	 * offline view of three screens, and RELOAD is the retry button on the English list.
	 */
	private static final int LIST = 0x7f0900bb, OFFLINE = 0x7f090089, RELOAD = 0x7f09029c;

	/**
	 * Each check first moves the looper clock 20 ms, so delayed posts run; waitFor supplies the 15
	 * s deadline and the sleeps that let server answers arrive.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		waitFor(() -> {
			idleFor(20);
			return condition.getAsBoolean();
		});
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment synchronously, so its views exist as soon as host
		// returns.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return activity;
	}

	private static AdapterView<?> list(View root, int id) {
		// The lists are wrapped in PullToRefreshBase, and the adapter belongs to the inner
		// refreshable view.
		return (AdapterView<?>) ((PullToRefreshBase<?>) root.findViewById(id)).getRefreshableView();
	}

	private static int count(AdapterView<?> list) {
		// -1 means no adapter yet, so a wait for a count of 0 cannot pass before the list is set
		// up.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	private static int bookId(AdapterView<?> list, int position) {
		return ((Book) list.getAdapter().getItem(position)).getId();
	}

	private static Intent click(AdapterView<?> list, int position) {
		// The list's context must be the activity, since the intent is read from that activity's
		// shadow; the result is null when the click starts nothing.
		list.performItemClick(null, position, 0);
		return nextStarted((Activity) list.getContext());
	}

	private static void pullUp(View view) {
		View inner = ((PullToRefreshBase<?>) view).getRefreshableView();
		// Scrolling to the last row puts the list at its end, then a touch goes down at y 500 and
		// up at y 100: a 400-pixel upward drag with no move events in between.
		if (inner instanceof AdapterView) ((AdapterView<?>) inner).setSelection(((AdapterView<?>) inner).getCount() - 1);
		idleFor(50);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
	}

	private static PopupWindow popup() {
		// This returns the most recently shown popup in the whole application, whichever screen
		// showed it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void discoverTabShowsPlatesAndOpensWhatItemsName() throws Exception {
		FragmentActivity activity = host(new DiscoverFragment());
		ListView plates = (ListView) list(activity.getWindow().getDecorView(), R.id.rankListView);
		// The tab is ready once its list holds four plates.
		await(() -> count(plates) == 4);
		View header = plates.getAdapter().getView(0, null, plates);
		assertEquals("中文故事", text(header, R.id.rankNameTextView));
		// The plate at position 1 holds its own grid, and clicking the grid's second item opens
		// the English list with type 2.
		AdapterView<?> listen = plates.getAdapter().getView(1, null, plates).findViewById(R.id.childIconGridView);
		Intent next = click(listen, 1);
		assertOpens(ListenEnglishListActivity.class, next);
		assertEquals(2, next.getIntExtra("type", 0));
		AdapterView<?> more = plates.getAdapter().getView(3, null, plates).findViewById(R.id.childIconGridView);
		// An item of the plate at position 3 opens a web screen, with its address in the url
		// extra.
		assertEquals("http://m.storyapp.example/web/Zuowen", click(more, 0).getStringExtra("url"));
		header.performClick();
		assertOpens(ListenBookListActivity.class, nextStarted(activity));
		activity.findViewById(R.id.button_category).performClick();
		assertOpens(PicBookTypeActivity.class, nextStarted(activity));
		activity.findViewById(R.id.rankButton).performClick();
		Intent[] ranking = new Intent[1];
		// The ranking screen starts only after the age list arrives, so its intent is awaited; the
		// one-element array lets the lambda store it.
		await(() -> (ranking[0] = nextStarted(activity)) != null);
		assertOpens(RankingActivity.class, ranking[0]);
		// Four age groups come back and travel in the ageList extra.
		assertEquals(4, ((List<?>) ranking[0].getSerializableExtra("ageList")).size());
	}

	@Test
	public void discoverTabUsesItsCacheUntilPulled() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The discover URL and a one-plate body go to g.a, and the cache key preference is set a
		// minute ahead. The plate "Kept" then shows with no await, so it comes from the cache and
		// not from the server.
		g.a(app.getString(R.string.json_discover_url),
				"{\"code\":1,\"info\":\"ok\",\"list\":[{\"Id\":9,\"Name\":\"Kept\",\"ico\":\"\",\"Num\":0,\"list\":[]}]}");
		NetworkUtils.setPreference(app, "discover_cache_key", System.currentTimeMillis() + 60000);
		FragmentActivity activity = host(new DiscoverFragment());
		ListView plates = (ListView) list(activity.getWindow().getDecorView(), R.id.rankListView);
		assertEquals("Kept", text(plates.getAdapter().getView(0, null, plates), R.id.title_text));
		((PullToRefreshListView) activity.findViewById(R.id.rankListView)).setRefreshing();
		await(() -> count(plates) == 3);
		assertEquals("听书", text(plates.getAdapter().getView(0, null, plates), R.id.title_text));
	}

	@Test
	public void offlineScreensShowTheirOfflineViews() throws Exception {
		// A null active network makes every screen started afterwards take its offline path.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(View.VISIBLE, host(new DiscoverFragment()).findViewById(R.id.linearLayout_offline).getVisibility());
		for (Class<? extends Activity> screen : List.of(ListenEnglishListActivity.class, ListenGuoXueListActivity.class,
				DiscoverWebView.class)) {
			// Each screen gets a url extra, and the screen's name is the assertion message, so a
			// failure says which screen it was.
			Activity activity = start(screen, new Intent().putExtra("url", "http://m.storyapp.example/web/about"));
			assertEquals(screen.getName(), View.VISIBLE, activity.findViewById(OFFLINE).getVisibility());
		}
		// The dian SpecialActivity shows its own error view instead.
		Activity special = start(com.lanretec.ui.dian.SpecialActivity.class, new Intent());
		assertEquals(View.VISIBLE, special.findViewById(R.id.div_error_activity_special).getVisibility());
	}

	@Test
	public void listeningListFiltersPagesAndOpensBooks() throws Exception {
		ListenBookListActivity activity = start(ListenBookListActivity.class, new Intent().putExtra("type", 2));
		AdapterView<?> books = list(activity.getWindow().getDecorView(), LIST);
		// The first page holds four books, and pulling up adds two more.
		await(() -> count(books) == 4);
		pullUp(activity.findViewById(LIST));
		await(() -> count(books) == 6);
		await(() -> {
			// The filter click is repeated on each check until its popup is showing.
			activity.findViewById(0x7f0900c7).performClick();
			return popup() != null && popup().isShowing();
		});
		// The popup's content is the level list itself, with seven entries.
		ListView levels = (ListView) popup().getContentView();
		assertEquals(7, levels.getAdapter().getCount());
		// Choosing the second level puts 一年级 in the label and reloads the list with three books.
		levels.performItemClick(null, 1, 0);
		assertEquals("一年级", text(activity.getWindow().getDecorView(), 0x7f0900dc));
		await(() -> count(books) == 3);
		Intent detail = click(books, 0);
		assertOpens(BookActivity.class, detail);
		assertEquals(4, detail.getIntExtra("id", 0));
		// The first filtered book is id 4, and its intent carries from 1.
		assertEquals(1, detail.getIntExtra("from", 0));
	}

	@Test
	public void englishListAndSpecialReloadWhenBackOnline() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is saved so it can be put back after the screen has started
		// offline.
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ListenEnglishListActivity activity = start(ListenEnglishListActivity.class, new Intent().putExtra("type", 1));
		shadowOf(cm).setActiveNetworkInfo(network);
		// Once the network is back, the reload click hides the offline view at once, and four
		// books load, the first with id 1.
		activity.findViewById(RELOAD).performClick();
		assertEquals(View.GONE, activity.findViewById(OFFLINE).getVisibility());
		AdapterView<?> books = list(activity.getWindow().getDecorView(), LIST);
		await(() -> count(books) == 4);
		assertEquals(1, bookId(books, 0));

		shadowOf(cm).setActiveNetworkInfo(null);
		// The dian SpecialActivity goes the same way: it starts offline, its error view is clicked
		// once the network is back, and then five rows load.
		com.lanretec.ui.dian.SpecialActivity special = start(com.lanretec.ui.dian.SpecialActivity.class, new Intent()
				.putExtra("special", new SpecialInfo(8, "春天读书", "", "适合春天读的书。")));
		shadowOf(cm).setActiveNetworkInfo(network);
		special.findViewById(R.id.div_error_activity_special).performClick();
		assertEquals(View.GONE, special.findViewById(R.id.div_error_activity_special).getVisibility());
		AdapterView<?> specialBooks = list(special.getWindow().getDecorView(), R.id.lst_activity_special);
		await(() -> count(specialBooks) == 5);
	}

	@Test
	public void classicsTabsSortTheBooks() throws Exception {
		ListenGuoXueListActivity activity = start(ListenGuoXueListActivity.class, new Intent().putExtra("type", 5));
		Fragment[] all = new Fragment[1];
		// FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the
		// position, so the first tab's fragment is found by that tag; the wait also needs its view
		// and two books.
		await(() -> (all[0] = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:"
				+ 0x7f090088 + ":0")) != null && all[0].getView() != null && count(list(all[0].getView(), 0x7f0901c6)) == 2);
		AdapterView<?> books = list(all[0].getView(), 0x7f0901c6);
		assertEquals(3, ((android.support.v4.view.ViewPager) activity.findViewById(0x7f090088)).getAdapter().getCount());
		assertEquals(3, bookId(books, 0));
		// The two sort buttons reorder the same list with no wait: one puts book 9 first, and the
		// other puts book 3 back in front.
		activity.findViewById(0x7f0900e3).performClick();
		assertEquals(9, bookId(books, 0));
		activity.findViewById(0x7f0900e5).performClick();
		assertEquals(3, bookId(books, 0));
		assertEquals(3, click(books, 0).getIntExtra("id", 0));
	}

	@Test
	public void webPageLoadsWithTheUserAndShares() throws Exception {
		DiscoverWebView activity = start(DiscoverWebView.class, new Intent()
				.putExtra("url", "http://m.storyapp.example/web/Zuowen").putExtra("name", "作文"));
		WebView web = activity.findViewById(0x7f09000b);
		// uid=0 is appended to the page address as a query, and the name extra becomes the title.
		assertEquals("http://m.storyapp.example/web/Zuowen?uid=0", shadowOf(web).getLastLoadedUrl());
		assertEquals("作文", text(activity.getWindow().getDecorView(), 0x7f09006b));
		// The load callbacks run first; then the share button sets SHARE_TYPE to 7 and shows the
		// platform dialog.
		shadowOf(web).performSuccessfulPageLoadClientCallbacks();
		activity.findViewById(0x7f090073).performClick();
		assertEquals(7, MyApplication.SHARE_TYPE);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void picBookTypesListTheirBooksByAge() throws Exception {
		PicBookTypeActivity types = start(PicBookTypeActivity.class, new Intent());
		AdapterView<?> grid = list(types.getWindow().getDecorView(), R.id.pic_book_type_grid_view);
		await(() -> count(grid) == 3);
		Intent animals = click(grid, 0);
		assertEquals(1, animals.getIntExtra("bookId", 0));
		// g.a is called with the application and four numbers before the info screen starts; the
		// screen then shows its age range as 6 to 8, formatted by age_range.
		g.a(RuntimeEnvironment.getApplication(), 0, 6, 8, 1);
		PicBookTypeInfoActivity activity = start(PicBookTypeInfoActivity.class, animals);
		View root = activity.getWindow().getDecorView();
		AdapterView<?> books = root.findViewById(R.id.book_grid_view);
		await(() -> count(books) == 3);
		assertEquals("动物", text(root, R.id.title_text));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.age_range, 6, 8), text(root, R.id.age_select_text));
		root.findViewById(R.id.age_select_layout).performClick();
		assertTrue(popup().isShowing());
		((AdapterView<?>) popup().getContentView().findViewById(R.id.age_gridview)).performItemClick(null, 0, 0);
		await(() -> count(books) == 4);
		assertEquals(12, g.c(activity, 0));
		// The book grid sits inside scroll_refresh, so the pull-up goes to that view and adds a
		// fifth book.
		pullUp(root.findViewById(R.id.scroll_refresh));
		await(() -> count(books) == 5);
		assertEquals(1, click(books, 0).getIntExtra("id", 0));
	}

	@Test
	public void rankingHasAPagePerAgeGroup() throws Exception {
		ArrayList<AgeItem> ages = new ArrayList<AgeItem>();
		// Two age groups, with ids 1 and 4, give the pager two pages.
		for (int id : new int[] { 1, 4 }) {
			AgeItem age = new AgeItem();
			age.setId(id);
			ages.add(age);
		}
		RankingActivity activity = start(RankingActivity.class, new Intent().putExtra("ageList", ages));
		View[] pages = new View[2];
		int[] sizes = { 10, 9 };
		for (int i = 0; i < 2; i++) {
			// Pages are found by the FragmentPagerAdapter tag, and each needs its view and its
			// expected book count: 10 on the first page and 9 on the second.
			String tag = "android:switcher:" + R.id.ranking_viewpager + ":" + i;
			// page copies i because a lambda can capture only effectively final locals.
			int page = i;
			await(() -> {
				Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
				pages[page] = f == null ? null : f.getView();
				return pages[page] != null && count(list(pages[page], 0x7f0901c1)) == sizes[page];
			});
		}
		AdapterView<?> first = list(pages[0], 0x7f0901c1);
		assertEquals(12, bookId(first, 0));
		assertEquals(12, click(first, 0).getIntExtra("id", 0));
	}

	@Test
	public void mastersPrizesAndSpecialsOpenTheirBooks() throws Exception {
		// Each row holds the screen, its typeId extra, the id of its grid or list, and the bookId
		// expected in the intent opened from its second section.
		Object[][] screens = { { MasterActivity.class, 3, R.id.master_grid_view, 5 },
				{ PrizeActivity.class, 4, R.id.prize_grid_view, 7 },
				{ com.lanretec.ui.picturebook.SpecialActivity.class, 5, R.id.special_list_view, 9 } };
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = start((Class<Activity>) s[0], new Intent().putExtra("typeId", (int) s[1]));
			AdapterView<?> sections = list(activity.getWindow().getDecorView(), (int) s[2]);
			await(() -> count(sections) == 2);
			Intent books = click(sections, 1);
			assertOpens(PicBookTypeInfoActivity.class, books);
			// The class name is the message, so a failure names the screen.
			assertEquals(s[0].toString(), (int) s[3], books.getIntExtra("bookId", 0));
		}
	}

	@Test
	public void recycledRowsShowTheirOwnItem() throws Exception {
		ListView plates = (ListView) list(host(new DiscoverFragment()).getWindow().getDecorView(), R.id.rankListView);
		await(() -> count(plates) == 4);
		// The row built for plate 1 is rebound to plate 3. It must then show plate 3's title and
		// open plate 3's url from its grid, with nothing left over from plate 1.
		View row = plates.getAdapter().getView(1, null, plates);
		plates.getAdapter().getView(3, row, plates);
		assertEquals(text(plates.getAdapter().getView(3, null, plates), R.id.title_text), text(row, R.id.title_text));
		assertEquals("http://m.storyapp.example/web/Zuowen", click((AdapterView<?>) row.findViewById(R.id.childIconGridView), 0).getStringExtra("url"));

		Object[][] screens = { { PrizeActivity.class, 4, R.id.prize_grid_view, R.id.prize_item_iv_image },
				{ com.lanretec.ui.picturebook.SpecialActivity.class, 5, R.id.special_list_view, R.id.special_item_iv_image } };
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity activity = start((Class<Activity>) s[0], new Intent().putExtra("typeId", (int) s[1]));
			AdapterView<?> sections = list(activity.getWindow().getDecorView(), (int) s[2]);
			await(() -> count(sections) == 2);
			((BookSection) sections.getAdapter().getItem(1)).setImageUrl("");
			assertPictureDropped(sections, 0, (int) s[3]);
		}
		AdapterView<?> books = list(start(com.lanretec.ui.dian.SpecialActivity.class, new Intent()
				.putExtra("special", new SpecialInfo(8, "春天读书", "", ""))).getWindow().getDecorView(), R.id.lst_activity_special);
		await(() -> count(books) == 5);
		((Book) books.getAdapter().getItem(2)).setPic("");
		assertPictureDropped(books, 1, R.id.search_result_iv_image);
	}

	@Test
	public void specialShowsItsBooksAndShares() throws Exception {
		com.lanretec.ui.dian.SpecialActivity activity = start(com.lanretec.ui.dian.SpecialActivity.class, new Intent()
				.putExtra("special", new SpecialInfo(8, "春天读书", "", "适合春天读的书。")));
		ListView books = (ListView) list(activity.getWindow().getDecorView(), R.id.lst_activity_special);
		await(() -> count(books) == 5);
		// Position 0 is a header showing the special's description, so the book at position 1 is
		// the first one, with id 1.
		assertEquals("适合春天读的书。", text(books.getAdapter().getView(0, null, books), R.id.txt_header_layout));
		// Pulling up adds one more row, for six in all.
		pullUp(activity.findViewById(R.id.lst_activity_special));
		await(() -> count(books) == 6);
		assertEquals(1, click(books, 1).getIntExtra("id", 0));
		// The share button opens the platform dialog.
		activity.findViewById(R.id.btn_share_activity_special).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void specialWithoutATopicShowsTheServerMessage() throws Exception {
		// Without a special extra, the screen shows the server's message, 没有这个书单, as a toast.
		start(com.lanretec.ui.dian.SpecialActivity.class, new Intent());
		await(() -> "没有这个书单".equals(latestToast()));
	}
}
