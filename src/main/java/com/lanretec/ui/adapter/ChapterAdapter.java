/*
 * Adapts a list of Chapter items to a ListView with two row layouts: type 1 items become title
 * rows and type 2 items become playable chapter rows. getItemViewType returns the chapter type, or
 * 0 for a null item, and getViewTypeCount reserves three types. The ListView therefore only passes
 * back a recycled view built for the same type, so the holder in its tag can be cast directly. A
 * chapter row shows icon_play_2 when its page URL equals PlayActivity.music_url and icon_play_1
 * otherwise. The list must be redrawn for the icon to follow the current track.
 */
package com.lanretec.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretec.ui.PlayActivity;
import com.lanretec.ui.R;
import com.lanretec.model.Chapter;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {
	private Context mContext;
	private List<Chapter> mList;
	
	public ChapterAdapter(Context context, List<Chapter> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so rows have no distinct ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Chapter chapter = mList.get(position);
		// A null entry returns null without inflating anything.
		if(chapter == null) {
			return view;
		}
		
		if(convertView == null) {
			// Types other than 1 and 2 inflate nothing, leaving convertView null for the return.
			if(chapter.getType() == 1) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title_chapter_list, null);
				ChapterTitleViewHolder chapterTitleViewHolder = new ChapterTitleViewHolder();
				chapterTitleViewHolder.textTitleName = (TextView)convertView.findViewById(R.id.text_chapter_title_name);
				chapterTitleViewHolder.textTitleName.setText(chapter.getTitle());
				convertView.setTag(chapterTitleViewHolder);
			} else if(chapter.getType() == 2) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chapter_list, null);
				ChapterViewHolder chapterViewHolder = new ChapterViewHolder();
				chapterViewHolder.imageBtnPlay = (ImageView)convertView.findViewById(R.id.image_btn_play);
				chapterViewHolder.textName = (TextView)convertView.findViewById(R.id.text_chapter_name);
				chapterViewHolder.textPage = (TextView)convertView.findViewById(R.id.text_chapter_page);
				// music_url is the receiver of equals, so it must be non-null whenever a type 2
				// row is bound.
				if(PlayActivity.music_url.equals(chapter.getPageUrl())) {
					chapterViewHolder.imageBtnPlay.setImageResource(R.drawable.icon_play_2);
				} else {
					chapterViewHolder.imageBtnPlay.setImageResource(R.drawable.icon_play_1);
				}
				chapterViewHolder.textName.setText(chapter.getTitle());
				convertView.setTag(chapterViewHolder);
			}
		} else {
			if(chapter.getType() == 1) {
				ChapterTitleViewHolder chapterTitleViewHolder = (ChapterTitleViewHolder)convertView.getTag();
				chapterTitleViewHolder.textTitleName.setText(chapter.getTitle());
			} else if(chapter.getType() == 2) {
				ChapterViewHolder chapterViewHolder = (ChapterViewHolder)convertView.getTag();
				if(PlayActivity.music_url.equals(chapter.getPageUrl())) {
					chapterViewHolder.imageBtnPlay.setImageResource(R.drawable.icon_play_2);
				} else {
					chapterViewHolder.imageBtnPlay.setImageResource(R.drawable.icon_play_1);
				}
				chapterViewHolder.textName.setText(chapter.getTitle());
			}
		}
		view = convertView;
		return view;
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		Chapter chapter = mList.get(position);
		// A null chapter maps to type 0, which is why the count of types is three and not two.
		return chapter != null ? chapter.getType() : 0;
	}
	
	/**
	 * Caches a chapter row's subviews so a recycled row is refilled without calling findViewById
	 * again.
	 */
	private class ChapterViewHolder {
		private ImageView imageBtnPlay;
		private TextView textName;
		private TextView textPage;
	}
	
	private class ChapterTitleViewHolder {
		private TextView textTitleName;
	}
}
