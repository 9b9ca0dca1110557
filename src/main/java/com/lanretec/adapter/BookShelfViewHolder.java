/*
 * Keeps one shelf tile's cover, title, selection mark, downloaded mark, progress bar and download
 * button together.
 */
package com.lanretec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretec.util.NumberCircleProgressBar;

final class BookShelfViewHolder {
	ImageView cover;
	TextView title;
	View selectIcon;
	ImageView downloadedIcon;
	NumberCircleProgressBar progressBar;
	ImageView downloadButton;
}
