/*
 * Keeps a menu row's title and count text views.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class MenuItemHolder {
	TextView title;
	TextView count;
}
