/*
 * Renders chapters as title rows or playable item rows according to the chapter type, each with
 * its own layout and holder class. Item rows compare the static LocalPlayActivity.currentPath,
 * which is shared with the player screen, against the chapter's file name. The play and pause
 * icons therefore only change when rows are bound again.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretec.model.Chapter;
import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.ui.R;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {
	private Context mContext;
	private List<Chapter> mList;

	public ChapterAdapter(Context context, List<Chapter> list) {
		mContext = context;
		mList = list;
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
		return 0;
	}

	@Override
	public int getViewTypeCount() {// 共3种类型
		// getItemViewType returns 0 for null entries and otherwise the chapter's own type, so
		// chapter types must stay below 3.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		Chapter chapter = mList.get(position);
		// A null entry gets type 0. No layout is inflated for it, and it ends up as an empty View.
		if (chapter != null) {
			return chapter.getType();
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Chapter chapter = mList.get(position);
		if (chapter == null) {
			convertView = null;
		} else {
			// Views are recycled per type, so a non-null convertView already holds the holder
			// class that matches this chapter's type.
			if (convertView == null) {
				if(chapter.getType() == 1){//大标题
					convertView = LayoutInflater.from(mContext).inflate(R.layout.chapter_list_title_item,null);
					ChapterTitleViewHolder viewHolder = new ChapterTitleViewHolder();
					viewHolder.title = (TextView)convertView.findViewById(R.id.chapter_title);
					viewHolder.title.setText(chapter.getTitle());
					convertView.setTag(viewHolder);
				}else if(chapter.getType() == 2){//普通项
					convertView = LayoutInflater.from(mContext).inflate(R.layout.chapter_list_item, null);
					ChapterItemViewHolder vHolder = new ChapterItemViewHolder();
					vHolder.icon = (ImageView)convertView.findViewById(R.id.currentPlayItemImage);
					vHolder.title = (TextView)convertView.findViewById(R.id.chapter_item_title);
					// The chapter whose file is LocalPlayActivity.currentPath shows the pause
					// icon and all others show play.
					if(LocalPlayActivity.currentPath.endsWith("/" + chapter.getFileName())){
						vHolder.icon.setImageResource(R.drawable.book_detail_ready_pause);
					}else{
						vHolder.icon.setImageResource(R.drawable.book_detail_ready_play);
					}
					vHolder.title.setText(chapter.getTitle());
					convertView.setTag(vHolder);
				}
			}else{
				// Recycled rows rebind the title and, for items, the icon, because the holder
				// still shows the previous chapter.
				if(chapter.getType() == 1){//大标题
					ChapterTitleViewHolder viewHolder = (ChapterTitleViewHolder)convertView.getTag();
					viewHolder.title.setText(chapter.getTitle());
				}else if(chapter.getType() == 2){
					ChapterItemViewHolder vHolder = (ChapterItemViewHolder)convertView.getTag();
					if(LocalPlayActivity.currentPath.endsWith("/" + chapter.getFileName())){
						vHolder.icon.setImageResource(R.drawable.book_detail_ready_pause);
					}else{
						vHolder.icon.setImageResource(R.drawable.book_detail_ready_play);
					}
					vHolder.title.setText(chapter.getTitle());
				}
			}
		}
		// A null entry or a chapter of another type shows as an empty row.
		if (convertView == null) {
			convertView = new View(mContext);
		}
		return convertView;
	}

}
