/*
 * Robolectric tests for the Me tab and the account screens reached from it: profile editing,
 * school search, mobile binding, password change and reset, account closing, points and sign-in
 * records. Each test first registers a user through login or by passing a UserInfo2 to
 * android.support.a.a.g.a. It then drives screens with clicks, typed text and results sent back to
 * activities. It checks both the on-screen text and the JSON stored in Backend.users. Verification
 * codes are read back from Me.codes, so the tests can type the code that was actually issued.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.model.UserInfo2;
import com.lanretec.stub.Backend;
import com.lanretec.stub.Me;
import com.lanretec.ui.fragment.MeFragment;
import com.lanretec.ui.me.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MeTest extends AppTest {

	/** An account in the backend, logged in on the app. */
	private static void login(int id, String mobile, String password) throws Exception {
		// The backend JSON and the UserInfo2 share the same id, nickname, mobile and 10 points, so
		// a value read off the screen can be compared with the backend value. The password is set
		// only on the backend side.
		Backend.users.put(id, new JSONObject().put("userId", id).put("nickName", "Kid").put("mobile", mobile)
				.put("password", password).put("integral", 10));
		UserInfo2 user = new UserInfo2();
		user.setUserId(id);
		user.setNickName("Kid");
		user.setMobile(mobile);
		user.setIntegral(10);
		android.support.a.a.g.a(user);
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// buildActivity(...).setup() takes the activity through create, start and resume, so its
		// views can be looked up as soon as this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static View popupView(int id) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Looks the view up in the latest popup the application has shown, and returns null while
		// no popup exists, so it can be polled until a popup opens.
		return popup == null ? null : popup.getContentView().findViewById(id);
	}

	private static ListView list(Activity activity, int id) {
		// Counts and item clicks must go to the inner ListView from getRefreshableView, not to the
		// PullToRefreshListView that wraps it.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	private static void pullUp(Activity activity, int id) {
		// Selecting the last row scrolls the list to its bottom. Without that, the drag below
		// would not be read as a pull for the next page.
		list(activity, id).setSelection(list(activity, id).getCount() - 1);
		idleFor(100);
		View view = activity.findViewById(id);
		long now = SystemClock.uptimeMillis();
		// Down at y = 300 and up at y = 20 is a 280-pixel upward drag at the list's end, which is
		// what asks the list for its next page.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 20, 0));
	}

	private static String started(Activity activity) {
		// Returns the class name of the next activity recorded as started from this activity.
		return nextStarted(activity).getComponent().getClassName();
	}

	@Test
	public void meTabShowsPointsSignsInOnceADayAndOpensItsRows() throws Exception {
		login(71, "13800000071", "");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// MeFragment is placed in a bare FragmentActivity under android.R.id.content, and
		// commitNow attaches it at once so its views can be found on the next line.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
		View signIn = host.findViewById(R.id.fragment_me_attendance);
		// The total starts at 10, the integral given in login, and the sign-in button must be
		// visible before it is clicked.
		waitFor(() -> text(host, R.id.fragment_me_all).equals("10") && signIn.getVisibility() == View.VISIBLE);
		assertEquals("Kid", text(host, R.id.fragment_me_name));

		signIn.performClick();
		// One sign-in adds 5 points, 10 to 15, and the button is then disabled.
		waitFor(() -> text(host, R.id.fragment_me_all).equals("15"));
		assertFalse(signIn.isEnabled());
		signIn.performClick();
		waitFor(() -> "今天已经签到过了".equals(latestToast()));
		// The second attempt on the same day only brings the already-signed toast, and the backend
		// total stays at 15.
		assertEquals(15, Backend.users.get(71).getInt("integral"));

		// rows and screens are parallel arrays: clicking rows[i] must start screens[i].
		int[] rows = {R.id.fragment_me_info, R.id.fragment_me_download, R.id.fragment_me_fav, R.id.fragment_me_common, R.id.fragment_me_settings};
		Class<?>[] screens = {InfoActivity.class, MyDownloadActivity.class, FavoritesActivity.class, CommonActivity.class, SettingActivity.class};
		for (int i = 0; i < rows.length; i++) {
			host.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), started(host));
		}
	}

	@Test
	public void meTabMasksAShortNumberAndOpensTheMemberPage() throws Exception {
		UserInfo2 user = new UserInfo2();
		// With only the short mobile "12345" set, the name shows as "****", both in the Me tab and
		// in the profile screen.
		user.setMobile("12345");
		android.support.a.a.g.a(user);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
		assertEquals("****", text(host, R.id.fragment_me_name));
		assertEquals("****", text(start(InfoActivity.class, null), 2131296465));
		host.findViewById(R.id.fragment_me_vip).performClick();
		Intent member = nextStarted(host);
		assertEquals(com.lanretec.ui.discover.DiscoverWebView.class.getName(), member.getComponent().getClassName());
		// The member row opens DiscoverWebView and passes the lanretec_member_url string as the
		// "url" extra.
		assertEquals(host.getString(R.string.lanretec_member_url), member.getStringExtra("url"));
	}

	@Test
	public void profileSavesNameGenderGradeAndAvatarAndOpensItsRows() throws Exception {
		login(72, "13800000072", "secret1");
		InfoActivity info = start(InfoActivity.class, null);
		// The mobile 13800000072 is masked as 138****0072: the first three and last four digits
		// are kept and the middle four are starred.
		assertEquals("138****0072", text(info, 2131296465));
		info.findViewById(2131296449).performClick();
		((EditText) popupView(2131296955)).setText("");
		popupView(2131296370).performClick();
		// An empty nickname is rejected with a toast. The second attempt with "Max" updates both
		// the screen and the backend.
		waitFor(() -> "请输入昵称".equals(latestToast()));
		info.findViewById(2131296449).performClick();
		((EditText) popupView(2131296955)).setText("Max");
		popupView(2131296370).performClick();
		waitFor(() -> text(info, 2131296450).equals("Max"));
		assertEquals("Max", Backend.users.get(72).getString("nickName"));

		info.findViewById(2131296458).performClick();
		((RadioGroup) popupView(2131296510)).check(2131296512);
		popupView(2131296370).performClick();
		waitFor(() -> text(info, 2131296459).equals(info.getString(2131361919)));
		// Checking that radio button saves gender 1 to the backend, and the label then shows the
		// matching string resource.
		assertEquals(1, Backend.users.get(72).getInt("gender"));

		info.findViewById(2131296446).performClick();
		popupView(2131296954).performClick();
		// The picker result carries a content URI, and the screen must answer it by starting the
		// standard camera CROP action.
		shadowOf(info).receiveResult(nextStarted(info), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = nextStarted(info);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries a 4 x 4 bitmap under "data". After the upload, the avatar held
		// by g.c() must equal the one stored in the backend.
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		waitFor(() -> android.support.a.a.g.c().getAvatar() != null);
		assertEquals(android.support.a.a.g.c().getAvatar(), Backend.users.get(72).getString("avatar"));

		// Parallel arrays again: rows[i] must open screens[i].
		int[] rows = {2131296452, 2131296461, 2131296469, 2131296472};
		Class<?>[] screens = {SchoolSearchActivity.class, IntegralInfoActivity.class, BindingMobileActivity.class, UpdatePwdActivity.class};
		for (int i = 0; i < rows.length; i++) {
			info.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), started(info));
		}
	}

	@Test
	public void profileSavesTheGradeChosenInItsPopup() throws Exception {
		login(78, "13800000078", "secret1");
		InfoActivity info = start(InfoActivity.class, null);
		info.findViewById(2131296455).performClick();
		waitFor(() -> popupView(2131296509) != null);
		((GridView) popupView(2131296509)).performItemClick(null, 2, 0);
		popupView(2131296370).performClick();
		waitFor(() -> text(info, 2131296453).equals("三年级"));
		assertEquals(3, Backend.users.get(78).getInt("gradeId"));
	}

	@Test
	public void schoolIsFoundByKeywordOrByItsRegionAndSaved() throws Exception {
		login(73, "13800000073", "secret1");
		SchoolSearchActivity search = start(SchoolSearchActivity.class, null);
		ListView results = list(search, R.id.searchListView);
		// Before anything is typed the list shows both schools. Typing the keyword narrows it to
		// one, and clicking that school saves it and goes back to InfoActivity.
		waitFor(() -> results.getCount() == 2);
		type(search, R.id.searchEditText, "山丘");
		waitFor(() -> results.getCount() == 1);
		results.performItemClick(null, 0, 0);
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		assertEquals(InfoActivity.class.getName(), started(search));
		assertEquals("山丘小学", Backend.users.get(73).getString("schoolName"));

		// Region browsing runs city, county, school list. Region 1 lists two areas, and the first
		// one passes regionId 11 on to the county screen.
		SchoolInCityActivity city = start(SchoolInCityActivity.class, new Intent().putExtra("regionId", 1));
		waitFor(() -> list(city, R.id.areaListView).getCount() == 2);
		list(city, R.id.areaListView).performItemClick(null, 0, 0);
		Intent toCounty = nextStarted(city);
		assertEquals(11, toCounty.getIntExtra("regionId", 0));
		// Each captured start intent is passed straight to start, so the extras that screen needs
		// are carried from one level to the next.
		SchoolInCountyActivity county = start(SchoolInCountyActivity.class, toCounty);
		waitFor(() -> list(county, R.id.areaListView).getCount() == 2);
		list(county, R.id.areaListView).performItemClick(null, 0, 0);
		SchoolActivity schools = start(SchoolActivity.class, nextStarted(county));
		ListView page = list(schools, R.id.searchListView);
		// The school list shows 5 entries on its first page. The pull loads a sixth, and clicking
		// index 5 saves that school.
		waitFor(() -> page.getCount() == 5);
		pullUp(schools, R.id.searchListView);
		waitFor(() -> page.getCount() == 6);
		page.performItemClick(null, 5, 0);
		waitFor(() -> "老城第六小学".equals(Backend.users.get(73).optString("schoolName")));
	}

	@Test
	public void mobileIsBoundWithItsCodeAndThePasswordChanged() throws Exception {
		// The user logs in with an empty mobile so the binding screen starts unbound. Submitting
		// with nothing filled in shows the toast for string 2131361925 straight away.
		login(74, "", "");
		BindingMobileActivity bind = start(BindingMobileActivity.class, null);
		bind.findViewById(2131296370).performClick();
		assertEquals(bind.getString(2131361925), latestToast());
		type(bind, 2131296364, "13900000074");
		bind.findViewById(2131296366).performClick();
		waitFor(() -> Me.codes.containsKey("13900000074"));
		// Once a code has been issued for the number, the view 2131296367 becomes visible.
		assertEquals(View.VISIBLE, bind.findViewById(2131296367).getVisibility());
		type(bind, 2131296365, Me.codes.get("13900000074"));
		type(bind, 2131296368, "secret1");
		type(bind, 2131296369, "secret1");
		bind.findViewById(2131296370).performClick();
		waitFor(bind::isFinishing);
		// A successful bind finishes the screen, returns the bound number to the caller under
		// "mobile" and stores the new password.
		assertEquals("13900000074", shadowOf(bind).getResultIntent().getStringExtra("mobile"));
		assertEquals("secret1", Backend.users.get(74).getString("password"));

		UpdatePwdActivity update = start(UpdatePwdActivity.class, null);
		type(update, R.id.update_old_pwd, "wrong11");
		type(update, R.id.update_new_pwd, "secret2");
		type(update, R.id.update_confirm_pwd, "secret3");
		update.findViewById(R.id.update_pwd_ok).performClick();
		// A confirmation that does not match is rejected by the screen itself. The toast appears
		// with no wait, before any request is made.
		assertEquals(update.getString(2131362165), latestToast());
		type(update, R.id.update_confirm_pwd, "secret2");
		update.findViewById(R.id.update_pwd_ok).performClick();
		// A wrong old password gets past the local check but is refused by the backend, so the
		// test has to wait for that toast.
		waitFor(() -> "原密码错误".equals(latestToast()));
		type(update, R.id.update_old_pwd, "secret1");
		update.findViewById(R.id.update_pwd_ok).performClick();
		waitFor(update::isFinishing);
		assertEquals("secret2", Backend.users.get(74).getString("password"));
	}

	@Test
	public void passwordIsResetAndTheAccountClosedWithTheirCodes() throws Exception {
		login(75, "13900000075", "secret1");
		// Started with type 1 and a mobile extra, the screen resets the password. Submitting
		// without a code shows code_empty first.
		LogoutActivity reset = start(LogoutActivity.class, new Intent().putExtra("type", 1).putExtra("mobile", "13900000075"));
		reset.findViewById(R.id.getVerificationCodeButton).performClick();
		waitFor(() -> Me.codes.containsKey("13900000075"));
		reset.findViewById(R.id.submitButton).performClick();
		assertEquals(reset.getString(R.string.code_empty), latestToast());
		type(reset, R.id.logoutCodeEditText, Me.codes.get("13900000075"));
		type(reset, R.id.logoutPasswordEditText, "newpass");
		type(reset, R.id.logoutPasswordConfirmEditText, "newpass");
		reset.findViewById(R.id.submitButton).performClick();
		waitFor(reset::isFinishing);
		assertEquals("newpass", Backend.users.get(75).getString("password"));

		LogoutActivity close = start(LogoutActivity.class, null);
		// Started with no extras, the screen fills in the logged-in mobile, and a successful
		// submit closes the account.
		assertEquals("13900000075", text(close, R.id.logoutUserNameEditText));
		close.findViewById(R.id.getVerificationCodeButton).performClick();
		waitFor(() -> Me.codes.containsKey("13900000075"));
		type(close, R.id.logoutCodeEditText, Me.codes.get("13900000075"));
		type(close, R.id.logoutPasswordEditText, "newpass");
		type(close, R.id.logoutPasswordConfirmEditText, "newpass");
		close.findViewById(R.id.submitButton).performClick();
		waitFor(close::isFinishing);
		assertFalse(Backend.users.containsKey(75));
		// Closing the account removes the backend entry and leaves g.c() with user id 0.
		assertEquals(0, android.support.a.a.g.c().getUserId());
	}

	@Test
	public void pointsAndSignInRecordsArePagedAndSigningInAddsOne() throws Exception {
		login(76, "13800000076", "secret1");
		// Six extra "post" records are added for this user. The first page shows 5 and the pull
		// loads the sixth, while the shown total stays at 10.
		for (int i = 0; i < 6; i++) Me.earn(76, "post");
		IntegralInfoActivity points = start(IntegralInfoActivity.class, null);
		assertEquals("10", text(points, 2131296590));
		ListView records = list(points, 2131296592);
		waitFor(() -> records.getCount() == 5);
		pullUp(points, 2131296592);
		waitFor(() -> records.getCount() == 6);
		points.findViewById(2131296588).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The dialog's first list item must be the daily sign-in entry worth +5.
		assertEquals("每日签到 +5", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));

		SignInfoActivity signs = start(SignInfoActivity.class, null);
		ListView list = list(signs, R.id.lst_activity_signinfo);
		signs.findViewById(R.id.btn_sign_activity_signfinfo).performClick();
		waitFor(() -> list.getCount() == 1);
		// After one sign-in the record list holds one entry and the total reads 27. A second click
		// on the same day only brings the already-signed toast.
		assertEquals("27", text(signs, R.id.txt_points_activity_signinfo));
		signs.findViewById(R.id.btn_sign_activity_signfinfo).performClick();
		waitFor(() -> "今天已经签到过了".equals(latestToast()));
	}
}
