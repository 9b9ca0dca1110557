/*
 * Keeps a plate row's cover, name, the count, total, status and score texts, and its action view.
 */
package com.lanretec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PlateHolder {
	ImageView cover;
	TextView name;
	TextView countText;
	TextView totalText;
	TextView statusText;
	TextView scoreText;
	View actionView;
}
