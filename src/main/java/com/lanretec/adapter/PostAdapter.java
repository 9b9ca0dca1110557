/*
 * Binds a list of Post objects to forum-style rows, each showing avatar, title, author, plate,
 * summary, up to three thumbnails, counters and flag labels. getView reuses rows through a
 * PostViewHolder stored in the view tag. It then rebinds every part that depends on the item,
 * including fresh click listeners that carry the adapter and the current Post. mType, fixed at
 * construction, controls whether the plate is shown and which flag drives the top label.
 * goToImageBrower and praise are package-visible entry points that open the image viewer and queue
 * a praise request.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.lanretec.model.Post;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.bbs.ImageBrowerActivity;
import com.lanretec.util.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends BaseAdapter {

	Context mContext;
	List<Post> mPostList;
	/**
	 * Row mode. The two-argument constructor leaves it at 0; value 1 hides the plate label and
	 * bases the top label on the recommended flag instead of the top flag.
	 */
	private int mType;

	public PostAdapter(Context context, List<Post> postList) {
		mContext = context;
		mPostList = postList;
	}

	public PostAdapter(Context context, List<Post> postList, int type) {
		mContext = context;
		mPostList = postList;
		mType = type;
	}

	@Override
	public int getCount() {
		return mPostList.size();
	}

	@Override
	public Object getItem(int position) {
		return mPostList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Post item = mPostList.get(position);

		PostViewHolder viewHolder;
		// Inflates and looks up the child views only when no recycled row is given; a recycled row
		// brings back the holder that was set as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_post, null);

			viewHolder = new PostViewHolder();
			viewHolder.ivAvatar = (SelectableRoundedImageView) convertView
					.findViewById(R.id.post_item_iv_avatar);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.post_item_tv_title);
			viewHolder.tvAuthor = (TextView) convertView
					.findViewById(R.id.post_item_tv_author);
			viewHolder.tvPlate = (TextView) convertView
					.findViewById(R.id.post_item_tv_plate);
			viewHolder.tvSummary = (TextView) convertView
					.findViewById(R.id.post_item_tv_summary);
			viewHolder.ivImage1 = (ImageView) convertView
					.findViewById(R.id.post_item_iv_image1);
			viewHolder.ivImage2 = (ImageView) convertView
					.findViewById(R.id.post_item_iv_image2);
			viewHolder.ivImage3 = (ImageView) convertView
					.findViewById(R.id.post_item_iv_image3);
			viewHolder.tvComments = (TextView) convertView
					.findViewById(R.id.post_item_tv_comments);
			viewHolder.tvPraise = (TextView) convertView
					.findViewById(R.id.post_item_tv_praise);
			viewHolder.tvHot = (TextView) convertView
					.findViewById(R.id.post_item_tv_hot);
			viewHolder.tvGenuine = (TextView) convertView
					.findViewById(R.id.post_item_tv_genuine);
			viewHolder.tvTop = (TextView) convertView
					.findViewById(R.id.post_item_tv_top);
			viewHolder.llPraise = (LinearLayout) convertView
					.findViewById(R.id.post_item_ll_praise);
			viewHolder.ivPraise = (ImageView) convertView
					.findViewById(R.id.post_item_iv_praise);
			viewHolder.llComments = (LinearLayout) convertView
					.findViewById(R.id.post_item_ll_comments);
			viewHolder.llShare = (LinearLayout) convertView
					.findViewById(R.id.post_item_ll_share);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PostViewHolder) convertView.getTag();
		}

		// Praise icon and count color are set in both branches because a recycled row may still
		// show the other state.
		if (item.isPraised()) {
			viewHolder.ivPraise.setBackgroundResource(R.drawable.icon_praised);
			viewHolder.tvPraise.setTextColor(mContext.getResources().getColor(R.color.text_color_highlight));
		} else {
			viewHolder.ivPraise.setBackgroundResource(R.drawable.icon_praise);
			viewHolder.tvPraise.setTextColor(mContext.getResources().getColor(R.color.text_color_value));
		}
		
		// Listeners are created on each bind so a recycled row acts on the item it now shows, not
		// the one it showed before.
		viewHolder.llComments.setOnClickListener(new PostCommentClickListener(
				PostAdapter.this, item));
		viewHolder.llShare.setOnClickListener(new PostShareClickListener(
				PostAdapter.this));
		viewHolder.llPraise.setOnClickListener(new PostLikeClickListener(
				PostAdapter.this, item, viewHolder));

		// Avatar type 1 always gets the bundled female avatar and ignores any URL; otherwise the
		// URL is used, with the default drawable when it is null or empty.
		if (item.getAvatarType() == 1) {
			Glide.with(MyApplication.getInstance()).load(R.drawable.avatar_female).into(viewHolder.ivAvatar);
		} else {
			if (!TextUtils.isEmpty(item.getAvatarUrl())) {
				Glide.with(MyApplication.getInstance()).load(item.getAvatarUrl()).into(viewHolder.ivAvatar);
			} else {
				Glide.with(MyApplication.getInstance()).load(R.drawable.default_avatar).into(viewHolder.ivAvatar);
			}			
		}

		viewHolder.tvTitle.setText(item.getTitle());
		viewHolder.tvAuthor.setText(item.getAuthorName());
		viewHolder.tvPlate.setText(item.getPlateName());
		viewHolder.tvSummary.setText(item.getSummary());

		// The plate stays hidden once hidden, which holds for every row since mType is only set in
		// the constructor.
		if (mType == 1) {
			viewHolder.tvPlate.setVisibility(View.GONE);
		}

		// Checks the text just set, so a null or empty summary collapses the view instead of
		// leaving a blank gap.
		if (TextUtils.isEmpty(viewHolder.tvSummary.getText())) {
			viewHolder.tvSummary.setVisibility(View.GONE);
		} else {
			viewHolder.tvSummary.setVisibility(View.VISIBLE);
		}

		viewHolder.tvPlate.setOnClickListener(new PostPlateClickListener(
				PostAdapter.this, item));
		initListener(viewHolder, item);

		// All three slots are hidden and cleared first, so a recycled row shows none of the
		// previous post's images unless this post supplies them.
		viewHolder.ivImage1.setVisibility(View.GONE);
		viewHolder.ivImage2.setVisibility(View.GONE);
		viewHolder.ivImage3.setVisibility(View.GONE);
		viewHolder.ivImage1.setBackgroundResource(0);
		viewHolder.ivImage2.setBackgroundResource(0);
		viewHolder.ivImage3.setBackgroundResource(0);

		// Show at most the first three images
		if (!TextUtils.isEmpty(item.getImageUrls())) {
			String[] images = item.getImageUrls().split(";");
			for (int index = 0; index < images.length; index++) {
				String imageUrl = images[index];
				if (imageUrl.startsWith("http://")) {
					if (index == 0) {
						viewHolder.ivImage1.setVisibility(View.VISIBLE);						
						Glide.with(MyApplication.getInstance()).load(images[index]).into(viewHolder.ivImage1);						
					} else if (index == 1) {
						viewHolder.ivImage2.setVisibility(View.VISIBLE);
						Glide.with(MyApplication.getInstance()).load(images[index]).into(viewHolder.ivImage2);
					} else if (index == 2) {
						viewHolder.ivImage3.setVisibility(View.VISIBLE);
						Glide.with(MyApplication.getInstance()).load(images[index]).into(viewHolder.ivImage3);
					} else {
						break;
					}
				}
			}
		}

		viewHolder.tvComments.setText(item.getCommentCount() + "");
		viewHolder.tvPraise.setText(item.getLikeCount() + "");
		// More than 1000 comments shows the hot label; exactly 1000 does not.
		if (item.getCommentCount() > 1000) {
			viewHolder.tvHot.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvHot.setVisibility(View.GONE);
		}

		if (item.isEssence() == 1) {
			viewHolder.tvGenuine.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvGenuine.setVisibility(View.GONE);
		}

		// For mType 1 the top label follows isRecommended, otherwise isTop; in both cases only a
		// value of 1 shows it.
		if (mType == 1) {
			if (item.isRecommended() == 1) {
				viewHolder.tvTop.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvTop.setVisibility(View.GONE);
			}
		} else {
			if (item.isTop() == 1) {
				viewHolder.tvTop.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvTop.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private void initListener(PostViewHolder viewHolder, Post item) {
		viewHolder.ivImage1.setOnClickListener(new PostFirstImageClickListener(
				PostAdapter.this, item));
		viewHolder.ivImage2.setOnClickListener(new PostSecondImageClickListener(
				PostAdapter.this, item));
		viewHolder.ivImage3.setOnClickListener(new PostThirdImageClickListener(
				PostAdapter.this, item));
	}

	/**
	 * Splits the same semicolon-separated string the row used, so positions in the browser match
	 * split indexes; String.split drops trailing empty entries, so "a;b;" gives two images. Extras
	 * go under the keys "pic" and "postion" as written.
	 */
	final void goToImageBrower(String images, int postion) {
		String[] imageArray = images.split(";");
		ArrayList<String> imageList = new ArrayList<String>();
		for (String image : imageArray) {
			imageList.add(image);
		}
		Intent intent = new Intent(mContext, ImageBrowerActivity.class);
		intent.putStringArrayListExtra("pic", imageList);
		intent.putExtra("postion", postion);
		mContext.startActivity(intent);
	}

	/**
	 * Queues the praise request for this item. On success the item is marked praised with the
	 * server's count and the list is redrawn.
	 */
	final void praise(Post item, PostViewHolder viewHolder) {
		// The success listener gets the view holder and the item so the row can be updated; the
		// error listener gets only the adapter.
		PraiseRequest praiseRequest = new PraiseRequest(Request.Method.POST, mContext.getString(R.string.request_url_praise),
				new PraiseSuccessListener(PostAdapter.this, viewHolder, item),
				new PraiseErrorListener(PostAdapter.this), item);
		MyApplication.getRequestQueue().add(praiseRequest);
	}
}
