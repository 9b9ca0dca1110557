/*
 * Hosts BbsFragment on its own in a bare FragmentActivity and checks its comment list. The tests
 * cover a six-row first page, posting from its popup, the loading dialog ending offline, reloading
 * after the fragment's view is destroyed and made again, and a recycled row without an avatar.
 * Each test that needs a user logs in its own id through ForumTest.login. After every
 * ForumTest.remake the list is looked up again, because the old view belongs to the detached
 * layout.
 */
package com.lanretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.model.CommentItem;
import com.lanretec.ui.fragment.BbsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The forum's comment page, which no screen hosts: tried by hosting it directly. */
public class ForumCommentPageTest extends AppTest {

	@Test
	public void commentPageListsAndPostsFromItsPopup() throws Exception {
		ForumTest.login(205);
		BbsFragment fragment = new BbsFragment();
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow runs the transaction before returning, so fragment.getView() on the next line
		// is already inflated and not null.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// The id names the PullToRefreshListView wrapper, and getRefreshableView returns the inner
		// ListView that holds the items and the adapter.
		ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.commentListView)).getRefreshableView();
		// The first page holds six rows, so this wait ends only once that page has arrived.
		waitFor(() -> list.getCount() == 6);
		activity.findViewById(R.id.commentButton).performClick();
		// The popup is a PopupWindow outside the activity's view tree, so it is reached through
		// the application shadow's latest popup.
		View popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
		// Sending while the text box is empty must only raise the bbs_post_empty toast and post
		// nothing.
		popup.findViewById(R.id.sendButton).performClick();
		assertEquals(activity.getString(R.string.bbs_post_empty), latestToast());
		((EditText) popup.findViewById(R.id.commentEditText)).setText("Hello from the comment page");
		popup.findViewById(R.id.sendButton).performClick();
		// The new comment is expected at position 1 once the list has refreshed; the wait compares
		// the row's HTML content with the sent text.
		waitFor(() -> "Hello from the comment page".equals(((CommentItem) list.getItemAtPosition(1)).getContentHtml()));
	}

	@Test
	public void commentPageEndsItsSpinnerOfflineAndLoadsItsFirstPageWhenRemade() throws Exception {
		ForumTest.login(207);
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.application.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		BbsFragment fragment = new BbsFragment();
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// No request can start while offline, so the loading dialog must already be hidden as soon
		// as the fragment is added.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(manager).setActiveNetworkInfo(online);
		// Coming back online, detaching and attaching makes a new view, and that view fetches the
		// first page.
		ForumTest.remake(activity.getSupportFragmentManager(), fragment);
		ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.commentListView)).getRefreshableView();
		waitFor(() -> list.getCount() == 6);
		ForumTest.pullUp(list);
		// Pulling up past the end loads the next page: 6 rows become 8.
		waitFor(() -> list.getCount() == 8);
		ForumTest.remake(activity.getSupportFragmentManager(), fragment);
		ListView again = ((PullToRefreshListView) fragment.getView().findViewById(R.id.commentListView)).getRefreshableView();
		// A view made again after paging shows only the first page, 6 rows, not the 8 shown
		// before.
		waitFor(() -> again.getCount() == 6);
		shadowOf(manager).setActiveNetworkInfo(null);
		ForumTest.remake(activity.getSupportFragmentManager(), fragment);
		// This check does not wait: offline, the remade view must show the six rows right away
		// without any request.
		assertEquals(6, ((PullToRefreshListView) fragment.getView().findViewById(R.id.commentListView)).getRefreshableView().getCount());
	}

	@Test
	public void aRecycledRowWithoutAnAvatarDropsThePreviousOne() throws Exception {
		BbsFragment fragment = new BbsFragment();
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.commentListView)).getRefreshableView();
		// More than two rows are needed so that position 1 exists and a row view can be reused for
		// it.
		waitFor(() -> list.getCount() > 2);
		// Row 1 is checked through the view id default_image_view, which the test's name ties to
		// the avatar.
		assertPictureDropped(list, 1, R.id.default_image_view);
	}
}
