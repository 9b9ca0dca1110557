/*
 * Robolectric tests for SearchActivity. Each test starts it in search type 1, enters a keyword and
 * reads the results from two tab fragments held by a pager. The tests cover the empty keyword,
 * paging by pulling up, a keyword with no results, clearing, views rebuilt by detach and attach,
 * the extras passed to BookActivity, and searching with no network.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {
	private SearchActivity activity;

	@Before
	public void startSearch() {
		// searchType is static and is read while the activity is built, so it must be set before
		// setup.
		SearchActivity.searchType = 1;
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	private PullToRefreshListView tab(int position) {
		// The tag follows FragmentPagerAdapter's "android:switcher:<id>:<position>" format. The
		// fragment's root view is the PullToRefreshListView.
		return (PullToRefreshListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:2131296392:" + position).getView();
	}

	private ListView list(int position) {
		return tab(position).getRefreshableView();
	}

	private void search(String keyword) {
		activity.searchInput.setText(keyword);
		activity.findViewById(R.id.search_btn).performClick();
	}

	private void showTab(int position) {
		((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(position).performClick();
	}

	@Test
	public void searchFillsTheTabPageByPage() throws Exception {
		search("");
		// An empty keyword shows only the search_keyword_empty toast, with no search.
		assertEquals(activity.getString(R.string.search_keyword_empty), latestToast());
		search("作者");
		waitFor(() -> list(0).getCount() == 8);
		// The first page shows 8 results. With row 7 selected the list is at its end, and the
		// 200-pixel upward drag loads 2 more, for 10.
		list(0).setSelection(7);
		idleFor(100);
		tab(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
		tab(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
		waitFor(() -> list(0).getCount() == 10);
		activity.searchInput.setText("Nothing like this");
		// The keyboard's search action starts a search just as the button does. A keyword with no
		// match shows search_no_result and leaves the list empty.
		activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> activity.getString(R.string.search_no_result).equals(latestToast()));
		assertEquals(0, list(0).getCount());
	}

	@Test
	public void tabsSearchTheOtherKindAndClearEmptiesBoth() throws Exception {
		search("作者");
		waitFor(() -> list(0).getCount() == 8);
		showTab(1);
		waitFor(() -> list(1).getCount() == 2);
		activity.findViewById(R.id.search_clear_btn).performClick();
		// Clear empties the input and both result lists.
		assertEquals("", activity.searchInput.getText().toString());
		assertEquals(0, list(0).getCount());
		assertEquals(0, list(1).getCount());
	}

	@Test
	public void tabsMadeAgainStillShowTheirResults() throws Exception {
		for (int position = 0; position < 2; position++) {
			Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131296392:" + position);
			// Detaching and attaching each tab rebuilds its view. Results must still reach the new
			// views.
			activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
			activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
		}
		search("作者");
		waitFor(() -> list(0).getCount() == 8);
		showTab(1);
		waitFor(() -> list(1).getCount() == 2);
	}

	@Test
	public void resultOpensItsBookAndBackLeaves() throws Exception {
		search("Bear");
		waitFor(() -> list(0).getCount() == 1);
		shadowOf(list(0)).performItemClick(0);
		Intent book = shadowOf(activity).getNextStartedActivity();
		assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
		assertEquals(4, book.getIntExtra("id", 0));
		assertEquals(2, book.getIntExtra("type", 0));
		// The first tab's result opens BookActivity with id 4, type 2 and from 0, so "from" is the
		// tab position.
		assertEquals(0, book.getIntExtra("from", 0));
		search("作者3");
		waitFor(() -> activity.getString(R.string.search_no_result).equals(latestToast()));
		showTab(1);
		waitFor(() -> list(1).getCount() == 1);
		shadowOf(list(1)).performItemClick(0);
		book = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, book.getIntExtra("id", 0));
		assertEquals(5, book.getIntExtra("type", 0));
		// A result from the second tab gets from 1, with its own id 3 and type 5.
		assertEquals(1, book.getIntExtra("from", 0));
		activity.findViewById(R.id.back_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineSearchShowsTheNoNetworkMessage() {
		// A null active network makes the device offline. The search must then show no_network_tip
		// and keep the loading view GONE.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		search("作者");
		assertEquals(activity.getString(R.string.no_network_tip), latestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
	}
}
