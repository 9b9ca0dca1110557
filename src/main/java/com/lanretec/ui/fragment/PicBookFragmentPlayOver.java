/*
 * Shows the end-of-book screen for the book in the hosting DianActivity. It has a grid of
 * recommended books, plus buttons to start again from page one, go to comments, load more
 * recommendations, or retry when offline. The layout and the grid's column count follow the book's
 * display type. Each onResume empties recommendList and, when online, queues a recommendation
 * request whose listeners hold this fragment. onClick changes the activity's play state directly,
 * by setting its fields and moving its pager. The host must be a DianActivity whose book is set
 * before onCreateView runs.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.RecommendAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.ui.dian.DianActivity;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class PicBookFragmentPlayOver extends Fragment implements View.OnClickListener {

	private View rootView;

	GridView recommendGrid;

	private View networkErrorView;
	private View retryButton;
	private TextView loadingText;
	private TextView moreButton;
	private TextView commentButton;
	private TextView backToStartButton;

	RecommendAdapter recommendAdapter;

	DianActivity activity;

	/**
	 * Read from the intent's "isFrom" extra, with 0 if it is missing. A value of 1 makes the
	 * comment button open BookActivity; any other value sends a broadcast instead.
	 */
	int fromType;

	List<Book> recommendList = new ArrayList<Book>();

	int age;

	int pageNumber = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before the isAdded check. Every later use of activity.book assumes the fragment
		// is attached.
		activity = ((DianActivity) getActivity());
		if (isAdded()) {
			// Display type 1 uses the landscape layout and keeps the grid's column count from the
			// XML. Every other type uses the portrait layout with 3 columns.
			if (activity.book.getDisplayType() == 1) {
				rootView = inflater.inflate(R.layout.fragment_pic_book_play_over_landscape, container, false);
			} else {
				rootView = inflater.inflate(R.layout.fragment_pic_book_play_over, container, false);
			}

			commentButton = (TextView) rootView.findViewById(R.id.fragment_play_over_comment);
			backToStartButton = (TextView) rootView.findViewById(R.id.fragment_play_over_load);
			recommendGrid = (GridView) rootView.findViewById(R.id.fragment_play_over_recommend);
			networkErrorView = rootView.findViewById(R.id.fragment_play_over_error);
			retryButton = rootView.findViewById(R.id.error_retry_btn);
			loadingText = (TextView) rootView.findViewById(R.id.fragment_play_over_loading);
			moreButton = (TextView) rootView.findViewById(R.id.fragment_play_over_replay);
			if (activity.book.getDisplayType() != 1) {
				recommendGrid.setNumColumns(3);
			}

			fromType = getActivity().getIntent().getIntExtra("isFrom", 0);

			age = android.support.a.a.g.b(MyApplication.getInstance(), android.support.a.a.g.c().getUserId());

			backToStartButton.setOnClickListener(this);
			commentButton.setOnClickListener(this);
			moreButton.setOnClickListener(this);
			retryButton.setOnClickListener(this);

			recommendGrid.setOnItemClickListener(new PlayOverRecommendItemClickListener(this));
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Only the adapter is dropped. recommendList keeps its items until the next clear.
		super.onDestroy();
		recommendAdapter = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Emptied on every resume, so coming back to the page fetches the recommendations from the
		// start rather than adding to the old ones.
		recommendList.clear();
		// Offline, only the error view stays, and the more button is hidden as well.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			networkErrorView.setVisibility(View.VISIBLE);
			loadingText.setVisibility(View.GONE);
			moreButton.setVisibility(View.GONE);
		} else {
			networkErrorView.setVisibility(View.GONE);
			loadingText.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.VISIBLE);
			loadRecommend();
		}
	}

	private void loadRecommend() {
		PlayOverRecommendRequest recommendRequest = new PlayOverRecommendRequest(this, Request.Method.POST, getString(2131362264),

		new PlayOverRecommendListener(this), new PlayOverRecommendErrorListener(this));
		MyApplication.getRequestQueue().add(recommendRequest);
	}

	@Override
	public void onClick(View v) {
		Intent intent;

		switch (v.getId()) {
		case 2131296361:
			getActivity().finish();
			break;
		case R.id.fragment_play_over_load:
			MobclickAgent.onEvent(getActivity(), "JS_01");

			// Autoplay is switched on only when the book has at least one audio track. With 0
			// tracks, autoPlaying keeps whatever value it had before.
			if (activity.book.getAudioCount() > 0) {
				activity.autoPlaying = true;
			}

			// Sets the activity back to playing with the voice toggle shown. playingIndex is reset
			// to -1 before the pager jumps to the first page.
			activity.playing = true;
			activity.voiceToggle.setVisibility(View.VISIBLE);
			activity.playingIndex = -1;
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.fragment_play_over_comment:
			MobclickAgent.onEvent(getActivity(), "JS_02");
			// Both branches send the same id, type and toComment extras, either in an intent to
			// BookActivity or in the "action_pic_book_to_comment" broadcast. Either way, the
			// activity then closes.
			if (fromType == 1) {
				intent = new Intent(getActivity(), BookActivity.class);
				intent.putExtra("id", activity.book.getId());
				intent.putExtra("type", activity.book.getType());
				intent.putExtra("toComment", true);
				startActivity(intent);
			} else {
				intent = new Intent("action_pic_book_to_comment");
				intent.putExtra("id", activity.book.getId());
				intent.putExtra("type", activity.book.getType());
				intent.putExtra("toComment", true);
				getActivity().sendBroadcast(intent);
			}
			getActivity().finish();
			break;
		case R.id.fragment_play_over_back:
			MobclickAgent.onEvent(getActivity(), "JS_03");

			String summary;
			// An empty summary falls back to the title. Otherwise all spaces are removed from the
			// summary before sharing.
			if (TextUtils.isEmpty(activity.book.getSummary())) {
				summary = activity.book.getTitle();
			} else {
				summary = activity.book.getSummary().replaceAll(" ", "");
			}
			ShareHelper share = new ShareHelper(getActivity());
			// The share_content string is filled with the book id, the book type and the number 1,
			// in that order.
			String content = String.format(getString(R.string.share_content), activity.book.getId(), activity.book.getType(), 1);
			share.shareBook(v, activity.book.getCover(), activity.book.getTitle(), summary, content);

			break;
		case R.id.fragment_play_over_replay:
			MobclickAgent.onEvent(getActivity(), "JS_04");

			// Disabled before a new load starts. The list is emptied so the reply fills it from
			// the start.
			moreButton.setEnabled(false);
			recommendList.clear();
			loadRecommend();
			break;
		case R.id.error_retry_btn:

			// With no network, the tap does nothing and the error view stays up.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				networkErrorView.setVisibility(View.GONE);
				loadingText.setVisibility(View.VISIBLE);
				moreButton.setVisibility(View.VISIBLE);
				loadRecommend();
			}

			break;
		}
	}
}
