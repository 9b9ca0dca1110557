/*
 * Keeps a downloaded book row's name, cover and check mark views.
 */
package com.lanretec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DownloadBookHolder {
	TextView name;
	ImageView cover;
	View checkBox;
}
