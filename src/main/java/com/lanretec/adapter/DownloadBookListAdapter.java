/*
 * Binds a list of DownloadBookFolder entries to rows that show the book name, a cover and a
 * selection checkbox. The caller owns both the list and the public mIsEdit flag, and getView reads
 * them on every call. Rows therefore show a change to either one only once they are redrawn. Each
 * cover comes from a path built from the folder name and the picture name, under a directory
 * chosen by whether the book is click-read.
 */
package com.lanretec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.DownloadBookFolder;
import com.lanretec.ui.R;

import java.util.List;

public class DownloadBookListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * When true, every row shows its checkbox, using the selected or the unselected background
	 * according to the folder's checked state; when false, all checkboxes are hidden.
	 */
	public boolean mIsEdit = false;
	private List<DownloadBookFolder> mFolderList;

	public DownloadBookListAdapter(Context mContext,
			List<DownloadBookFolder> mFolderList) {
		this.mContext = mContext;
		this.mFolderList = mFolderList;
	}

	@Override
	public int getCount() {
		return mFolderList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFolderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadBookHolder vh = null;
		DownloadBookFolder mFolder = mFolderList
				.get(position);
		// A recycled row already carries its holder as its tag; a new row is inflated, given a
		// fresh holder and tagged once.
		if (convertView != null) {
			vh = (DownloadBookHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.listitem_downloaded_book,
					null);
			vh = new DownloadBookHolder();
			// The online icon is hidden only at inflation, and it stays hidden because rows are
			// only recycled within this adapter.
			convertView.findViewById(R.id.img_online).setVisibility(View.GONE);
			convertView.setTag(vh);
		}

		// Views are looked up again on every call, so the holder always points at the current
		// row's views, whether the row is new or recycled.
		vh.name = (TextView) convertView.findViewById(R.id.tv_name);
		vh.name.setText(mFolder.getBookName());

		vh.cover = (ImageView) convertView.findViewById(R.id.img_cover);

		vh.checkBox = convertView.findViewById(R.id.checkbox);
		if (mFolder.getPic() != null) {
			String folder = mFolder.getFolderName();
			// Click-read and listen downloads are kept under different folders. A cover is loaded
			// only when a picture name is set; otherwise the default cover shows.
			if (mFolder.getIsClickRead() == 1)
				Glide.with(mContext)
						.load(android.support.a.a.g.b()
								+ "lanretec/clickReadBookDownload/" + folder
								+ "/" + mFolder.getPic()).into(vh.cover);
			else
				Glide.with(mContext)
						.load(android.support.a.a.g.b()
								+ "lanretec/listenBookDownload/" + folder
								+ "/" + mFolder.getPic()).into(vh.cover);
		} else {
			// With no picture name, Glide loads the bundled default cover, which also replaces any
			// cover a recycled row still showed.
			Glide.with(mContext).load(R.drawable.default_book_cover).into(vh.cover);
		}
		if (mIsEdit) {
			vh.checkBox.setVisibility(View.VISIBLE);
			if (mFolder.isChecked()) {
				vh.checkBox.setBackgroundResource(R.drawable.checkbox_selected);
			} else {
				vh.checkBox
						.setBackgroundResource(R.drawable.checkbox_not_selected);
			}
		} else {
			vh.checkBox.setVisibility(View.GONE);
		}

		return convertView;
	}

}
