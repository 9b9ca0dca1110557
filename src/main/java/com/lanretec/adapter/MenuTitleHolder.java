/*
 * Keeps a menu heading row's title text view.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class MenuTitleHolder {
	TextView title;
}
