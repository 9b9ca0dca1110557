/*
 * Shows comment rows with an avatar, an optional quoted block, a nickname, a time and the content,
 * reusing views through a CommentViewHolder kept in each row's tag. Glide loads avatars
 * asynchronously into the recycled image view. Html.fromHtml turns the stored quote and content
 * markup into styled text.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.CommentItem;
import com.lanretec.ui.R;
import com.lanretec.util.SelectableRoundedImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private Context mContext;
	private List<CommentItem> mCommentList;

	public CommentAdapter(Context context, List<CommentItem> list) {
		mContext = context;
		mCommentList = list;
	}

	@Override
	public int getCount() {
		return mCommentList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCommentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.book_comment_list_item, null);
			CommentViewHolder holder = new CommentViewHolder();
			holder.quoteText = (TextView)convertView.findViewById(R.id.comment_quote_text);
			holder.avatar = (SelectableRoundedImageView)convertView.findViewById(R.id.default_image_view);
			holder.nameText = (TextView)convertView.findViewById(R.id.nickname_text);
			holder.timeText = (TextView)convertView.findViewById(R.id.commentItemTime);
			holder.contentText = (TextView)convertView.findViewById(R.id.show_more_text_view);
			convertView.setTag(holder);
		}
		// The holder is always present here: new rows get it just above, and recycled rows got it
		// when they were first inflated.
		CommentViewHolder holder = (CommentViewHolder)convertView.getTag();
		CommentItem commentItem = mCommentList.get(position);
		// An empty avatar URL loads the default avatar, so a recycled row never keeps another
		// user's picture.
		if(!TextUtils.isEmpty(commentItem.getAvatarUrl())){
			Glide.with(mContext).load(commentItem.getAvatarUrl()).into(holder.avatar);
		}else{
			Glide.with(mContext).load(R.drawable.default_avatar).into(holder.avatar);
		}
		// The quote block is shown or hidden on every bind, so a recycled row never shows another
		// comment's quote.
		if(!TextUtils.isEmpty(commentItem.getQuoteHtml())){
			holder.quoteText.setVisibility(View.VISIBLE);
			holder.quoteText.setText(Html.fromHtml(commentItem.getQuoteHtml()));
		}else{
			holder.quoteText.setVisibility(View.GONE);
		}
		holder.nameText.setText(commentItem.getNickname());
		holder.timeText.setText(commentItem.getTime());
		// Content markup such as "<b>好</b>" is rendered as bold styled text rather than shown as
		// raw tags.
		holder.contentText.setText(Html.fromHtml(commentItem.getContentHtml()));
		
		return convertView;
	}

}
