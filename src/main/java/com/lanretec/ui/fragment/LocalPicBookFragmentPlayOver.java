/*
 * Shows the screen that appears when a picture-book package finishes playing. It runs inside
 * LocalDianActivity, whose book, pager and playback flags it reads and changes. onCreateView picks
 * one of two layouts from the book's item type and wires the click handlers. Each onResume either
 * shows the offline panel or posts a recommendation request to the app's shared Volley queue; the
 * listener classes that handle the result are each given this fragment. The buttons replay from
 * the first page, open comments, share, reload recommendations or retry after going offline.
 */
package com.lanretec.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.a.a.g;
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
import com.lanretec.ui.dian.LocalDianActivity;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 点读包播放结束页
 */
public class LocalPicBookFragmentPlayOver extends Fragment implements View.OnClickListener {

	private View contentView;
	private TextView commentView;
	private TextView againButton;
	TextView refreshButton;
	private View offlineView;
	private TextView statusView;
	private View retryView;
	RecommendAdapter adapter;
	GridView recommendGrid;
	int age;
	/**
	 * Recommendation list, emptied on every resume and on each refresh before a new request is
	 * queued.
	 */
	List<Book> books = new ArrayList<Book>();
	LocalDianActivity activity ;
	/**
	 * Read once from the host intent's "isFrom" extra and compared only with 1 in the comment
	 * branch of onClick.
	 */
	int fromType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast requires the host to be a LocalDianActivity; any other activity throws
		// ClassCastException here.
		activity = (LocalDianActivity) getActivity();
		if (isAdded()) {
			// Item type 1 selects layout2; every other value uses layout1, and further down it
			// also switches the grid to three columns.
			if(activity.book.getItemType() == 1) {
				contentView =inflater.inflate(R.layout.pb_play_over_layout2, container, false);
			}else {
				contentView =inflater.inflate(R.layout.pb_play_over_layout1, container, false);
			}
			commentView = (TextView) contentView.findViewById(R.id.txt_comment);
			againButton = (TextView) contentView.findViewById(R.id.txt_again);
			recommendGrid = (GridView) contentView.findViewById(R.id.grid_recommend);
			refreshButton = (TextView) contentView.findViewById(R.id.txt_refresh);
			offlineView = contentView.findViewById(R.id.view_offline);
			retryView = contentView.findViewById(R.id.btn_retry);
			statusView = (TextView) contentView.findViewById(R.id.txt_status);
			if(activity.book.getItemType() != 1) {
				recommendGrid.setNumColumns(3);
			}
			// The extra defaults to 0 when it is absent, which sends the comment button down its
			// broadcast branch.
			fromType = getActivity().getIntent().getIntExtra("isFrom", 0);
			age = g.b(MyApplication.getInstance(), g.c().getUserId());
			againButton.setOnClickListener(this);
			commentView.setOnClickListener(this);
			refreshButton.setOnClickListener(this);
			retryView.setOnClickListener(this);
			recommendGrid.setOnItemClickListener(new RecommendItemClickListener(this));
		}
		return contentView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Cleared before any request so that results from this visit are not added to books left
		// over from an earlier one.
		books.clear();
		// While offline, no request is made here; only the retry button, after its own network
		// check passes, hides the offline panel and loads.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			offlineView.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.GONE);
			refreshButton.setVisibility(View.GONE);
		} else {
			offlineView.setVisibility(View.GONE);
			statusView.setVisibility(View.VISIBLE);
			refreshButton.setVisibility(View.VISIBLE);
			loadRecommend();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			getActivity().finish();
			break;
		case R.id.btn_share: {
			MobclickAgent.onEvent(getActivity(), "JS_03");
			String title = TextUtils.isEmpty(activity.book.getIntroduction()) ? activity.book.getTitle() : activity.book.getIntroduction().replaceAll(" ", "");
			ShareHelper h = new ShareHelper(getActivity());
			// The share_desc format string receives the book id, the book type and the constant 1,
			// in that order.
			String desc = String.format(getString(R.string.share_desc), activity.book.getBookId(),activity.book.getBookType(),1);
			h.share(v, activity.book.getPic(), activity.book.getTitle(), title, desc);
			break;
		}
		case R.id.txt_refresh:
			MobclickAgent.onEvent(getActivity(), "JS_04");
			refreshButton.setEnabled(false);
			books.clear();
			loadRecommend();
			break;
		case R.id.txt_again:
			MobclickAgent.onEvent(getActivity(), "JS_01");
			// Only a positive continuous-play value turns playAll on; zero or a negative value
			// leaves the activity's current flag unchanged.
			if(activity.book.getContinuousPlay() > 0) {
				activity.playAll = true;
			}
			activity.isPlaying = true;
			activity.rateButton.setVisibility(View.VISIBLE);
			// Resetting the paused position to -1 and moving the pager to item 0 makes the
			// activity play again from the first page.
			activity.pausedPosition = -1;
			activity.pager.setCurrentItem(0);
			break;
			
		case R.id.txt_comment:
			MobclickAgent.onEvent(getActivity(), "JS_02");
			// With fromType 1, BookActivity is opened directly. Any other value broadcasts
			// action_pic_book_to_comment with the same three extras. In both cases the host
			// activity then finishes.
			if (fromType==1) {
				Intent toBook = new Intent(getActivity(),BookActivity.class);
				toBook.putExtra("id", activity.book.getBookId());
				toBook.putExtra("type", activity.book.getBookType());
				toBook.putExtra("toComment", true);
				startActivity(toBook);
			}else {
				Intent broad = new Intent("action_pic_book_to_comment");
				broad.putExtra("id", activity.book.getBookId());
				broad.putExtra("type", activity.book.getBookType());
				broad.putExtra("toComment", true);
				getActivity().sendBroadcast(broad);
			}
			getActivity().finish();
			break;
		case R.id.btn_retry:
			// If the network is still down, nothing changes and the offline panel stays visible.
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				offlineView.setVisibility(View.GONE);
				statusView.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.VISIBLE);
				loadRecommend();
			}
			break;
		default:
			break;
		}
	}
	
	private void loadRecommend() {
		// Posts to url_recommend; the request and both listeners hold this fragment so that they
		// can reach its fields.
		LoadRecommendRequest r = new LoadRecommendRequest(this, Request.Method.POST, getString(R.string.url_recommend), 
				new LoadRecommendSuccessListener(this), 
				new LoadRecommendErrorListener(this));
		MyApplication.getRequestQueue().add(r);
	}
}
