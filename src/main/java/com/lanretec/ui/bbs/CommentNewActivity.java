/*
 * Shows one forum post with its comments in a pull-to-refresh list and lets the user reply, sort,
 * praise and follow. onCreate fills a header view from the intent extras, records a view of the
 * post and loads comments with the initial sort; the three sort tabs clear the list and reload
 * with sort type 0, 1 or 2. Replies go through a hidden input panel, opened by the reply bar for
 * the post itself or by setReplyTarget for a given comment and floor, and the send button submits
 * the text. A receiver for "bbs_dialog_del" is registered once in onCreate and removed in
 * onDestroy.
 */
package com.lanretec.ui.bbs;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lanretec.R;
import com.lanretec.adapter.CommentNewAdapter;
import com.lanretec.model.Comment;
import com.lanretec.model.Post;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.SelectableRoundedImageView;
import com.lanretec.util.ShareHelper;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentNewActivity extends BaseActivity implements OnClickListener {
	private ImageView headerImage;
	private View shareButton;
	PullToRefreshListView commentListView;
	CommentNewAdapter commentAdapter;
	private LinearLayout backLayout, commentListLayout;
	public LinearLayout replyBar;
	public RelativeLayout replyInputPanel;
	EditText replyInput;
	private View inputOverlay;
	LinearLayout sendButton;
	/**
	 * sortType holds the active tab: 0, 1 or 2, matching order_one, order_two and order_three.
	 */
	int sortType = 0;
	List<Comment> comments = new ArrayList<Comment>();
	List<Post> posts = new ArrayList<Post>();
	int pageNumber = 1;
	Comment selectedComment=new Comment();
	Post currentPost=new Post();
	String praiseCount="",themeId="";
	/**
	 * replyCommentId 0 means a reply to the post itself, and a non-zero id set by setReplyTarget
	 * means a reply to that comment; initialSort is the sort used for the first load.
	 */
	int initialSort=0,replyCommentId=0;
	private int replyFloor=0;
	private TextView defaultSortTab, sortTabTwo, sortTabThree;
	String content="";
	int userId=0;
	TextView commentCountText,praiseCountText;
	String commentCount="";
	int plateId=0;
	String plateName="";
	/**
	 * isAttention starts at 1 and isPlatformCreate at 0 until the intent extras overwrite them;
	 * isPlatformCreate 1 selects the official avatar in the header.
	 */
	private int isPlatformCreate=0;int isAttention=1;
	TextView followText;ImageView praiseIcon;
	private ReplyReceiver replyReceiver;
	
	
			/**
			 * Sends a POST to the url_comment resource carrying the given sort type on the shared
			 * request queue; the reply is handled by LoadCommentsResponse or LoadCommentsError.
			 */
			final void loadComments(int currentSortType) {
				LoadCommentsRequest loadCommentsRequest = new LoadCommentsRequest(this, Request.Method.POST,
						getString(R.string.url_comment), new LoadCommentsResponse(this), new LoadCommentsError(this), currentSortType);
				MyApplication.getRequestQueue().add(loadCommentsRequest);
			}
			/**
			 * Static so response classes holding the activity can switch the label between the
			 * followed and follow strings.
			 */
			static void updateFollowText(CommentNewActivity activity, boolean isFollow) {
				if (isFollow) {
					activity.followText.setText(activity.getString(R.string.followed));
				} else {
					activity.followText.setText(activity.getString(R.string.follow));
				}
			}
			/**
			 * The isFollow flag is passed to FollowResponse so the response knows which change it
			 * confirms; requestFollow and requestUnfollow differ only in URL resource and flag.
			 */
			private void sendFollowRequest(String url, boolean isFollow) {
				FollowRequest followRequest = new FollowRequest(this, Request.Method.POST, url, new FollowResponse(this, isFollow),
						new FollowError(this));
				MyApplication.getRequestQueue().add(followRequest);

			}
			static void ignoreMessage(CommentNewActivity activity, String message) {
			}
			static void requestFollow(CommentNewActivity activity) {
				activity.sendFollowRequest(activity.getString(R.string.url_follow), true);
			}
			static void requestUnfollow(CommentNewActivity activity) {
				activity.sendFollowRequest(activity.getString(R.string.url_unfollow), false);
			}
			/**
			 * Queues a theme-info request to the theme_info resource; its reply goes to
			 * ThemeInfoResponse or ThemeInfoError.
			 */
			protected final void loadThemeInfo() {
				ThemeInfoRequest themeInfoRequest = new ThemeInfoRequest(this, Request.Method.POST,
						getString(R.string.theme_info), new ThemeInfoResponse(this), new ThemeInfoError(this));
				MyApplication.getRequestQueue().add(themeInfoRequest);
			}
			/**
			 * Opens the input panel for a reply to one comment: old text is cleared, and the
			 * target id and floor are stored for the submit. The floor hint is set only when floor
			 * > 0, so floor 3 gives commentreplyhint + "3" + commentfloor, while floor 0 keeps the
			 * previous hint.
			 */
			public final void setReplyTarget(int commentId, int floor) {
				replyBar.setVisibility(View.GONE);
				replyInputPanel.setVisibility(View.VISIBLE);
				replyInput.setText(null);
				replyCommentId = commentId;
				replyFloor = floor;
				if (replyFloor > 0) {
					replyInput.setHint(getString(R.string.commentreplyhint) + replyFloor + getString(R.string.commentfloor));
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.share_image:
			ShareHelper sharehelper=new ShareHelper(this);
			sharehelper.share(view);
			break;
		// Each sort tab first clears the list and notifies the adapter so old comments disappear
		// before the reload, then colours its own tab blue and the other two grey.
		case R.id.order_one:
			
			comments.clear();
			commentAdapter.notifyDataSetChanged();
			sortTabTwo.setTextColor(getResources().getColor(R.color.grey_text));
			defaultSortTab.setTextColor(getResources().getColor(R.color.blue_text));
			sortTabThree.setTextColor(getResources().getColor(R.color.grey_text));
			sortType=0;
			loadComments(sortType);
			break;
		case R.id.order_two:
			comments.clear();
			commentAdapter.notifyDataSetChanged();
			sortTabTwo.setTextColor(getResources().getColor(R.color.blue_text));
			defaultSortTab.setTextColor(getResources().getColor(R.color.grey_text));
			sortTabThree.setTextColor(getResources().getColor(R.color.grey_text));
			sortType=1;
			loadComments(sortType);
			break;
		case R.id.order_three:
			comments.clear();
			commentAdapter.notifyDataSetChanged();
			sortTabTwo.setTextColor(getResources().getColor(R.color.grey_text));
			defaultSortTab.setTextColor(getResources().getColor(R.color.grey_text));
			sortTabThree.setTextColor(getResources().getColor(R.color.blue_text));
			sortType=2;
			loadComments(sortType);
			break;
		case R.id.send_comment_panel:
			// The button is disabled first to block a second tap while the submit is pending; this
			// method re-enables it only when the input is empty.
			sendButton.setEnabled(false);
			NetworkUtils.hideKeyboard(MyApplication.getInstance(), replyInput);
			
			if (!TextUtils.isEmpty(replyInput.getText())) {
				StringRequest subMitReplayRequest = new SubmitReplyRequest(this, Request.Method.POST,
						getString(R.string.submit_comment), new SubmitReplyResponse(this), new SubmitReplyError(this));
				// 500000 ms timeout and no retry, so a timed-out submit is not sent a second time.
				subMitReplayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0F));
				MyApplication.getRequestQueue().add(subMitReplayRequest);
			} else {
				sendButton.setEnabled(true);
				ToastUtil.show(this, getString(R.string.replyhint));
			}
			break;
		case R.id.reply_bar:
			// Opening from the reply bar resets the target to 0 and restores the general hint, so
			// a comment target left by setReplyTarget is not reused.
			replyCommentId=0;
			replyInput.setHint(getString(R.string.replyhints));
			replyBar.setVisibility(View.GONE);
			replyInputPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.input_overlay:
			// Tapping the overlay closes the panel and hides the keyboard but keeps the typed
			// text.
			replyBar.setVisibility(View.VISIBLE);
			replyInputPanel.setVisibility(View.GONE);
			NetworkUtils.hideKeyboard(MyApplication.getInstance(), replyInput);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_new_activity);
		headerImage = (ImageView) findViewById(R.id.post_icon);
		shareButton = findViewById(R.id.share_image);
		commentListView = (PullToRefreshListView) findViewById(R.id.comment_listview);
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		replyBar = (LinearLayout) findViewById(R.id.reply_bar);
		replyInputPanel = (RelativeLayout) findViewById(R.id.repy_input_panel);
		replyInput = (EditText) findViewById(R.id.reply_input);
		inputOverlay = findViewById(R.id.input_overlay);
		sendButton = (LinearLayout) findViewById(R.id.send_comment_panel);
		sendButton.setOnClickListener(this);
		inputOverlay.setOnClickListener(this);
		replyInput.setOnClickListener(this);
		replyBar.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		commentListView.setOnRefreshListener(new RefreshListener(this));
		
		// A missing int extra reads as 0 and overwrites the field defaults, so isAttention becomes
		// 0 when "isAttention" is absent; a missing string reads as null.
		Bundle b=getIntent().getExtras();
		if (b != null) {
			themeId = b.getString("themeId");
			content = b.getString("content");
			userId = b.getInt("userId");
			plateId = b.getInt("plateId");
			plateName = b.getString("name");
			isPlatformCreate = b.getInt("isPlatformCreate");
			praiseCount=b.getString("praiseCount");
			isAttention = b.getInt("isAttention");
		}
		// 头部view
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent, so MATCH_PARENT list layout params are set explicitly before
		// it becomes a list header.
		View headerView = inflater.inflate(R.layout.nomore_header_view_new, null);
		// 按钮
		defaultSortTab = (TextView) headerView.findViewById(R.id.order_one);
		sortTabTwo = (TextView) headerView.findViewById(R.id.order_two);
		sortTabThree = (TextView) headerView.findViewById(R.id.order_three);
		defaultSortTab.setTextColor(getResources().getColor(R.color.blue_text));
		defaultSortTab.setOnClickListener(this);
		sortTabTwo.setOnClickListener(this);
		sortTabThree.setOnClickListener(this);
		final SelectableRoundedImageView rivMembImg = (SelectableRoundedImageView) headerView.findViewById(R.id.post_comment_avatar_image);
		TextView nickName = (TextView) headerView.findViewById(R.id.post_comment_username_text);
		TextView timeText = (TextView) headerView.findViewById(R.id.comment_time_label);
		TextView contentText=(TextView) headerView.findViewById(R.id.comment_content_label);
		final ImageView img1 = (ImageView) headerView.findViewById(R.id.comment_photo_1);
		final ImageView img2 = (ImageView) headerView.findViewById(R.id.comment_photo_2);
		final ImageView img3 = (ImageView) headerView.findViewById(R.id.comment_photo_3);
		TextView postName = (TextView) headerView.findViewById(R.id.post_distribution_label);
		commentCountText = (TextView) headerView.findViewById(R.id.comment_count_number_text);
		LinearLayout layoutPraise = (LinearLayout) headerView.findViewById(R.id.praise_layout);
		praiseIcon = (ImageView) headerView.findViewById(R.id.praise_image);
		praiseCountText = (TextView) headerView.findViewById(R.id.praise_count_number_text);
		commentListLayout = (LinearLayout) headerView.findViewById(R.id.comment_list_layout);
		followText=(TextView) headerView.findViewById(R.id.post_focus_btn);
		LinearLayout layoutReply = (LinearLayout) headerView.findViewById(R.id.send_comment_layout);
		headerView.setOnLongClickListener(new CommentLongClickListener(this));
		layoutReply.setOnClickListener(new ReplyClickListener(this));
		layoutPraise.setOnClickListener(new PraiseClickListener(this));
		commentListLayout.setOnClickListener(new ReplyListClickListener(this));
		postName.setOnClickListener(new TitleClickListener(this));
		// The same intent's extras are read again here to fill the header views.
		Bundle bd=getIntent().getExtras();
		if (bd != null) {
			commentCount=bd.getString("commentCount");
			postName.setText(bd.getString("name"));
			commentCountText.setText(commentCount);
			praiseCountText.setText(bd.getString("praiseCount"));
			nickName.setText(bd.getString("nickName"));
			contentText.setText(bd.getString("content"));
			timeText.setText(bd.getString("strTime"));
			// The content line is hidden when the "content" extra is empty or absent.
			if(TextUtils.isEmpty(contentText.getText())){
				contentText.setVisibility(View.GONE);
			}
			// All three images start hidden with no background; only entries that pass the checks
			// below become visible.
			img1.setVisibility(View.GONE);
			img2.setVisibility(View.GONE);
			img3.setVisibility(View.GONE);
			img1.setBackgroundResource(0);
			img2.setBackgroundResource(0);
			img3.setBackgroundResource(0);
			
			if (!TextUtils.isEmpty(bd.getString("picThree"))) {
				String[] picthreepath = bd.getString("picThree").split(";");
				final ArrayList<String> Urlsone = new ArrayList<String>();
				for (String url : picthreepath) {
					Urlsone.add(url);
				}
				for (int i = 0; i < picthreepath.length; i++) {
					String tempIconPath_picThree = picthreepath[i];
					if (tempIconPath_picThree.startsWith("http://")) {
						if (i == 0) {
							img1.setVisibility(View.VISIBLE);
							Glide.with(MyApplication.getInstance())
							.load(tempIconPath_picThree)
							.into(img1);
							img1.setOnClickListener(new FirstImageClickListener(this, Urlsone));
						} else if (i == 1) {
							img2.setVisibility(View.VISIBLE);
							Glide.with(MyApplication.getInstance())
							.load(tempIconPath_picThree)
							.into(img2);
							img2.setOnClickListener(new SecondImageClickListener(this, Urlsone));
						} else if (i == 2) {
							img3.setVisibility(View.VISIBLE);
							Glide.with(MyApplication.getInstance())
							.load(tempIconPath_picThree)
							.into(img3);
							img3.setOnClickListener(new ThirdImageClickListener(this, Urlsone));
						} else
							break;
					}
				}
			}

			// Avatar choice: the official image when isPlatformCreate is 1, else picResource when
			// it is non-empty, else the placeholder.
			if(isPlatformCreate==1){
				Glide.with(MyApplication.getInstance())
				.load(R.drawable.img_avatar_official)
				.into(rivMembImg);
			}else if (!TextUtils.isEmpty(bd.getString("picResource"))){
				Glide.with(MyApplication.getInstance())
				.load(bd.getString("picResource"))
				.into(rivMembImg);
			}else {
				Glide.with(MyApplication.getInstance())
				.load(R.drawable.head_dummy)
				.into(rivMembImg);
			}
		}
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		// The header is added before setAdapter below, because older ListView versions reject
		// addHeaderView once an adapter is set.
		commentListView.getRefreshableView().addHeaderView(headerView);
		// Records a view of the post through url_comment_click, with the reply going to
		// ViewPostResponse or ViewPostError.
		ViewPostRequest viewPostRequest = new ViewPostRequest(this, Request.Method.POST, getString(R.string.url_comment_click),
				new ViewPostResponse(this), new ViewPostError(this));
		MyApplication.getRequestQueue().add(viewPostRequest);
		// The adapter wraps the comments list, which the sort tabs clear, and it is created only
		// if none exists yet.
		if (commentAdapter == null) {
			commentAdapter = new CommentNewAdapter(this, comments);
			commentListView.setAdapter(commentAdapter);
		}
		loadComments(initialSort);
		
		// The receiver is registered only when none exists, and onDestroy unregisters it under the
		// same null check.
		if(replyReceiver==null){
			replyReceiver=new ReplyReceiver(this);
			IntentFilter intentFilter=new IntentFilter();
			intentFilter.addAction("bbs_dialog_del");
			registerReceiver(replyReceiver, intentFilter);
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (replyReceiver != null) {
			this.unregisterReceiver(replyReceiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
