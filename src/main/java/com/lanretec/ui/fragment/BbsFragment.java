/*
 * Shows posts in a pull-to-refresh list whose header button opens a comment popup at the bottom of
 * the screen. loadComments queues a Volley request when the network is available. Otherwise it
 * goes through loadCachedComments, which hands the string returned for the same URL resource to
 * parseComments. parseComments appends one CommentItem per post to the comments list the adapter
 * was built over, and it ends the refresh and closes the loading dialog whatever the outcome. The
 * request and listener classes are given this fragment, and showPopup builds the popup on its
 * first call and then reuses it.
 */
package com.lanretec.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.CommentAdapter;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsFragment extends Fragment {
	View rootView;
	com.handmark.pulltorefresh.library.PullToRefreshListView listView;
	private com.lanretec.adapter.CommentAdapter adapter;
	PopupWindow commentPopup;
	ImageView popupCloseButton;
	EditText commentInput;
	View sendButton;
	LoadingDialog loadingDialog;
	// 帖子列表
	List<com.lanretec.model.CommentItem> comments = new ArrayList<com.lanretec.model.CommentItem>();
	int page=1;

	/**
	 * 调用接口获取帖子列表
	 */
	final void loadComments() {
		// Offline, loadCachedComments takes over, and it ends the refresh and closes the dialog
		// itself when it has nothing to parse.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			CommentRequest request = new CommentRequest(this, Request.Method.POST,
					getString(R.string.json_bbs_url),
					new CommentSuccessListener(this), new CommentErrorListener(this));

			MyApplication.getRequestQueue().add(request);
		} else {
			loadCachedComments();
		}
	}

	/**
	 * 解析帖子列表
	 * 
	 * @param json
	 */
	final void parseComments(String json) {
		try {
			// The response must hold an int code and a string info, plus a list array when code is
			// 1. A missing key throws JSONException, which is caught below.
			JSONObject root = new JSONObject(json);

			int code = root.getInt("code");
			String info = root.getString("info");

			// Any other code shows info as a toast and leaves the list and adapter untouched.
			if (code != 1) { // 根据code判断
				ToastUtil.show(getActivity(), info);
			} else {
				JSONArray bbslist = root.getJSONArray("list");
				if (bbslist != null && bbslist.length() > 0) {
					// Items are appended after the existing ones. This method never clears the
					// list, so loadCachedComments clears it first.
					for (int i = 0; i < bbslist.length(); i++) {
						JSONObject bbsItem = bbslist.getJSONObject(i);
						// Id is read only as a check. A missing or non-int Id throws, which ends
						// the loop, keeps the items added so far and skips the adapter notify.
						bbsItem.getInt("Id");
						String portrait = bbsItem.getString("Portrait");
						String nickname = bbsItem.getString("nickname");
						String content = bbsItem.getString("Content");
						String time = bbsItem.getString("strTime");

						// Each post needs a list array, even an empty one, or getJSONArray throws.
						JSONArray bbslist2 = bbsItem.getJSONArray("list");
						String strDescription = "";
						if (bbslist2 != null && bbslist2.length() > 0) {
							// 有回复列表 标签，取第1条回复数据
							// Only the first reply is shown, behind a bold label. Items
							// without replies keep an empty description.
							JSONObject Item = bbslist2.getJSONObject(0);
							// The description holds HTML markup: the resource label wrapped in b
							// tags, followed directly by the reply text.
							String strBy = "<b>" + getString(R.string.comment_who) + "</b>";

							String strWho = Item.getString("Content");
							strDescription = strBy + strWho;
						}

						com.lanretec.model.CommentItem comment = new com.lanretec.model.CommentItem();
						comment.setPortrait(portrait);
						comment.setNickname(nickname);
						comment.setTime(time);
						comment.setContent(content);
						comment.setDescription(strDescription);
						comments.add(comment);
					}
				}
				// 刷新适配器
				adapter.notifyDataSetChanged();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// 完成刷新
			listView.onRefreshComplete();
			// This finally block runs after a success, a non-1 code and a parse error alike, so
			// the dialog shown in onCreateView closes after any parse.
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Passes the same URL resource that loadComments uses. The kept first page replaces the list. A
	 * null or empty result shows the no-network toast and skips parsing.
	 */
	final void loadCachedComments(){
		String jsonString = android.support.a.a.g.b(getString(R.string.json_bbs_url));
		
		if (!TextUtils.isEmpty(jsonString)) {
			comments.clear();
			parseComments(jsonString);
		} else {
			ToastUtil.show(getActivity(), getString(R.string.network_none));
			// No parse happens on this path, so the finally block in parseComments never runs and
			// both steps are done here directly.
			listView.onRefreshComplete();
			loadingDialog.dismiss();
		}
	}

	// 关闭评论弹窗
	static void dismissPopup(BbsFragment fragment) {
		// Does nothing if the popup was never built or is already hidden.
		if (fragment.commentPopup != null && fragment.commentPopup.isShowing()) {
			fragment.commentPopup.dismiss();
		}
	}

	// 提交评论
	static void sendComment(BbsFragment fragment) {
		// Queued on the same application queue as loadComments, but with the add URL and its own
		// listeners.
		SendCommentRequest request = new SendCommentRequest(fragment, Request.Method.POST,
				fragment.getString(R.string.json_bbs_add_url),
				new SendCommentSuccessListener(fragment), new SendCommentErrorListener(fragment));
		MyApplication.getRequestQueue().add(request);
	}

	// 显示评论弹窗，首次显示时创建
	static void showPopup(BbsFragment fragment) {
		// Built on the first call only. Later calls reuse the same popup, input field and
		// listeners.
		if (fragment.commentPopup == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
			if (inflater != null) {
				View popupView = inflater.inflate(R.layout.popup_comment, null);
				fragment.popupCloseButton = (ImageView) popupView.findViewById(R.id.closeImageView);
				popupView.findViewById(R.id.commentTitle);
				fragment.commentInput = (EditText) popupView.findViewById(R.id.commentEditText);
				fragment.sendButton = popupView.findViewById(R.id.sendButton);
				fragment.popupCloseButton.setOnClickListener(new PopupCloseClickListener(fragment));
				fragment.sendButton.setOnClickListener(new SendClickListener(fragment));
				fragment.commentPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Focusable lets the EditText take keyboard input. Outside touch, together with a
				// non-null background, lets a tap outside dismiss the popup.
				fragment.commentPopup.setFocusable(true);
				fragment.commentPopup.setOutsideTouchable(true);
				fragment.commentPopup.setBackgroundDrawable(new BitmapDrawable());
				fragment.commentPopup.setAnimationStyle(R.style.PopupAnimation);
				fragment.commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				fragment.commentPopup.setOnDismissListener(new PopupDismissListener(fragment));
			}
		}
		// Anchored to rootView, so onCreateView must have run first. BOTTOM with zero offsets
		// places the popup at the bottom edge.
		fragment.commentPopup.showAtLocation(fragment.rootView, Gravity.BOTTOM, 0, 0);
		android.support.a.a.g.a(fragment.getActivity(), 0.5F);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bbs, null);
		if (isAdded()) {
			listView = (PullToRefreshListView) rootView
					.findViewById(R.id.commentListView);
			if (isAdded()) {
				// 提示
				loadingDialog = new LoadingDialog(getActivity());
				// Shown before loading starts; parseComments or loadCachedComments closes it.
				loadingDialog.show();
				// 评论按钮
				View commentHeader = LayoutInflater.from(getActivity())
						.inflate(R.layout.bbs_header, null);
				commentHeader.findViewById(R.id.commentButton)
						.setOnClickListener(new CommentHeaderClickListener(this));
				commentHeader.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				// Added before setAdapter, because on older Android versions ListView accepts
				// header views only before an adapter is set.
				listView.getRefreshableView().addHeaderView(commentHeader);

				if (adapter == null) {
					adapter = new CommentAdapter(getActivity(), comments);
				}
				listView.setAdapter(adapter);

				// 加载帖子，视图重建时也从第一页加载
				page = 1;
				loadComments();
			}
			// 上拉、下拉刷新监听器
			listView.setOnRefreshListener(new RefreshListener(this));
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("bbs");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("bbs");
	}
}
