/*
 * Drives the forum screens in Robolectric against the backend: the NewBbsFragment tabs,
 * CommentNewActivity's post page, PlateActivity's plate lists, ImageBrowerActivity and
 * TabMyPostFragment. Tests act through clicks, long-press listeners, popups and synthetic touches,
 * then wait on list counts or item fields, because results arrive asynchronously.
 * ForumCommentPageTest also uses the static helpers login, remake and pullUp. Most tests log in
 * their own user id, so posts, praises and follows made by one test are tied to that id.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.bean.Plate;
import com.lanretec.model.Post;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.bbs.CommentNewActivity;
import com.lanretec.ui.bbs.ImageBrowerActivity;
import com.lanretec.ui.bbs.PlateActivity;
import com.lanretec.ui.fragment.AttentionPlateFragment;
import com.lanretec.ui.fragment.NewBbsFragment;
import com.lanretec.ui.fragment.NoAttentionPlateFragment;
import com.lanretec.ui.fragment.PlateFragment;
import com.lanretec.ui.fragment.TabMyPostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class ForumTest extends AppTest {

	/**
	 * Builds a UserInfo2 whose only set field is the id and hands it to g.a. Tests that post,
	 * praise or follow call this first.
	 */
	static void login(int id) throws Exception {
		UserInfo2 user = new UserInfo2();
		user.setUserId(id);
		android.support.a.a.g.a(user);
	}

	private static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow makes the fragment's view exist by the time host returns, so callers can query
		// it at once.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return activity;
	}

	/**
	 * The id must belong to a PullToRefreshListView; the inner ListView is returned because it is
	 * the one holding the adapter and items.
	 */
	private static ListView list(Fragment fragment, int id) {
		return ((PullToRefreshListView) fragment.getView().findViewById(id)).getRefreshableView();
	}

	private static ListView tab(FragmentActivity activity, int pager, int position) throws Exception {
		// The pager's pages are children of the first top-level fragment, so their tags are looked
		// up in that fragment's child manager.
		FragmentManager manager = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Pages are
		// added only when the pager instantiates them, so the lookup waits. For example, position
		// 1 of fragment_bbs_viewpager is the hot tab.
		waitFor(() -> manager.findFragmentByTag("android:switcher:" + pager + ":" + position) != null);
		return list(manager.findFragmentByTag("android:switcher:" + pager + ":" + position), R.id.fragment_tab_bbs_list);
	}

	/** Destroys the fragment's view and makes it anew, the fragment itself kept. */
	static void remake(FragmentManager manager, Fragment fragment) {
		// Each commitNow runs right away, so the view is already destroyed before attach, and
		// already made again when remake returns.
		manager.beginTransaction().detach(fragment).commitNow();
		manager.beginTransaction().attach(fragment).commitNow();
	}

	/** Drags the list up past its end, which loads the next page. */
	static void pullUp(ListView list) {
		// Selecting the last row scrolls the list to its end, so the drag below counts as a pull
		// from the bottom; idleFor(100) lets that scroll settle first.
		list.setSelection(list.getCount() - 1);
		idleFor(100);
		// The touches go to the list's parent, the pull-to-refresh wrapper, which takes the drag
		// instead of the list.
		View frame = (View) list.getParent();
		// DOWN at y 400 and UP at y 0 make a 400-pixel upward drag, which is enough to trigger
		// loading the next page.
		frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 400, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/**
	 * Scans every position and casts each item to Post. It returns the first index whose title
	 * matches, or -1 if none does, which is why callers test >= 0 or < 0.
	 */
	private static int find(ListView list, String title) {
		for (int i = 0; i < list.getCount(); i++) {
			if (((Post) list.getItemAtPosition(i)).getTitle().equals(title)) {
				return i;
			}
		}
		return -1;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void forumTabListsSearchesAndRings() throws Exception {
		login(101);
		FragmentActivity activity = host(new NewBbsFragment());
		ListView latest = tab(activity, R.id.fragment_bbs_viewpager, 0);
		// The latest tab's first page has five posts.
		waitFor(() -> latest.getCount() == 5);
		assertEquals("欢迎来到论坛", ((Post) latest.getItemAtPosition(0)).getTitle());
		// A click with a null view still goes to the item listener, which starts the post page
		// with themeId "1" for row 0.
		latest.performItemClick(null, 0, 0);
		assertEquals("1", nextStarted(activity).getStringExtra("themeId"));
		latest.getOnItemLongClickListener().onItemLongClick(latest, null, 0, 0);
		// For user 101, long-pressing row 0 must open no alert dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
		// The hot tab is page 1 of the same pager, and it loads its own list of five posts.
		ListView hot = tab(activity, R.id.fragment_bbs_viewpager, 1);
		waitFor(() -> hot.getCount() == 5);
		assertEquals("你们每天读多久？", ((Post) hot.getItemAtPosition(0)).getTitle());

		View bell = activity.findViewById(R.id.fragment_bbs_tips_icon);
		// The bell is shown only after an asynchronous check, so the test waits for it before
		// clicking the bottom bar.
		waitFor(() -> bell.getVisibility() == View.VISIBLE);
		activity.findViewById(R.id.fragment_bbs_bottombar).performClick();
		assertEquals(View.GONE, bell.getVisibility());
		// get(0) assumes the dismiss broadcast is the first one sent in this test.
		assertEquals("action_bbs_red_point_dismiss", shadowOf(RuntimeEnvironment.application).getBroadcastIntents().get(0).getAction());

		activity.findViewById(R.id.fragment_bbs_search_btn).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bbs_search_bar).getVisibility());
		((EditText) activity.findViewById(R.id.fragment_bbs_search_edit)).setText("小猪");
		// The search results replace the latest tab's contents, which narrow from five posts to
		// the one matching post.
		activity.findViewById(R.id.fragment_bbs_search_inner_layout).performClick();
		waitFor(() -> latest.getCount() == 1);
		assertEquals("一个关于小猪的故事", ((Post) latest.getItemAtPosition(0)).getTitle());
	}

	@Test
	public void forumListsShowAgainWhenTheirViewsAreMadeAnew() throws Exception {
		login(101);
		NewBbsFragment forum = new NewBbsFragment();
		FragmentActivity activity = host(forum);
		ListView latest = tab(activity, R.id.fragment_bbs_viewpager, 0);
		waitFor(() -> latest.getCount() == 5);
		pullUp(latest);
		// The pull loads a second page of two posts: 5 become 7.
		waitFor(() -> latest.getCount() == 7);
		TabMyPostFragment posted = new TabMyPostFragment(0);
		// A TabMyPostFragment is added to the same container, so both fragments are remade side by
		// side on the next lines.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, posted).commitNow();
		remake(activity.getSupportFragmentManager(), forum);
		remake(activity.getSupportFragmentManager(), posted);
		ViewGroup pager = (ViewGroup) forum.getView().findViewById(R.id.fragment_bbs_viewpager);
		// Once the forum view is made again, its pager must rebuild all three pages, and each
		// page's list must get an adapter back.
		waitFor(() -> pager.getChildCount() == 3);
		for (int i = 0; i < 3; i++) {
			assertNotNull(((PullToRefreshListView) pager.getChildAt(i).findViewById(R.id.fragment_tab_bbs_list)).getRefreshableView().getAdapter());
		}
		ListView first = tab(activity, R.id.fragment_bbs_viewpager, 0);
		// The first tab of the remade forum shows only the first page, 5 posts, not the 7 it held
		// before.
		waitFor(() -> first.getCount() == 5);
		// After the remakes exactly three receivers listen for "bbs_dialog_del", so making views
		// again does not add to that count.
		assertEquals(3, shadowOf(RuntimeEnvironment.application).getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction("bbs_dialog_del")).count());
		assertNotNull(list(posted, 2131296654).getAdapter());
	}

	@Test
	public void offlineForumTabRetries() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.application.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app sees being offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		FragmentActivity activity = host(new NewBbsFragment());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_bbs_error).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.fragment_bbs_content).getVisibility());
		// No earlier network info was saved in this test, so a connected Wi-Fi NetworkInfo is
		// built for the retry.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		activity.findViewById(R.id.error_retry_btn).performClick();
		// Retry must switch the content back without waiting for any load.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_bbs_content).getVisibility());
	}

	@Test
	public void sortTabsEmptyTheListBeforeTheNewOrderArrives() throws Exception {
		login(203);
		Intent intent = new Intent(RuntimeEnvironment.application, CommentNewActivity.class).putExtra("themeId", "3");
		CommentNewActivity activity = Robolectric.buildActivity(CommentNewActivity.class, intent).setup().get();
		ListView replies = ((PullToRefreshListView) activity.findViewById(R.id.comment_listview)).getRefreshableView();
		// Each pass first waits for at least two rows, then clicks a sort tab. Right after the
		// click, the count must equal the header count alone, which means zero data rows are left
		// while the new order loads.
		for (int tab : new int[] { R.id.order_three, R.id.order_one }) {
			waitFor(() -> replies.getCount() >= 2);
			activity.findViewById(tab).performClick();
			assertEquals(replies.getHeaderViewsCount(), replies.getCount());
		}
	}

	@Test
	public void postPageRepliesFollowsPraisesAndShares() throws Exception {
		login(202);
		// The post's text, author and picture arrive as extras, so the header can show the content
		// before any reply loads.
		Intent intent = new Intent(RuntimeEnvironment.application, CommentNewActivity.class).putExtra("themeId", "3").putExtra("userId", 102)
				.putExtra("content", "我们晚饭后读二十分钟。").putExtra("picThree", "http://m.storyapp.example/pic/1.png");
		CommentNewActivity activity = Robolectric.buildActivity(CommentNewActivity.class, intent).setup().get();
		ListView replies = ((PullToRefreshListView) activity.findViewById(R.id.comment_listview)).getRefreshableView();
		waitFor(() -> replies.getCount() >= 3);
		assertEquals("我们晚饭后读二十分钟。", text(activity.getWindow().getDecorView(), R.id.comment_content_label));

		activity.findViewById(R.id.reply_bar).performClick();
		// The reply bar opens the input; sending it empty only toasts replyhint.
		activity.findViewById(R.id.send_comment_panel).performClick();
		assertEquals(activity.getString(R.string.replyhint), latestToast());
		// The count is taken before sending, so the new reply is expected at adapter position
		// count, the last one, once the list grows by one.
		int count = replies.getCount();
		((EditText) activity.findViewById(R.id.reply_input)).setText("We read at bedtime");
		activity.findViewById(R.id.send_comment_panel).performClick();
		waitFor(() -> replies.getCount() == count + 1);
		assertEquals("We read at bedtime", text(replies.getAdapter().getView(count, null, replies), R.id.comment_content_text));
		// order_two keeps the same rows but puts the new reply first, right after the header
		// views.
		activity.findViewById(R.id.order_two).performClick();
		waitFor(() -> replies.getCount() == count + 1);
		assertEquals("We read at bedtime", text(replies.getAdapter().getView(replies.getHeaderViewsCount(), null, replies), R.id.comment_content_text));

		activity.findViewById(R.id.order_three).performClick();
		// The third order shows two items in all, and the test reads the nickname at position 1.
		waitFor(() -> replies.getCount() == 2);
		assertEquals("汤姆爸爸", text(replies.getAdapter().getView(1, null, replies), R.id.comment_nickname_text));
		TextView follow = (TextView) activity.findViewById(R.id.post_focus_btn);
		// The test waits for the praise count to read "0" first, so the follow and praise clicks
		// act on loaded data.
		waitFor(() -> text(activity.getWindow().getDecorView(), R.id.praise_count_number_text).equals("0"));
		follow.performClick();
		waitFor(() -> follow.getText().toString().equals(activity.getString(R.string.followed)));
		activity.findViewById(R.id.praise_layout).performClick();
		// One praise by this user raises the count from "0" to "1".
		waitFor(() -> text(activity.getWindow().getDecorView(), R.id.praise_count_number_text).equals("1"));

		// Tapping the first photo starts ImageBrowerActivity; tapping share opens an alert dialog.
		activity.findViewById(R.id.comment_photo_1).performClick();
		Intent images = nextStarted(activity);
		assertEquals(ImageBrowerActivity.class.getName(), images.getComponent().getClassName());
		activity.findViewById(R.id.share_image).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void postsAreWrittenPraisedOpenedSharedAndDeleted() throws Exception {
		login(203);
		FragmentActivity activity = host(new NewBbsFragment());
		ListView latest = tab(activity, R.id.fragment_bbs_viewpager, 0);
		waitFor(() -> latest.getCount() > 0);
		// The post button opens the same kind of popup as the comment page: sending empty text
		// toasts, and sending text creates a post.
		activity.findViewById(R.id.fragment_bbs_post_btn).performClick();
		View popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.sendButton).performClick();
		assertEquals(activity.getString(R.string.bbs_post_empty), latestToast());
		((EditText) popup.findViewById(R.id.commentEditText)).setText("Trip to the library");
		popup.findViewById(R.id.sendButton).performClick();
		waitFor(() -> find(latest, "Trip to the library") >= 0);
		int position = find(latest, "Trip to the library");
		Post post = (Post) latest.getItemAtPosition(position);

		// getChildAt takes an index relative to the first visible row, so the post's row must be
		// on screen. For example, position 3 with first visible position 1 is child 2.
		View row = latest.getChildAt(position - latest.getFirstVisiblePosition());
		row.findViewById(R.id.post_item_ll_praise).performClick();
		// The wait reads the Post fetched above, so it passes only if praising updates that same
		// instance: isPraised becomes true and likeCount becomes 1.
		waitFor(post::isPraised);
		assertEquals(1, post.getLikeCount());
		row.findViewById(R.id.post_item_ll_praise).performClick();
		// A second praise on the same post only gives the "你已经赞过了" toast.
		waitFor(() -> "你已经赞过了".equals(latestToast()));
		row.findViewById(R.id.post_item_ll_comments).performClick();
		assertEquals(CommentNewActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		row.findViewById(R.id.post_item_tv_plate).performClick();
		// The plate label opens the post's plate, id 1.
		assertEquals(1, nextStarted(activity).getIntExtra("plateId", 0));
		row.findViewById(R.id.post_item_ll_share).performClick();
		// get(0) relies on the share click sending the first broadcast of this test; it carries
		// the post's title.
		Intent share = shadowOf(RuntimeEnvironment.application).getBroadcastIntents().get(0);
		assertEquals("action_post_share_info", share.getAction());
		assertEquals("Trip to the library", share.getStringExtra("title"));

		latest.getOnItemLongClickListener().onItemLongClick(latest, row, position, 0);
		// Long-pressing one's own post opens a confirm dialog, and its positive button deletes the
		// post from the list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> find(latest, "Trip to the library") < 0);
	}

	@Test
	public void platesAreFollowedAndOpened() throws Exception {
		login(204);
		PlateActivity activity = Robolectric.buildActivity(PlateActivity.class).setup().get();
		// activity.plates is filled asynchronously; four plates exist for this user.
		waitFor(() -> activity.plates.size() == 4);
		ListView all = null, followed = null, others = null;
		// Each kind of plate fragment is found by its type. AttentionPlateFragment's list uses
		// plateListView, and the other two use fragment_plate_list.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof PlateFragment) all = list(f, R.id.fragment_plate_list);
			if (f instanceof AttentionPlateFragment) followed = list(f, R.id.plateListView);
			if (f instanceof NoAttentionPlateFragment) others = list(f, R.id.fragment_plate_list);
		}
		assertEquals(0, followed.getCount());
		// The follow button is on a freshly made view for row 0, not on a visible row, and
		// clicking it still updates the followed list.
		all.getAdapter().getView(0, null, all).findViewById(R.id.tv_action).performClick();
		// The variable is copied to an effectively final one, because the lambda cannot capture
		// followed, which is reassigned in the loop.
		ListView followedList = followed;
		waitFor(() -> followedList.getCount() == 1);
		// Following one of the four plates leaves 3 unfollowed.
		assertEquals(3, others.getCount());
		assertEquals("亲子共读", ((Plate) followed.getItemAtPosition(0)).getName());

		all.performItemClick(null, 0, 0);
		// The intent started by the click is fed into a second PlateActivity, which shows the
		// plate's posts in its first fragment; every post must name that plate.
		PlateActivity plate = Robolectric.buildActivity(PlateActivity.class, nextStarted(activity)).setup().get();
		ListView posts = list(plate.getSupportFragmentManager().getFragments().get(0), R.id.fragment_tab_bbs_list);
		waitFor(() -> posts.getCount() > 0);
		for (int i = 0; i < posts.getCount(); i++) {
			assertEquals("亲子共读", ((Post) posts.getItemAtPosition(i)).getPlateName());
		}
	}

	@Test
	public void plateListsShowAgainWhenTheirViewsAreMadeAnew() throws Exception {
		login(206);
		PlateActivity activity = Robolectric.buildActivity(PlateActivity.class).setup().get();
		waitFor(() -> activity.plates.size() == 4);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			remake(activity.getSupportFragmentManager(), f);
			// After each detach and attach, the list made again must have its adapter set back.
			assertNotNull(list(f, f instanceof AttentionPlateFragment ? R.id.plateListView : R.id.fragment_plate_list).getAdapter());
		}
	}

	@Test
	public void imageBrowserLoadsItsImageAgainWhenRemade() {
		ArrayList<String> pics = new ArrayList<String>(Arrays.asList("http://m.storyapp.example/pic/1.png"));
		Intent intent = new Intent(RuntimeEnvironment.application, ImageBrowerActivity.class).putStringArrayListExtra("pic", pics);
		ActivityController<ImageBrowerActivity> controller = Robolectric.buildActivity(ImageBrowerActivity.class, intent).setup();
		// A non-null tag on imageView shows the image load was started; the check is repeated
		// after recreate to cover the new activity instance.
		assertNotNull(controller.get().findViewById(R.id.imageView).getTag());
		controller.recreate();
		assertNotNull(controller.get().findViewById(R.id.imageView).getTag());
	}

	@Test
	public void imageBrowserPagesAndClosesOnTap() {
		ArrayList<String> pics = new ArrayList<String>(Arrays.asList("http://m.storyapp.example/pic/1.png", "http://m.storyapp.example/pic/2.png"));
		// The start page goes under the key "postion", spelled as the activity reads it; 1 opens
		// the second of two pictures.
		Intent intent = new Intent(RuntimeEnvironment.application, ImageBrowerActivity.class).putStringArrayListExtra("pic", pics).putExtra("postion", 1);
		ImageBrowerActivity activity = Robolectric.buildActivity(ImageBrowerActivity.class, intent).setup().get();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.image_brower_pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(2, pager.getAdapter().getCount());
		// Tapping the image finishes the activity.
		activity.findViewById(R.id.imageView).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void myPostsListAndReply() throws Exception {
		login(101);
		TabMyPostFragment posted = new TabMyPostFragment(0);
		host(posted);
		ListView list = list(posted, 2131296654);
		waitFor(() -> list.getCount() == 2);
		Post post = (Post) list.getItemAtPosition(0);
		// Long-pressing row 0 opens the reply bar; sending it empty toasts replyhint.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		View bar = posted.getView().findViewById(2131296398);
		assertEquals(View.VISIBLE, bar.getVisibility());
		posted.getView().findViewById(2131296524).performClick();
		assertEquals(posted.getString(R.string.replyhint), latestToast());
		((EditText) posted.getView().findViewById(2131296400)).setText("See you there");
		posted.getView().findViewById(2131296524).performClick();
		// After sending, the bar hides and the first post's comment count goes up by one.
		waitFor(() -> bar.getVisibility() == View.GONE);
		// post was read before the reply. If the row kept the same Post instance, the condition
		// would compare a count with itself plus one and never hold, so this passes only once the
		// row holds a reloaded Post.
		waitFor(() -> ((Post) list.getItemAtPosition(0)).getCommentCount() == post.getCommentCount() + 1);

		// Mode 1 is hosted in a second activity and lists posts this user has joined, one of which
		// is "你们每天读多久？".
		TabMyPostFragment joined = new TabMyPostFragment(1);
		host(joined);
		ListView joinedList = list(joined, 2131296654);
		waitFor(() -> joinedList.getCount() > 0);
		assertTrue(find(joinedList, "你们每天读多久？") >= 0);
	}
}
