/*
 * Fills a book shelf grid from Book entries whose item type picks the row form: a recommendation
 * header, a blank cell, or a book cell. The header shows the recommend list size and up to four
 * covers. A book cell shows a cover, a title and, while mIsEdit is set, a selection icon. When a
 * recommend list was given and editing is off, a book cell also shows download controls, found
 * through DownloadDao records and a folder check under mDownloadDir. The constructor chosen
 * decides which of these features apply.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Book;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.R;
import com.lanretec.util.DownloadDao;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.NumberCircleProgressBar;

import java.util.List;

import org.xutils.ex.DbException;

public class BookShelfAdapter extends BaseAdapter {
	Context mContext;
	private List<Book> mList;
	private List<Book> mRecommendList;
	/**
	 * Public so the owner can switch edit mode. While it is true, the next bind hides blank cells
	 * and download controls and shows selection icons.
	 */
	public boolean mIsEdit = false;
	private boolean mIsRecommend = false;
	/**
	 * Built once per adapter by appending a fixed relative folder to the prefix from the call.
	 * getView appends download folder names to it.
	 */
	String mDownloadDir = android.support.a.a.g.b()+"lanretec/clickReadBookDownload/";

	public BookShelfAdapter(Context context, List<Book> list) {
		mContext = context;
		mList = list;
	}
	
	/**
	 * mIsRecommend only chooses which layout is inflated for new book cells.
	 */
	public BookShelfAdapter(Context context, List<Book> list, boolean isRecommend) {
		mContext = context;
		mList = list;
		mIsRecommend = isRecommend;
	}
	
	/**
	 * Only this constructor sets mRecommendList. The header row reads it for its count and covers,
	 * and book cells show download controls only when it is non-null.
	 */
	public BookShelfAdapter(Context context, List<Book> list, List<Book> recommendList) {
		mContext = context;
		mList = list;
		mRecommendList = recommendList;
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
	public int getViewTypeCount() {//4种类型
		// Must be larger than every value getItemType returns, because the list sizes its recycle
		// pools by it, so item types must stay within 0..3.
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		// An empty list, or a position past its end, reports type 0 instead of reading out of
		// range.
		if(mList.size() != 0 && position < mList.size()){
			return mList.get(position).getItemType();
		}else{
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Book book = mList.get(position);
		// Header and blank rows are inflated anew on every bind and carry no holder.
		if(book.getItemType() == 1){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.book_shelf_recommend_title_item, null);
			TextView titleText = (TextView)convertView.findViewById(R.id.recommend_count_text);
			// Type 1 items need the constructor that takes a recommend list, because its size is
			// read here and formatted into the resource string.
			titleText.setText(String.format(mContext.getString(R.string.book_shelf_recommend_text), mRecommendList.size()));
			ImageView cover1 = (ImageView)convertView.findViewById(R.id.cover1_image);
			ImageView cover2 = (ImageView)convertView.findViewById(R.id.cover2_image);
			ImageView cover3 = (ImageView)convertView.findViewById(R.id.cover3_image);
			ImageView cover4 = (ImageView)convertView.findViewById(R.id.cover4_image);
			// Only the first four recommend entries are drawn, one per cover view. An entry with
			// an empty URL leaves its cover as the layout had it.
			for(int i = 0; i < mRecommendList.size(); i++){
				String coverUrl = mRecommendList.get(i).getCoverUrl();
				if(!TextUtils.isEmpty(coverUrl)){
					if(i == 0){
						Glide.with(mContext).load(coverUrl).into(cover1);
					}else if(i == 1){
						Glide.with(mContext).load(coverUrl).into(cover2);
					}else if(i == 2){
						Glide.with(mContext).load(coverUrl).into(cover3);
					}else if(i == 3){
						Glide.with(mContext).load(coverUrl).into(cover4);
					}
				}
			}
		}else if(book.getItemType() == 2){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.book_shelf_blank_item, null);
			convertView.setVisibility(mIsEdit?View.GONE:View.VISIBLE);
		}else{
			BookShelfViewHolder holder = null;
			// The list recycles views per view type, so a non-null convertView here was inflated
			// as a book cell and carries a BookShelfViewHolder.
			if(convertView == null){
				if(mIsRecommend){
					convertView = LayoutInflater.from(mContext).inflate(R.layout.book_shelf_grid_item_recommend, null);
				}else{
					convertView = LayoutInflater.from(mContext).inflate(R.layout.book_shelf_grid_item, null);
				}
				holder = new BookShelfViewHolder();
				holder.cover = (ImageView)convertView.findViewById(R.id.cover_image);
				holder.title = (TextView)convertView.findViewById(R.id.book_name_text);
				holder.selectIcon = convertView.findViewById(R.id.book_shelf_select_icon);
				holder.downloadedIcon = (ImageView) convertView.findViewById(R.id.isDownLoaded);
				holder.progressBar = (NumberCircleProgressBar) convertView.findViewById(R.id.dynamic_number_progressbar);
				holder.downloadButton = (ImageView)convertView.findViewById(R.id.download_book_image);
				convertView.setTag(holder);
			}else{
				holder = (BookShelfViewHolder)convertView.getTag();
			}
			ImageView isDownLoaded = holder.downloadedIcon;
			NumberCircleProgressBar mNumberCircleProgressBar = holder.progressBar;
			ImageView downloadButton = holder.downloadButton;
			// Download controls are handled only on a shelf built with a recommend list and only
			// outside edit mode. Otherwise both icons are hidden.
			if(mRecommendList != null && !mIsEdit){
				if(!TextUtils.isEmpty(book.getDownloadUrl())){
					try {
						// Looks up the download folder record for the current user id, book id and
						// source type. A record whose folder exists under mDownloadDir counts as
						// present on disk.
						DownloadDao.init();
						DownloadBookFolder downloadFolder = DownloadDao.queryFolder(android.support.a.a.g.c().getUserId(),
								book.getBookId(), book.getSourceType(), 1, 0, 1000);
						// With the record and its folder present, isDownLoaded is hidden and
						// downloadButton shows only while hasDownloaded returns false. Without
						// them, isDownLoaded is shown and downloadButton is hidden.
						if(null!=downloadFolder && NetworkUtils.fileExists(mDownloadDir+downloadFolder.getFolderName())){
							isDownLoaded.setVisibility(View.GONE);
							DownloadDao.init();
							if (DownloadDao.hasDownloaded(book.getBookKey(),
									book.getBookId(), book.getSourceType(), 0, 1000)) {// 是否已下载
								downloadButton.setVisibility(View.GONE);
							} else {
								downloadButton.setVisibility(View.VISIBLE);
							}
						} else {
							isDownLoaded.setVisibility(View.VISIBLE);
							downloadButton.setVisibility(View.GONE);
						}
						
					} catch (DbException e) {
						// A database error is only printed, so both icons keep whatever visibility
						// the recycled view had.
						e.printStackTrace();
					}
				}else{
					isDownLoaded.setVisibility(View.GONE);
					downloadButton.setVisibility(View.GONE);
				}
				// New listeners are set on every bind so they act on this row's book and progress
				// bar, not on the book the recycled view showed before.
				downloadButton.setOnClickListener(new DownloadClickListener(this,downloadButton,book, mNumberCircleProgressBar));
				isDownLoaded.setOnClickListener(new ReadClickListener(this,isDownLoaded, book, mNumberCircleProgressBar));
			}else{
				isDownLoaded.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
			}
			
			// Glide shows the default cover until the URL loads, which also covers a recycled cell
			// that still holds another book's cover.
			Glide.with(mContext).load(book.getCoverUrl()).placeholder(R.drawable.default_book_cover).into(holder.cover);
			holder.title.setText(book.getTitle());
			if(mIsEdit){
				holder.selectIcon.setVisibility(View.VISIBLE);
				if(book.isSelected()){
					holder.selectIcon.setBackgroundResource(R.drawable.select);
				}else{
					holder.selectIcon.setBackgroundResource(R.drawable.select_none);
				}
			}else{
				holder.selectIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
