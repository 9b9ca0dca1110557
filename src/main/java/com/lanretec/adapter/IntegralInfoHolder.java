/*
 * Keeps a row's title, subtitle and points text views together.
 */
package com.lanretec.adapter;

import android.widget.TextView;

class IntegralInfoHolder {
	TextView title, subtitle, points;
}
