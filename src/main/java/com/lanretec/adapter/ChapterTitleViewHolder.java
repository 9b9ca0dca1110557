/*
 * Keeps a chapter heading row's title view for reuse.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class ChapterTitleViewHolder {
	TextView title;
}
