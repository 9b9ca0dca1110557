/*
 * Receives a successful chapter-list response and passes the raw body, with a string resource as
 * first argument, to g.a. Only after that call does it ask the activity to load its menu.
 */
package com.lanretec.ui.dian;

import android.support.a.a.g;

import com.android.volley.Response;

/** Keeps the chapters for offline use and fills the menu from them. */
class ChapterSuccessListener implements Response.Listener<String> {
	private final DianActivity activity;

	ChapterSuccessListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		g.a(activity.getString(2131362262), response);
		activity.loadMenu();
	}
}
