/*
 * Exercises the sign-in flows (QQ, WeChat, a stored session, mobile registration and login, and
 * the welcome screen) by clicking views found by numeric resource ids. Results are checked in
 * three places: the stub Backend.users record keyed by g.c().getUserId(), preferences read through
 * SharedPreferencesUtil, and the intent each screen starts next. Every test begins from the state
 * set in the @Before method, and state changed inside a test, such as stored preferences or the
 * WeChat install flag, carries into its later steps.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.a.a.g;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanretec.model.UserInfo2;
import com.lanretec.stub.Backend;
import com.lanretec.stub.Login;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.WelcomeActivity;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.ui.login.LoginActivity;
import com.lanretec.ui.login.MobileLoginActivity;
import com.lanretec.ui.login.PerfectLoginActivity;
import com.lanretec.util.ConfigUtil;
import com.lanretec.util.SharedPreferencesUtil;
import com.lanretec.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class LoginTest extends AppTest {

	/**
	 * The welcome screen is marked as shown so LoginActivity goes straight to login, and the
	 * static tencent field is cleared through reflection so no QQ session survives from an earlier
	 * test.
	 */
	@Before
	public void welcomeShownAndNoQqSession() throws Exception {
		ConfigUtil.getInstance().setWelcomeShowed(true);
		Field tencent = LoginActivity.class.getDeclaredField("tencent");
		tencent.setAccessible(true);
		tencent.set(null, null);
	}

	private static Object pref(String key, Object defaultValue) {
		return SharedPreferencesUtil.get(MyApplication.getInstance(), key, defaultValue);
	}

	private static void setPref(String key, Object value) {
		SharedPreferencesUtil.put(MyApplication.getInstance(), key, value);
	}

	private static LoginActivity startLogin() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Reads the stub backend record of the current user, so checks see what the screens submitted.
	 */
	private static JSONObject account() {
		return Backend.users.get(g.c().getUserId());
	}

	private static void assertStarted(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/** QQ login of a new account, then its profile: the fields the screen checks, grade and submit. */
	@Test
	public void qqLoginThenProfileCompletion() throws Exception {
		LoginActivity login = startLogin();
		login.findViewById(2131296490).performClick();
		waitFor(login::isFinishing);
		// A QQ login stores login_type 1 and an expiry in milliseconds that must lie in the
		// future.
		assertEquals(1, pref("login_type", 0));
		assertTrue((Long) pref("expires_in", 0L) > System.currentTimeMillis());
		assertEquals(1, account().getInt("accountType"));
		Intent next = nextStarted(login);
		assertStarted(PerfectLoginActivity.class, next);

		PerfectLoginActivity perfect = Robolectric.buildActivity(PerfectLoginActivity.class, next).setup().get();
		GridView grades = (GridView) perfect.findViewById(2131296509);
		waitFor(() -> grades.getAdapter() != null);
		assertEquals(6, grades.getAdapter().getCount());
		// The profile screen checks the name before the grade: an empty name gives the name toast,
		// then a name without a grade gives the grade toast.
		assertEquals(View.GONE, perfect.findViewById(2131296506).getVisibility());
		((TextView) perfect.findViewById(2131296501)).setText("");
		perfect.findViewById(2131296513).performClick();
		assertEquals(perfect.getString(R.string.login_name_empty), latestToast());
		((TextView) perfect.findViewById(2131296501)).setText("Lily");
		perfect.findViewById(2131296513).performClick();
		assertEquals(perfect.getString(R.string.login_grade_empty), latestToast());
		// The grade at position 2 is saved as gradeId 3 and read back with the name "三年级". The
		// second radio child is saved as gender 1.
		shadowOf(grades).performItemClick(2);
		((TextView) perfect.findViewById(2131296507)).setText("Sunny School");
		((RadioGroup) perfect.findViewById(2131296510)).getChildAt(1).performClick();
		perfect.findViewById(2131296513).performClick();
		waitFor(perfect::isFinishing);
		assertEquals("Lily", account().getString("nickName"));
		assertEquals("Sunny School", account().getString("schoolName"));
		assertEquals(3, account().getInt("gradeId"));
		assertEquals(1, account().getInt("gender"));
		assertEquals("三年级", g.c().getGradeName());
		assertStarted(MainActivity.class, nextStarted(perfect));
	}

	@Test
	public void weChatAnswerLogsInWithType2() throws Exception {
		// With the WeChat app reported missing, the click only shows the toast for string
		// 2131361875 and starts nothing.
		IWXAPI.wxAppInstalled = false;
		LoginActivity login = startLogin();
		login.findViewById(2131296489).performClick();
		assertEquals(login.getString(2131361875), latestToast());
		IWXAPI.wxAppInstalled = true;
		login.findViewById(2131296489).performClick();
		Intent answer = nextStarted(login);
		assertStarted(WXEntryActivity.class, answer);
		// Building WXEntryActivity from the started intent completes the login: it stores type 2
		// and a future wx_expires_in, and the next intent carries code 2.
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		waitFor(login::isFinishing);
		assertEquals(2, pref("login_type", 0));
		assertTrue((Long) pref("wx_expires_in", 0L) > System.currentTimeMillis());
		assertEquals(pref("wx_openid", ""), account().getString("openid"));
		assertEquals(2, account().getInt("accountType"));
		assertEquals(2, nextStarted(login).getIntExtra("code", -1));
	}

	@Test
	public void storedLoginIsResumedUntilItExpires() throws Exception {
		// A QQ session that expires one hour (3600000 ms) from now is resumed without a click, and
		// its stored openid "RESUMED" reaches the backend.
		setPref("login_type", 1);
		setPref("access_token", "token");
		setPref("openid", "RESUMED");
		setPref("expires_in", System.currentTimeMillis() + 3600000);
		LoginActivity qq = startLogin();
		waitFor(qq::isFinishing);
		assertEquals("RESUMED", account().getString("openid"));
		assertStarted(PerfectLoginActivity.class, nextStarted(qq));

		setPref("login_type", 2);
		setPref("wx_openid", "x");
		setPref("wx_expires_in", System.currentTimeMillis() + 3600000);
		// A WeChat session that is still valid makes the screen start nothing. Once its expiry is
		// one second in the past, WXEntryActivity is started again.
		assertNull(nextStarted(startLogin()));
		setPref("wx_expires_in", System.currentTimeMillis() - 1000);
		assertStarted(WXEntryActivity.class, nextStarted(startLogin()));
	}

	/** Registering a number with its code through the profile screen, then logging in with it. */
	@Test
	public void mobileRegisterAndLogin() throws Exception {
		MobileLoginActivity mobile = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		TextView phone = (TextView) mobile.findViewById(2131296497);
		// A seven-digit number is rejected with the invalid-number toast, and an eleven-digit one
		// is accepted.
		phone.setText("1370000");
		((TextView) mobile.findViewById(2131296502)).setText("secret");
		mobile.findViewById(2131296504).performClick();
		assertEquals(mobile.getString(R.string.login_mobile_invalid), latestToast());
		phone.setText("13700000007");
		// For an unknown number, login reports it as unregistered, while the other button opens
		// PerfectLoginActivity to register it.
		mobile.findViewById(2131296503).performClick();
		waitFor(() -> "该手机号尚未注册".equals(latestToast()));
		mobile.findViewById(2131296504).performClick();
		Intent register = nextStarted(mobile);
		assertStarted(PerfectLoginActivity.class, register);

		PerfectLoginActivity perfect = Robolectric.buildActivity(PerfectLoginActivity.class, register).setup().get();
		// When registering, the number is prefilled into the name field, and submitting without a
		// code shows the empty-code toast.
		assertEquals(View.GONE, perfect.findViewById(2131296499).getVisibility());
		assertEquals("13700000007", ((TextView) perfect.findViewById(2131296501)).getText().toString());
		perfect.findViewById(2131296513).performClick();
		assertEquals(perfect.getString(R.string.login_code_empty), latestToast());
		// Requesting a code stores it in Login.codes and disables the request button, and the
		// label shows a count of seconds such as "60秒".
		perfect.findViewById(2131296366).performClick();
		waitFor(() -> Login.codes.containsKey("13700000007"));
		assertFalse(perfect.findViewById(2131296366).isEnabled());
		assertTrue(((TextView) perfect.findViewById(2131296367)).getText().toString().matches("\\d+秒"));
		((TextView) perfect.findViewById(R.id.code_input)).setText(Login.codes.get("13700000007"));
		perfect.findViewById(2131296513).performClick();
		waitFor(perfect::isFinishing);
		// A mobile registration creates an account of type 3.
		assertEquals(3, account().getInt("accountType"));

		// An empty UserInfo2 is passed to g.a before the second login, so the mobile number read
		// back from g.c() must come from that login.
		g.a(new UserInfo2());
		MobileLoginActivity again = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		((TextView) again.findViewById(2131296497)).setText("13700000007");
		((TextView) again.findViewById(2131296502)).setText("secret");
		again.findViewById(2131296503).performClick();
		waitFor(again::isFinishing);
		assertEquals("13700000007", g.c().getMobile());
		assertStarted(MainActivity.class, nextStarted(again));
		MobileLoginActivity back = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
		// On a fresh mobile screen, this button finishes the screen at once.
		back.findViewById(2131296361).performClick();
		assertTrue(back.isFinishing());
	}

	@Test
	public void welcomeBeforeLoginThenMainScreen() {
		// With the welcome flag cleared, LoginActivity finishes immediately and starts
		// WelcomeActivity instead.
		ConfigUtil.getInstance().setWelcomeShowed(false);
		LoginActivity login = startLogin();
		assertTrue(login.isFinishing());
		Intent next = nextStarted(login);
		assertStarted(WelcomeActivity.class, next);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
		((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(2, false);
		idleFor(100);
		welcome.findViewById(R.id.image_btn_entry).performClick();
		assertStarted(MainActivity.class, nextStarted(welcome));
	}
}
