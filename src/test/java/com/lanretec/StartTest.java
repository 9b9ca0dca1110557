/*
 * Checks the app's first screens under Robolectric: where loading routes for each network and
 * saved-login state, that the offline screen reloads only with a network, and that the welcome
 * pages track the pager and enter the app. Saved preferences and network state persist within a
 * test, so each step builds on the ones before it.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.lanretec.ui.LoadingActivity;
import com.lanretec.ui.NoIntentActivity;
import com.lanretec.ui.R;
import com.lanretec.ui.WebViewActivity;
import com.lanretec.ui.WelcomeActivity;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.util.ConfigUtil;
import com.lanretec.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class StartTest extends AppTest {

	/**
	 * Nothing here turns the network back on, so it stays off for the rest of the test.
	 */
	private static void networkOff() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/**
	 * The two asserts pin the handover to after idleFor(1900) and by 2100 in total, so the check
	 * fails if routing moves earlier or later.
	 */
	private static String routeAfterLoading() {
		LoadingActivity loading = Robolectric.setupActivity(LoadingActivity.class);
		idleFor(1900);
		assertTrue(!loading.isFinishing());
		idleFor(200);
		assertTrue(loading.isFinishing());
		return nextStarted(loading).getComponent().getClassName();
	}

	@Test
	public void startRoutesByNetworkAndSavedLogin() {
		assertEquals(MainActivity.class.getName(), routeAfterLoading());

		// Setting login_type 1 with expires_in one minute ahead counts as a live login; expires_in
		// stores an absolute time in milliseconds, not a length.
		SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "login_type", 1);
		SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "expires_in", System.currentTimeMillis() + 60000);
		assertEquals(WebViewActivity.class.getName(), routeAfterLoading());

		// Now minus 1 is already past, so the login is expired and the route falls back to
		// MainActivity.
		SharedPreferencesUtil.put(RuntimeEnvironment.getApplication(), "expires_in", System.currentTimeMillis() - 1);
		assertEquals(MainActivity.class.getName(), routeAfterLoading());

		// This step must stay last: with no network the route is NoIntentActivity.
		networkOff();
		assertEquals(NoIntentActivity.class.getName(), routeAfterLoading());
	}

	@Test
	public void offlineScreenReloadsOnlyWithNetwork() {
		NoIntentActivity offline = Robolectric.setupActivity(NoIntentActivity.class);
		networkOff();
		offline.findViewById(R.id.btn_nointent_reload).performClick();
		assertEquals(offline.getString(R.string.no_intent_reload_error_msg), latestToast());
		assertTrue(!offline.isFinishing());

		ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is both available and connected, which is what lets the second click restart
		// loading.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
		offline.findViewById(R.id.btn_nointent_reload).performClick();
		assertEquals(LoadingActivity.class.getName(), nextStarted(offline).getComponent().getClassName());
		assertTrue(offline.isFinishing());
	}

	@Test
	public void welcomePagesMoveTheirPointAndEnterTheApp() {
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		// The flag is set just by creating the screen, before any page is seen.
		assertTrue(ConfigUtil.getInstance().isWelcomeShowed());
		ViewGroup points = welcome.findViewById(R.id.points);
		ViewPager pager = welcome.findViewById(R.id.viewpager);
		assertEquals(3, points.getChildCount());
		assertTrue(points.getChildAt(0).isSelected());
		pager.setCurrentItem(2);
		assertTrue(points.getChildAt(2).isSelected() && !points.getChildAt(0).isSelected());
		welcome.findViewById(R.id.image_btn_entry).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}
}
