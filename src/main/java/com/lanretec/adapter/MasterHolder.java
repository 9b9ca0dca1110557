/*
 * Keeps a list row's avatar image and name views.
 */
package com.lanretec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MasterHolder {
	ImageView avatar;
	TextView name;
}
