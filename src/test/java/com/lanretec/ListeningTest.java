/*
 * Drives the online player screen and the downloaded-package player screen through clicks,
 * broadcasts and phone-state changes, then checks the media player each service keeps in a static
 * field. Each test starts the service first, because the assertions read PlayService.mMediaPlayer
 * or LocalPlayService.mediaPlayer directly. Local tests call fetch with the same name that book
 * later passes to the activity. Asynchronous loading is awaited with until, while idleFor lets
 * posted work run before a negative check such as "not playing".
 */
package com.lanretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.lanretec.model.Chapter;
import com.lanretec.service.LocalPlayService;
import com.lanretec.service.PlayService;
import com.lanretec.stub.Backend;
import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.ui.PlayActivity;
import com.lanretec.ui.R;
import com.lanretec.ui.WebViewDianActivity;
import com.lanretec.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** Listening, online and from a downloaded package. */
public class ListeningTest extends BooksTestBase {

	@Test
	public void onlineChaptersPlayWithTheirControls() throws Exception {
		// The service is started before the activity opens, because the checks below read
		// PlayService.mMediaPlayer, a static field of the service.
		service(PlayService.class);
		PlayActivity a = open(PlayActivity.class, new Intent().putExtra("bookid", 1));
		ListView list = a.findViewById(R.id.listview);
		// Chapters load asynchronously, so the test waits until the adapter exists and holds all
		// five rows.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		assertEquals("小猪的一天", text(a, R.id.text_book_name));
		// Previous is pressed before any chapter has been chosen, and it must produce the
		// previous-error toast.
		click(a, R.id.btn_previous);
		assertEquals(string(R.string.play_pre_error_msg), latestToast());
		clickItem(a, R.id.listview, 1);
		until(() -> PlayService.mMediaPlayer.isPlaying());
		assertEquals("小猪起床", text(a, R.id.text_play_chapter_name));
		// From the row at position 1, two steps forward reach the last chapter in this data, so
		// the third step at 47 shows the next-error toast.
		click(a, R.id.btn_next);
		click(a, R.id.btn_next);
		assertEquals("小猪回家", text(a, R.id.text_play_chapter_name));
		click(a, R.id.btn_next);
		assertEquals(string(R.string.play_next_error_msg), latestToast());
		// After the refused step, the test lets queued work run and then waits until playback is
		// running again, so the pause below acts on a playing player.
		idleFor(100);
		until(() -> PlayService.mMediaPlayer.isPlaying());
		click(a, R.id.btn_pause);
		idleFor(10);
		assertFalse(PlayService.mMediaPlayer.isPlaying());
		// The repeat toggle is persisted under the preference key "mediaplayer_repeat", which
		// defaults to false when read.
		click(a, R.id.check_repeat_state);
		assertTrue((Boolean) SharedPreferencesUtil.get(app, "mediaplayer_repeat", false));

		click(a, R.id.btn_dian);
		Intent dian = nextStarted(a);
		assertEquals(WebViewDianActivity.class.getName(), dian.getComponent().getClassName());
		// The point-reading address is Backend.HOST plus "/web/dian/" plus the book id, which
		// gives "/web/dian/1" for bookid 1.
		assertEquals(Backend.HOST + "/web/dian/1", dian.getStringExtra("ddurl"));
	}

	@Test
	public void onlinePlaybackPausesForThePointReadingPageAndStartsAgainAfterAStop() throws Exception {
		service(PlayService.class);
		// EMULATE makes player calls fail in a wrong state instead of succeeding, so a restart
		// that skips re-preparing would show up here.
		shadowOf(PlayService.mMediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		PlayActivity a = open(PlayActivity.class, new Intent().putExtra("bookid", 1));
		ListView list = a.findViewById(R.id.listview);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		clickItem(a, R.id.listview, 1);
		until(() -> PlayService.mMediaPlayer.isPlaying());
		click(a, R.id.btn_dian);
		idleFor(10);
		assertFalse(PlayService.mMediaPlayer.isPlaying());
		// The order matters: pause, then a stop broadcast, then pause again. After the stop, the
		// same button must start playback anew.
		click(a, R.id.btn_pause);
		app.sendBroadcast(new Intent("mediaplayer_state_stop"));
		idleFor(10);
		click(a, R.id.btn_pause);
		idleFor(10);
		assertTrue(PlayService.mMediaPlayer.isPlaying());
	}

	@Test
	public void closedPlayersNoLongerFollowCalls() {
		// Both player screens go through their full lifecycle to destroy before the call is
		// simulated.
		Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("bookid", 1)).setup().destroy();
		Robolectric.buildActivity(LocalPlayActivity.class, book(1, 1, "none")).setup().destroy();
		// Broadcasts sent during setup are cleared, so any broadcast seen at 89 can only come from
		// the ringing call.
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test
	public void downloadedChaptersPauseForCallsAndEyeProtection() throws Exception {
		fetch("l1", "listenBookDownload");
		service(LocalPlayService.class);
		// as on a device, a call in the wrong state fails instead of going on
		shadowOf(LocalPlayService.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		LocalPlayActivity a = open(LocalPlayActivity.class, book(1, 1, "l1"));
		until(() -> LocalPlayService.mediaPlayer.isPlaying());
		assertEquals("小猪起床", text(a, R.id.local_play_label));
		// A ringing call must pause local playback, and idleFor lets the state change be
		// delivered.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "1");
		idleFor(10);
		assertFalse(LocalPlayService.mediaPlayer.isPlaying());

		// Next resumes playback on the following chapter, even though the player was paused by the
		// call.
		click(a, R.id.local_next_button);
		until(() -> LocalPlayService.mediaPlayer.isPlaying());
		assertEquals("小猪上学", text(a, R.id.local_play_label));
		app.sendBroadcast(new Intent("protect_eye_to_pause"));
		idleFor(10);
		assertFalse(LocalPlayService.mediaPlayer.isPlaying());
		// The activity's private isPlaying flag must follow the pause caused by the broadcast, not
		// only the player itself.
		assertFalse((Boolean) field(a, "isPlaying"));
		click(a, R.id.local_next_button);
		click(a, R.id.local_next_button);
		assertEquals(string(R.string.is_last_chapter), latestToast());
		// Selecting row 1 moves back to the first chapter, so Back then shows the first-chapter
		// toast.
		clickItem(a, R.id.local_chapters_listview, 1);
		click(a, R.id.local_back_button);
		assertEquals(string(R.string.is_first_chapter), latestToast());

		clickItem(a, R.id.local_chapters_listview, 4);
		until(() -> "小猪回家".equals(text(a, R.id.local_play_label)) && LocalPlayService.mediaPlayer.isPlaying());
		// A stop broadcast halts the final chapter, and the play button must then start it again.
		app.sendBroadcast(new Intent("mediaplayer_state_stop"));
		idleFor(100);
		assertFalse(LocalPlayService.mediaPlayer.isPlaying());
		click(a, R.id.local_play_button);
		idleFor(10);
		assertTrue(LocalPlayService.mediaPlayer.isPlaying());

		// No package was fetched for "none", so the screen shows the missing-book toast and
		// finishes.
		LocalPlayActivity none = open(LocalPlayActivity.class, book(1, 1, "none"));
		assertEquals(string(R.string.check_if_book_exists), latestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void aMissingOrUntypedChapterShowsAnEmptyRow() throws Exception {
		fetch("l3", "listenBookDownload");
		service(LocalPlayService.class);
		LocalPlayActivity a = open(LocalPlayActivity.class, book(3, 5, "l3"));
		ListView list = a.findViewById(R.id.local_chapters_listview);
		// A null entry and a Chapter with no fields set are appended to the list read from the
		// private chapters field. getView is then asked for the last two positions, size-2 and
		// size-1, and must still return a row.
		List<Chapter> chapters = field(a, "chapters");
		chapters.add(null);
		chapters.add(new Chapter());
		assertNotNull(list.getAdapter().getView(chapters.size() - 2, null, list));
		assertNotNull(list.getAdapter().getView(chapters.size() - 1, null, list));
	}

	@Test
	public void aBookWithoutSectionsStepsBackToItsFirstChapter() throws Exception {
		fetch("l3", "listenBookDownload");
		service(LocalPlayService.class);
		LocalPlayActivity a = open(LocalPlayActivity.class, book(3, 5, "l3"));
		clickItem(a, R.id.local_chapters_listview, 1);
		// Row 1 of book 3 plays the second chapter. Back then returns to the first chapter, and a
		// second Back shows the first-chapter toast, because this book has no sections.
		until(() -> "苟不教".equals(text(a, R.id.local_play_label)));
		click(a, R.id.local_back_button);
		assertEquals("人之初", text(a, R.id.local_play_label));
		click(a, R.id.local_back_button);
		assertEquals(string(R.string.is_first_chapter), latestToast());
	}
}
