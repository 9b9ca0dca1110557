/*
 * Keeps a list row's title text and layout view together for reuse.
 */
package com.lanretec.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class AgeViewHolder {
	TextView title;
	RelativeLayout layout;
}
