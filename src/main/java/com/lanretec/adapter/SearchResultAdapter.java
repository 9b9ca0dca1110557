/*
 * Shows book search results or a ranking list, each row with cover, title, author, read count, an
 * optional rank badge and a label icon. The text set through setSearchText is highlighted in title
 * and author by wrapping it in a font tag before Html.fromHtml renders it. The three-argument
 * constructor turns on ranking mode, where the row's position decides the badge.
 */
package com.lanretec.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Book;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.SearchActivity;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	private List<Book> mBookSearchResultList;
	private Context mContext;
	/**
	 * False for plain search results; true makes the first ten positions show a rank badge.
	 */
	private boolean mIsRanking = false;
	private String mSearchText;

	public SearchResultAdapter(Context context, List<Book> bookSearchResultList) {
		mContext = context;
		mBookSearchResultList = bookSearchResultList;
	}

	public SearchResultAdapter(Context context, List<Book> bookSearchResultList, boolean isRanking) {
		mContext = context;
		mBookSearchResultList = bookSearchResultList;
		mIsRanking = isRanking;
	}

	public void setSearchText(String searchText) {
		mSearchText = searchText;
	}

	/**
	 * Returns content unchanged when the search text is null, empty or not contained in it.
	 * Otherwise every occurrence is wrapped in a font tag whose color attribute is built from the
	 * text_color_heighlight resource value. content must not be null.
	 */
	private String changeSearchTextColor(String content) {
		if (!TextUtils.isEmpty(mSearchText) && content.contains(mSearchText)) {
			String searchTextWithColor = "<font color=\"" + mContext.getResources().getColor(R.color.text_color_heighlight) + "\">" + mSearchText + "</font>";
			content = content.replace(mSearchText, searchTextWithColor);
		}
		return content;
	}

	@Override
	public int getCount() {
		return mBookSearchResultList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBookSearchResultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SearchResultViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, null);
			viewHolder = new SearchResultViewHolder();
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.search_result_iv_image);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.search_result_tv_name);
			viewHolder.tvAuthor = (TextView) convertView.findViewById(R.id.search_result_tv_author);
			viewHolder.tvNum = (TextView) convertView.findViewById(R.id.search_result_tv_num);
			viewHolder.tvRanking = (TextView) convertView.findViewById(R.id.search_result_tv_ranking);
			viewHolder.llRanking = (LinearLayout) convertView.findViewById(R.id.search_result_ll_ranking);
			viewHolder.ivLabel = (ImageView) convertView.findViewById(R.id.search_result_iv_label);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder) convertView.getTag();
		}

		Book book = mBookSearchResultList.get(position);

		// An empty cover URL loads the default cover directly; a real URL shows the default cover
		// as placeholder until it has loaded.
		if (!TextUtils.isEmpty(book.getCoverUrl())) {
			Glide.with(mContext).load(book.getCoverUrl()).placeholder(R.drawable.default_cover).into(viewHolder.ivImage);
		} else {
			Glide.with(mContext).load(R.drawable.default_cover).into(viewHolder.ivImage);
		}

		viewHolder.tvName.setText(Html.fromHtml(changeSearchTextColor(book.getTitle())));
		// Tab characters are removed after highlighting, so the author line shows none.
		viewHolder.tvAuthor.setText(Html.fromHtml(changeSearchTextColor(book.getAuthor()).replace("\t", "")));

		if (SearchActivity.searchType == 1) {
			viewHolder.tvNum.setText(book.getReadCount() + "");
		} else {
			viewHolder.tvNum.setText(book.getReadCount() + "");
		}

		// Top three get medal backgrounds, places 4 to 10 show their number
		if (mIsRanking) {
			viewHolder.llRanking.setVisibility(View.VISIBLE);
			// Cleared first so a reused row that showed a number does not keep it under a medal.
			viewHolder.tvRanking.setText("");
			// Positions 0 to 2 get the first, second and third medal. Positions 3 to 9 show their
			// place as position plus one, so position 3 shows "4" and position 9 shows "10". From
			// position 10 on, the badge is hidden.
			if (position == 0) {
				viewHolder.llRanking.setBackgroundResource(R.drawable.icon_first);
			} else if (position == 1) {
				viewHolder.llRanking.setBackgroundResource(R.drawable.icon_second);
			} else if (position == 2) {
				viewHolder.llRanking.setBackgroundResource(R.drawable.icon_third);
			} else if (position > 2 && position < 10) {
				viewHolder.tvRanking.setText((position + 1) + "");
				viewHolder.llRanking.setBackgroundResource(R.drawable.icon_gray);
			} else {
				viewHolder.llRanking.setVisibility(View.GONE);
			}
		} else {
			viewHolder.llRanking.setVisibility(View.GONE);
		}

		// Only label type 1 shows the label icon.
		if (book.getLabelType() == 1) {
			viewHolder.ivLabel.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivLabel.setVisibility(View.GONE);
		}

		return convertView;
	}

}
