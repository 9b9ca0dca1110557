/*
 * Plays a downloaded audiobook from local storage and shows its chapter list. onCreate reads the
 * Book extra, queues a book-detail request, starts LocalPlayService and calls loadBookData.
 * loadBookData parses the book's book.json into a flat list of header and playable Chapter rows
 * and takes the first playable file as currentPath. Play and pause go out as broadcasts through
 * sendAction, and receivers for "mediaplayer_state_play_completion" and "protect_eye_to_pause"
 * bring events back in. Previous and next walk the list by currentIndex, skipping header rows, and
 * onDestroy undoes the registrations and stops the service.
 */
package com.lanretec.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.R;
import com.lanretec.adapter.ChapterAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.Chapter;
import com.lanretec.service.LocalPlayService;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalPlayActivity extends BaseActivity implements OnClickListener {

	/**
	 * These view fields are static, so each onCreate reassigns them and they point at the views of
	 * the latest instance; resetPlayback reaches the time text and seek bar through them rather
	 * than through its activity argument.
	 */
	public static SeekBar seekBar;
	public static TextView currentTimeText;
	public static TextView totalTimeText;
	public static ImageView playPauseButton;
	/**
	 * loadBookData fills currentPath only while it is empty, and playChapter overwrites it with
	 * the chosen chapter's file.
	 */
	public static String currentPath = "";
	/**
	 * bookDir is the book's download folder, set in loadBookData; playChapter joins it with a
	 * chapter's file name, so it must be set before any chapter plays.
	 */
	private static String bookDir = "";
	/**
	 * book comes from the intent extra; selectedBook is what the share button reads, and while it
	 * is null sharing only shows a retry toast.
	 */
	Book book, selectedBook;
	/**
	 * chapters holds header rows (type 1) and playable rows (type 2) in display order, and
	 * currentIndex indexes into it.
	 */
	List<Chapter> chapters = new ArrayList<Chapter>();
	ChapterAdapter chapterAdapter;
	/**
	 * isPlaying drives only the play/pause icons, so updatePlaybackButtons has to run after every
	 * change to it.
	 */
	boolean isPlaying = false;
	/**
	 * currentIndex starts at 1 and playPrevious never moves it below 0. bookType stays -1 when no
	 * book was passed.
	 */
	int currentIndex = 1, bookType = -1;
	View shareButton;
	private View backButton, playerPanel, chapterPanel;
	private TextView bookTitle, titleLabel, subtitleLabel;
	private ListView chapterList;
	private ImageView prevButton, nextButton, playPauseButtonAlt,
			prevButtonAlt, nextButtonAlt, repeatButton;
	private View showPlayerButton, showChaptersButton;
	private ProtectEyeReceiver protectEyeReceiver;
	private PlayCompletionReceiver playCompletionReceiver;
	private CallStateListener callStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_play_activity);

		backButton = findViewById(R.id.back_button);
		shareButton = findViewById(R.id.share_button);
		bookTitle = (TextView) findViewById(R.id.title_text);
		chapterList = (ListView) findViewById(R.id.local_chapters_listview);

		playerPanel = findViewById(R.id.local_container);
		chapterPanel = findViewById(R.id.local_chapters_container);

		seekBar = (SeekBar) findViewById(R.id.local_seek);
		playPauseButton = (ImageView) findViewById(R.id.local_play_button);
		prevButton = (ImageView) findViewById(R.id.local_back_button);
		nextButton = (ImageView) findViewById(R.id.local_next_button);
		currentTimeText = (TextView) findViewById(R.id.local_elapsed_duration);
		totalTimeText = (TextView) findViewById(R.id.local_total_duration);
		titleLabel = (TextView) findViewById(R.id.local_play_label);
		repeatButton = (ImageView) findViewById(R.id.local_repeat_button);
		showChaptersButton = findViewById(R.id.hide_panel_button);
		subtitleLabel = (TextView) findViewById(R.id.local_play_sublabel);
		showPlayerButton = findViewById(R.id.show_chapters_button);
		playPauseButtonAlt = (ImageView) findViewById(R.id.local_play_button_alt);
		prevButtonAlt = (ImageView) findViewById(R.id.local_back_button_alt);
		nextButtonAlt = (ImageView) findViewById(R.id.local_next_button_alt);

		backButton.setOnClickListener(this);
		playPauseButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		repeatButton.setOnClickListener(this);
		showPlayerButton.setOnClickListener(this);
		showChaptersButton.setOnClickListener(this);
		playPauseButtonAlt.setOnClickListener(this);
		prevButtonAlt.setOnClickListener(this);
		nextButtonAlt.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		chapterList.setOnItemClickListener(new ChapterClickListener(this));
		// The call-state listener is registered here for LISTEN_CALL_STATE and removed in
		// onDestroy by listening again with LISTEN_NONE.
		callStateListener = new CallStateListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
				callStateListener,
				android.telephony.PhoneStateListener.LISTEN_CALL_STATE);

		playPauseButton.setEnabled(false);
		// getExtras() is dereferenced directly, so the activity expects extras; a missing "book"
		// entry yields null, the else branch is skipped, and no service, request or receiver is
		// set up.
		book = (Book) getIntent().getExtras().getSerializable("book");

		if (book == null) {
			ToastUtil.show(this, getString(R.string.get_books_failed));

		} else {
			bookType = book.getType();
			String typeStr = "";

			// Maps the book type to the string handed to BookDetailRequest: types 1, 2, 3, 4, 5
			// and 7 each have a resource, and any other type leaves typeStr empty.
			if (bookType == 2) {
				typeStr = getString(R.string.book_type_2);
			} else if (bookType == 1) {
				typeStr = getString(R.string.book_type_1);
			} else if (bookType == 5) {
				typeStr = getString(R.string.book_type_5);
			} else if (bookType == 3) {
				typeStr = getString(R.string.book_type_3);
			} else if (bookType == 4) {
				typeStr = getString(R.string.book_type_4);
			} else if (bookType == 7) {
				typeStr = getString(R.string.book_type_7);
			}

			BookDetailRequest bookDetailRequest = new BookDetailRequest(this, Request.Method.POST, typeStr, new BookDetailResponse(this), new BookDetailError(this));
			MyApplication.getRequestQueue().add(bookDetailRequest);

			if (!TextUtils.isEmpty(book.getTitle())) {
				bookTitle.setText(book.getTitle());
			}

			// The repeat icon reflects the stored "mediaplayer_repeat" preference, which counts as
			// false when nothing has been saved.
			if ((Boolean) NetworkUtils.getPreference(MyApplication.getInstance(), "mediaplayer_repeat", false)) {
				repeatButton.setBackgroundResource(R.drawable.repeat_icon_hl);
			} else {
				repeatButton.setBackgroundResource(R.drawable.repeat_icon);
			}

			// Started with an explicit intent; onDestroy stops it with an equal intent.
			Intent playService = new Intent(MyApplication.getInstance(), LocalPlayService.class);
			startService(playService);
			loadBookData();

			// Both receivers are registered only in this branch, which is why onDestroy checks
			// each for null before unregistering.
			playCompletionReceiver = new PlayCompletionReceiver(this);
			IntentFilter localPlayPlayReceiverIntentFilter = new IntentFilter();
			localPlayPlayReceiverIntentFilter.addAction("mediaplayer_state_play_completion");
			registerReceiver(playCompletionReceiver, localPlayPlayReceiverIntentFilter);

			protectEyeReceiver = new ProtectEyeReceiver(this);
			IntentFilter protectEyeIntentFilter = new IntentFilter();
			protectEyeIntentFilter.addAction("protect_eye_to_pause");
			registerReceiver(protectEyeReceiver, protectEyeIntentFilter);
		}
	}

	private void loadBookData() {
		bookDir = android.support.a.a.g.b() + "lanretec/listenBookDownload/" + book.getDirName();
		// The read result is tested with isEmpty, so both null and empty text take the not-found
		// path that shows a toast and finishes the activity.
		String bookJson = ToastUtil.readFileText(bookDir, "book.json");

		if (TextUtils.isEmpty(bookJson)) {
			ToastUtil.show(this, getString(R.string.check_if_book_exists));
			finish();

		} else {
			try {
				JSONObject jb = new JSONObject(bookJson);
				JSONArray list_books = jb.getJSONArray("list");

				// Types 1 and 2 use a nested layout in which each "list" item is a section with
				// "zjTitle" and its own "listKw" array. For example, one section with two entries
				// yields [header, entry, entry], so the starting currentIndex of 1 lands on the
				// first playable entry.
				if (book.getType() == 2 || book.getType() == 1) {
					for (int i = 0; i < list_books.length(); i++) {
						JSONObject list1 = list_books.getJSONObject(i);
						String zjTitle = list1.getString("zjTitle");

						Chapter c1 = new Chapter();
						c1.setTitle(zjTitle);
						c1.setType(1);// 1表示章节标题
						chapters.add(c1);
						JSONArray list_kw = list1.getJSONArray("listKw");

						for (int j = 0; j < list_kw.length(); j++) {
							JSONObject listKw = list_kw.getJSONObject(j);
							Chapter c = new Chapter();
							c.setTitle(listKw.getString("Title"));
							c.setFileName(NetworkUtils.toFileName(listKw.getString("PageUrl")));
							c.setType(2);// 2表示可播放的音频条目
							chapters.add(c);

							// Only the first playable entry seeds currentPath, and only when no
							// path is set yet.
							if (TextUtils.isEmpty(currentPath)) {
								currentPath = bookDir + "/" + NetworkUtils.toFileName(c.getFileName());
							}
						}
					}
				} else {
					// Every other type has a flat "list" of playable items with "Title" and
					// "PageUrl", so no header rows are added.
					for (int i = 0; i < list_books.length(); i++) {
						JSONObject list1 = list_books.getJSONObject(i);
						String title = list1.getString("Title");
						String pageUrl = list1.getString("PageUrl");

						Chapter c = new Chapter();
						c.setTitle(title);
						c.setFileName(NetworkUtils.toFileName(pageUrl));
						c.setType(2);// 2表示可播放的音频条目
						chapters.add(c);

						if (TextUtils.isEmpty(currentPath))
							currentPath = bookDir + "/" + NetworkUtils.toFileName(c.getFileName());
					}
				}

				// The adapter is created only after the whole list is built from the JSON.
				chapterAdapter = new ChapterAdapter(this, chapters);
				chapterList.setAdapter(chapterAdapter);
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
				finish();
			}

			// The icons switch to the playing state here, and ChapterLoadTask is posted to the
			// main thread with a 1000 ms delay.
			isPlaying = true;
			updatePlaybackButtons();

			long delayTime = 1000;
			MyApplication.getInstance().runOnMainThread(new ChapterLoadTask(this), delayTime);
		}
	}

	/**
	 * Both play/pause buttons, main and alternate, are set from the one isPlaying flag, so they
	 * show the same state.
	 */
	final void updatePlaybackButtons() {
		playPauseButton.setBackgroundResource(isPlaying ? R.drawable.pause_button : R.drawable.play_button);
		playPauseButtonAlt.setBackgroundResource(isPlaying ? R.drawable.pause_button_alt : R.drawable.play_button_alt);
	}

	// 播放结束后重置进度和按钮
	static void resetPlayback(LocalPlayActivity activity) {
		// Static so classes that hold the activity can call it; the flag is reset on the instance,
		// while the text and seek bar come from the static fields.
		activity.isPlaying = false;
		currentTimeText.setText("00:00");
		seekBar.setProgress(0);
		activity.updatePlaybackButtons();
	}

	/**
	 * startChapter and broadcastAction are static bridges that let helper classes holding an
	 * activity reference call the private playChapter and sendAction.
	 */
	static void startChapter(LocalPlayActivity activity, Chapter chapter) {
		activity.playChapter(chapter);
	}

	static void broadcastAction(LocalPlayActivity activity, String action) {
		activity.sendAction(action);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		
		case R.id.share_button:
			if (selectedBook == null) {
				ToastUtil.show(this, getString(R.string.try_again_later));
			} else {
				// The book's description, with spaces stripped, is passed as the link to share,
				// and the book id and type are stored in MyApplication's static share fields
				// before the share dialog opens.
				String title = selectedBook.getTitle();
				String imgUrl = selectedBook.getCoverUrl();
				String goUrl = selectedBook.getDescription().replaceAll(" ", "");
				int share_book_id = selectedBook.getBookId();
				int share_book_type = selectedBook.getType();
				MyApplication.SHARE_BOOK_ID = share_book_id;
				MyApplication.SHARE_BOOK_TYPE = share_book_type;
				MyApplication.SHARE_TYPE = 1;
				MyApplication.SHARE_IS_CLICK = 0;
				MyApplication.SHARE_TYPE = 0;
				// The share URL template is filled with book id, book type and a literal 0; for id
				// 12 and type 3 the arguments are (12, 3, 0).
				String share_book_url = String.format(getString(R.string.book_share_url), share_book_id, share_book_type, 0);

				ShareHelper sharehelper = new ShareHelper(this);
				sharehelper.share(view, imgUrl, title, goUrl, share_book_url);
			}
			break;
		case R.id.local_play_button:
		case R.id.local_play_button_alt:
			// Only the local flag and icons flip; the same "mediaplayer_state_pause" action is
			// sent whether pausing or resuming, so the broadcast itself carries no direction.
			isPlaying = !isPlaying;
			updatePlaybackButtons();
			sendAction("mediaplayer_state_pause");
			break;

		case R.id.local_back_button:
		case R.id.local_back_button_alt:
			playPrevious();
			break;

		case R.id.local_next_button:
		case R.id.local_next_button_alt:
			playNext();
			break;

		case R.id.local_repeat_button:
			// The preference is read fresh on each click, then written back inverted together with
			// the matching icon.
			boolean isRepeat = (Boolean) NetworkUtils.getPreference(MyApplication.getInstance(), "mediaplayer_repeat", false);

			if (isRepeat) {
				repeatButton.setBackgroundResource(R.drawable.repeat_icon);
				NetworkUtils.putPreference(MyApplication.getInstance(), "mediaplayer_repeat", false);
			} else {
				repeatButton.setBackgroundResource(R.drawable.repeat_icon_hl);
				NetworkUtils.putPreference(MyApplication.getInstance(), "mediaplayer_repeat", true);
			}

			break;

		// hide_panel_button shows the chapter panel and show_chapters_button shows the player
		// panel; each case hides the other panel so only one is visible.
		case R.id.hide_panel_button:
			playerPanel.setVisibility(View.GONE);
			chapterPanel.setVisibility(View.VISIBLE);
			break;

		case R.id.show_chapters_button:
			playerPanel.setVisibility(View.VISIBLE);
			chapterPanel.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Each action is sent as an implicit broadcast with no extras.
	 */
	private void sendAction(String action) {
		Intent sendIntent = new Intent(action);
		sendBroadcast(sendIntent);
	}

	private void playPrevious() {
		// Walks back over section headers (type 1) to the nearest playable entry; reaching index 0
		// without finding one shows the first-chapter toast.
		while (currentIndex > 0) {
			currentIndex--;
			Chapter c = chapters.get(currentIndex);

			if (c == null) {
				Toast.makeText(this, getString(R.string.is_first_chapter), Toast.LENGTH_SHORT).show();
				return;
			}

			if (c.getType() != 1) {
				playChapter(c);
				return;
			}
		}

		Toast.makeText(this, getString(R.string.is_first_chapter), Toast.LENGTH_SHORT).show();
	}

	final void playNext() {
		// Example: chapters [H, a, b, H2, c] with currentIndex 2 steps to 3, skips header H2 and
		// plays c at 4; from 4 the loop does not run and the last-chapter toast shows. A null row
		// also ends the search with that toast.
		while (currentIndex < chapters.size() - 1) {
			currentIndex++;
			Chapter c = chapters.get(currentIndex);

			if (c == null) {
				Toast.makeText(this, getString(R.string.is_last_chapter), Toast.LENGTH_SHORT).show();
				return;
			}

			if (c.getType() != 1) {
				playChapter(c);
				return;
			}
		}

		Toast.makeText(this, getString(R.string.is_last_chapter), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The file name is joined to bookDir, and currentPath is set before the play broadcast so the
	 * new path is already in place when it goes out. currentIndex is not changed here.
	 */
	private void playChapter(Chapter chapter) {
		String filePath = bookDir + "/" + chapter.getFileName();
		String title = chapter.getTitle();
		titleLabel.setText(title);
		subtitleLabel.setText(chapter.getTitle());

		currentPath = filePath;
		sendAction("mediaplayer_state_play");
		chapterAdapter.notifyDataSetChanged();

		isPlaying = true;
		updatePlaybackButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Because currentPath is static and loadBookData fills it only while empty, it is cleared
		// here so the next instance starts from its own book's first file.
		currentPath = "";
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener,
				android.telephony.PhoneStateListener.LISTEN_NONE);

		if (playCompletionReceiver != null) {
			unregisterReceiver(playCompletionReceiver);
		}

		// 停止后台播放
		Intent playService = new Intent(MyApplication.getInstance(), LocalPlayService.class);
		stopService(playService);

		// 取消护眼广播
		if (protectEyeReceiver != null) {
			unregisterReceiver(protectEyeReceiver);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share SDK so share flows started through ShareHelper
		// receive their callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics calls in onResume and onPause are paired so each visible period of the
		// screen is counted.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
