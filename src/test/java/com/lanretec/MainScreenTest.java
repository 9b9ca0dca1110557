/*
 * Robolectric tests that drive MainActivity through its bottom tabs, the broadcasts it sends when
 * it starts, the broadcasts it reacts to, and its back-key handling. Each test builds a fresh
 * activity with Robolectric.setupActivity, so create, start and resume have all run before the
 * first assertion. The helpers labelColor and shown read state from the activity's views and its
 * support fragment manager. The helpers has and find search the intents that the application has
 * broadcast, matching on action.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.a.a.g;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanretec.model.UserInfo2;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.ui.fragment.DiscoverFragment;
import com.lanretec.ui.fragment.MainFragment;
import com.lanretec.util.NetworkUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class MainScreenTest extends AppTest {

	/**
	 * getCurrentTextColor returns the resolved colour int, so the result can be compared directly
	 * with the int read from the main_red resource.
	 */
	private static int labelColor(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getCurrentTextColor();
	}

	/**
	 * Every tab fragment sits in the container with id mainFragment, and only the selected one is
	 * not hidden. This returns the first unhidden fragment, or null if none is shown.
	 */
	private static Fragment shown(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.mainFragment && !f.isHidden()) return f;
		}
		return null;
	}

	@Test
	public void tabsShowTheirFragmentCreatedOnce() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		int red = main.getResources().getColor(R.color.main_red);
		assertEquals(red, labelColor(main, R.id.main_tab_label));
		Fragment home = shown(main);
		assertTrue(home instanceof MainFragment);

		main.findViewById(R.id.discover_tab).performClick();
		idleFor(100);
		assertEquals(red, labelColor(main, R.id.discover_tab_label));
		assertFalse(red == labelColor(main, R.id.main_tab_label));
		assertTrue(shown(main) instanceof DiscoverFragment);

		main.findViewById(R.id.main_tab).performClick();
		idleFor(100);
		// assertSame shows that returning to the first tab reuses the original MainFragment
		// instead of building a new one.
		assertSame(home, shown(main));
		int tabs = 0;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.mainFragment) tabs++;
		}
		// Exactly two fragments in the container means each tab visited (home and discover) was
		// created once and no duplicate was added on the way back.
		assertEquals(2, tabs);
	}

	@Test
	public void startAsksForLatestBooksThenStartsTheEyeTimer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The "minute" preference holds seconds despite its name: 30 * 60 = 1800 is stored here
		// and must come back unchanged as the timer's "time" extra.
		NetworkUtils.setPreference(app, "minute", 30 * 60);
		UserInfo2 user = new UserInfo2();
		user.setUserId(4242);
		g.a(user);
		Robolectric.setupActivity(MainActivity.class);
		// The order is checked. The bookshelf update broadcast must appear while the eye timer
		// broadcast has not been sent yet, and the timer broadcast only shows up after a further
		// 3000 ms.
		waitFor(() -> has(shadowOf(app).getBroadcastIntents(), "action_update_bookshelf"));
		assertFalse(has(shadowOf(app).getBroadcastIntents(), "protect_eye_timer_start"));
		idleFor(3000);
		Intent timer = find(shadowOf(app).getBroadcastIntents(), "protect_eye_timer_start");
		assertEquals(30 * 60, timer.getIntExtra("time", 0));
	}

	@Test
	public void receiversHandleLogoutRedPointAndShare() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		int red = main.getResources().getColor(R.color.main_red);
		main.findViewById(R.id.bbs_tab).performClick();
		idleFor(100);
		// The dismiss broadcast is sent after the bbs tab has been opened, and the tip icon on
		// that tab must then be GONE.
		main.sendBroadcast(new Intent("action_bbs_red_point_dismiss"));
		idleFor(100);
		assertEquals(View.GONE, main.findViewById(R.id.fragment_bbs_tips_icon).getVisibility());

		main.sendBroadcast(new Intent("logout"));
		idleFor(100);
		// After the logout broadcast the home tab label is red again, so logout sends the activity
		// back to the first tab.
		assertEquals(red, labelColor(main, R.id.main_tab_label));

		main.sendBroadcast(new Intent("action_post_share_info").putExtra("title", "A post").putExtra("content", "text"));
		idleFor(100);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backLeavesEditModeFirstThenNeedsTwoPresses() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		MainFragment home = (MainFragment) shown(main);
		waitFor(() -> home.mainAdapter != null);
		// Setting the adapter's mIsEdit flag directly puts the home screen into edit mode without
		// going through its UI.
		home.mainAdapter.mIsEdit = true;
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.mainAdapter.mIsEdit);
		// While edit mode is on, the first back press only leaves edit mode and must not show the
		// back_press toast.
		assertFalse(main.getString(R.string.back_press).equals(latestToast()));

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.back_press), latestToast());
		// The second press only shows the back_press toast. The activity finishes only on the
		// third press, which comes straight after it.
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	private static boolean has(List<Intent> intents, String action) {
		return find(intents, action) != null;
	}

	/**
	 * Returns the first intent with the given action, or null. Calling equals on the action
	 * argument keeps intents that have a null action from throwing.
	 */
	private static Intent find(List<Intent> intents, String action) {
		for (Intent i : intents) {
			if (action.equals(i.getAction())) return i;
		}
		return null;
	}
}
