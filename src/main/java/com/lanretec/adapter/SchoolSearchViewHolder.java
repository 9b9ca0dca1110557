/*
 * Keeps a search row's name text view for reuse.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class SchoolSearchViewHolder {
	TextView tvName;
}
