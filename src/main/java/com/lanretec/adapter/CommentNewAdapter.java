/*
 * Binds Comment entries to rows in CommentNewActivity's list. Type 0 shows only the first-comment
 * block. Any other type shows a reply block with an avatar, a badge, a name, a like count, a floor
 * and the content. A reply to another user's comment adds a second line that starts with a green
 * "@name:" tag. Per-row click and long-click listeners are built with this adapter and the row's
 * comment.
 */
package com.lanretec.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Comment;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.bbs.CommentNewActivity;
import com.lanretec.util.SelectableRoundedImageView;

import java.util.List;

public class CommentNewAdapter extends BaseAdapter {
	/**
	 * Typed as CommentNewActivity rather than Context, and also used as the Context for inflation
	 * and string lookups.
	 */
	CommentNewActivity mContext;
	private List<Comment> mCommentList;
	/**
	 * Set once at construction from getUserId() on the object that the g.c() call returns.
	 */
	private int uId = android.support.a.a.g.c().getUserId();
	int mUserId = 0;

	public CommentNewAdapter(CommentNewActivity context, List<Comment> list) {
		mContext = context;
		mCommentList = list;
	}

	@Override
	public int getCount() {
		return mCommentList.size();
	}

	@Override
	public Object getItem(int position) {
		mCommentList.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Comment comment = mCommentList.get(position);
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.book_comment_list_new_item, null);
			NewCommentViewHolder holder = new NewCommentViewHolder();
			holder.badgeText = (TextView)convertView.findViewById(R.id.interact_remind_text);
			holder.moreButton = (ImageView)convertView.findViewById(R.id.more_image);
			holder.avatar = (SelectableRoundedImageView)convertView.findViewById(R.id.comment_avatar_image);
			holder.nameText = (TextView)convertView.findViewById(R.id.comment_nickname_text);
			holder.timeText = (TextView)convertView.findViewById(R.id.comment_like_count_text);
			holder.floorText = (TextView)convertView.findViewById(R.id.comment_floor_text);
			holder.contentText = (TextView)convertView.findViewById(R.id.comment_content_text);
			holder.replyText = (TextView)convertView.findViewById(R.id.show_more_reply_text_view);
			holder.firstLayout = convertView.findViewById(R.id.first_comment_layout);
			holder.replyLayout = convertView.findViewById(R.id.reply_comment_layout);
			convertView.setTag(holder);
		}
		NewCommentViewHolder holder = (NewCommentViewHolder)convertView.getTag();
		// Type 0 rows only switch the two blocks' visibility. No other view or listener is bound
		// for them.
		if(comment.getType() == 0){
			holder.firstLayout.setVisibility(View.VISIBLE);
			holder.replyLayout.setVisibility(View.GONE);
		}else{//评论item
			holder.firstLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.VISIBLE);
			
			// An empty avatar URL loads the bundled avatar, so a recycled row drops the previous
			// picture. Glide requests are tied to the application instance rather than the
			// activity.
			if (!TextUtils.isEmpty(comment.getAvatarUrl())){
				Glide.with(MyApplication.getInstance()).load(comment.getAvatarUrl()).into(holder.avatar);
			}else{
				Glide.with(MyApplication.getInstance()).load(R.drawable.avatar_people_male).into(holder.avatar);
			}
			// The badge text shows only for badge type 1 and is hidden for every other value.
			if(comment.getBadgeType() == 1){
				holder.badgeText.setVisibility(View.VISIBLE);
			}else{
				holder.badgeText.setVisibility(View.GONE);
			}
			holder.nameText.setText(comment.getNickname());
			//回复的别人的评论
			if(comment.getReplyType() == 2){
				String color = "<font color=\"#01a339\">@"+comment.getReplyNickname()+":</font>";
				String mReplyContent = color+comment.getReplyContent();
				holder.contentText.setText(comment.getContent());
				holder.replyText.setText(Html.fromHtml(mReplyContent));
				holder.replyText.setVisibility(View.VISIBLE);
			}else{
				// Other reply types hide the reply line, so a recycled row doesn't keep a previous
				// reply.
				holder.contentText.setText(comment.getContent());
				holder.replyText.setVisibility(View.GONE);
			}
			// The like count is concatenated with the clickLike string, so 5 becomes "5" followed
			// by that resource's text.
			holder.timeText.setText(comment.getLikeCount() +mContext.getString(R.string.clickLike));
			holder.floorText.setText(comment.getFloor());
			// Listeners are replaced on every bind so they act on this row's comment, not on the
			// one the recycled row showed before.
			holder.moreButton.setOnClickListener(new CommentMoreClickListener(this, comment));
			convertView.setOnLongClickListener(new CommentLongClickListener(this, comment));
		}
		return convertView;
	}

}
