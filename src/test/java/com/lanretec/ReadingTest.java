/*
 * Tests the point-reading screens: DianActivity reads a book online and LocalDianActivity reads a
 * downloaded package, and both are checked for the same actions. Playback position broadcasts
 * built by ended are delivered to the activity to move through hotspots and pages. The player's
 * state and private fields are then checked. Further tests cover retrying while offline, a screen
 * destroyed before a phone call, and LocalDianPlayService driven only by broadcasts.
 */
package com.lanretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lanretec.model.Book;
import com.lanretec.model.Hotspot;
import com.lanretec.service.DianPlayService;
import com.lanretec.service.LocalDianPlayService;
import com.lanretec.stub.Backend;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.DianActivity;
import com.lanretec.ui.dian.LocalDianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Point-reading, online and from a downloaded package. */
public class ReadingTest extends BooksTestBase {

	/**
	 * Builds the "action_seekbar_update" broadcast with a playback "position". The tests deliver
	 * it to the activity to move playback forward.
	 */
	Intent ended(int position) {
		return new Intent("action_seekbar_update").putExtra("position", position);
	}

	@Test
	public void onlinePagesHotspotsMenuAndContinuousPlay() throws Exception {
		MediaPlayer player = field(service(DianPlayService.class), "mediaPlayer");
		DianActivity a = open(DianActivity.class, book(1, 1, ""));
		// "1/3" on the page counter means the book's pages have loaded, with the first one
		// showing.
		until(() -> "1/3".equals(text(a, 0x7f0900aa)));
		idleFor(100);
		click(a, 1);
		until(player::isPlaying);
		deliver(a, ended(1000));
		idleFor(10);
		// A position of 1000 ends a single hotspot's sound, so the player must be stopped
		// afterwards.
		assertFalse(player.isPlaying());
		click(a, 0x7f0900a8);
		// This click turns voice off, and the private voiceOn field must then be false.
		assertFalse((Boolean) field(a, "voiceOn"));

		click(a, 0x7f0900b4);
		// Turning on continuous play shows that string as a toast and starts playing.
		assertEquals(string(0x7f0a019f), latestToast());
		until(player::isPlaying);
		deliver(a, ended(1000));
		// In continuous mode, position 1000 moves on to hotspot id 2, and position 2000 then turns
		// to page index 1.
		assertEquals(2, ((Hotspot) field(a, "currentHotspot")).getId());
		deliver(a, ended(2000));
		until(() -> a.viewPager.getCurrentItem() == 1);

		click(a, 0x7f0900b7);
		click(a, 0x7f0900b3);
		assertTrue(((SlidingMenu) field(a, "slidingMenu")).isMenuShowing());
		clickItem(a, 0x7f0902a4, 4);
		// Picking menu item 4 must move the pager to index 2.
		assertEquals(2, a.viewPager.getCurrentItem());
	}

	@Test
	public void pictureBookEndsWithRecommendationsThatOpenTheirDetail() throws Exception {
		DianActivity a = open(DianActivity.class, book(7, 7, ""));
		until(() -> "1/2".equals(text(a, 0x7f0900aa)));
		// The book has two pages ("1/2"), so index 2 is the end page, which holds three
		// recommendations.
		a.viewPager.setCurrentItem(2);
		until(() -> ((GridView) a.findViewById(R.id.fragment_play_over_recommend)).getCount() == 3);
		clickItem(a, R.id.fragment_play_over_recommend, 0);
		Intent next = nextStarted(a);
		assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
		// The first recommendation opens BookActivity with book id 1.
		assertEquals(1, next.getIntExtra("id", 0));
	}

	@Test
	public void downloadedPackageIsReadWithTheSameActions() throws Exception {
		// The d7 package is fetched into clickReadBookDownload before the local screen is opened
		// on it.
		fetch("d7", "clickReadBookDownload");
		MediaPlayer player = field(service(DianPlayService.class), "mediaPlayer");
		LocalDianActivity a = open(LocalDianActivity.class, book(7, 7, "d7"));
		assertEquals("1/2", text(a, R.id.page_counter));
		idleFor(100);
		click(a, 1);
		until(player::isPlaying);
		click(a, R.id.btn_play_all);
		// The continuous-play button sets the public playAll flag. Position 2000 then turns to
		// page index 1.
		assertTrue(a.playAll);
		deliver(a, ended(2000));
		until(() -> a.pager.getCurrentItem() == 1);
		a.pager.setCurrentItem(2);
		until(() -> ((GridView) a.findViewById(R.id.grid_recommend)).getCount() == 3);
		clickItem(a, R.id.grid_recommend, 1);
		// Recommendation index 1 opens book id 2.
		assertEquals(2, nextStarted(a).getIntExtra("id", 0));
		GridView batch = a.findViewById(R.id.grid_recommend);
		click(a, R.id.txt_refresh);
		// Refresh must bring a new batch: still three items, but the one at index 1 is no longer
		// book 2.
		until(() -> batch.getAdapter().getCount() == 3 && ((Book) batch.getAdapter().getItem(1)).getBookId() != 2);

		offline(app);
		LocalDianActivity off = open(LocalDianActivity.class, book(7, 7, "d7"));
		// Opened while offline, the local screen shows check_network and finishes.
		assertEquals(string(R.string.check_network), latestToast());
		assertTrue(off.isFinishing());
	}

	@Test
	public void retryOfflineKeepsOneMenuAndOneSetOfReceivers() throws Exception {
		DianActivity online = open(DianActivity.class, book(1, 1, ""));
		// The first, online, open loads 5 menu items. The offline screen below must not go beyond
		// that count.
		until(() -> ((List<?>) field(online, "menuItems")).size() == 5);
		offline(app);
		DianActivity a = open(DianActivity.class, book(1, 1, ""));
		// The receivers for the position broadcast are counted before the retry, so the count
		// after it can be compared.
		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(ended(0)).size();
		click(a, 0x7f09029c);
		assertEquals(5, ((List<?>) field(a, "menuItems")).size());
		assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(ended(0)).size());
		// After the retry, the menu still holds 5 items, the receiver count is unchanged, and
		// there is no SlidingMenu nested as the first child of slidingMenu.
		assertFalse(((ViewGroup) field(a, "slidingMenu")).getChildAt(0) instanceof SlidingMenu);
	}

	@Test
	public void closedDownloadedBookNoLongerHearsCalls() throws Exception {
		fetch("d1", "clickReadBookDownload");
		ActivityController<LocalDianActivity> screen = Robolectric.buildActivity(LocalDianActivity.class, book(1, 1, "d1")).setup();
		LocalDianActivity a = screen.get();
		screen.destroy();
		shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		idleFor(10);
		// The call state changes only after destroy, and pausedPosition must still be -1.
		assertEquals(-1, a.pausedPosition);
	}

	@Test
	public void localDianPlayServicePlaysWhatItIsSent() throws Exception {
		LocalDianPlayService s = service(LocalDianPlayService.class);
		// The service is driven only by broadcasts: prepare with a "url" extra, then play, then
		// pause. The test checks its private player after each step.
		app.sendBroadcast(new Intent("dian_mediaplayer_state_prepare").putExtra("url", Backend.HOST + "/media/a1_1.wav"));
		idleFor(100);
		app.sendBroadcast(new Intent("dian_mediaplayer_state_play"));
		idleFor(100);
		assertTrue(((MediaPlayer) field(s, "player")).isPlaying());
		app.sendBroadcast(new Intent("dian_mediaplayer_state_pause"));
		idleFor(100);
		assertFalse(((MediaPlayer) field(s, "player")).isPlaying());
	}
}
