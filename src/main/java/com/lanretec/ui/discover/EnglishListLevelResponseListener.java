/*
 * One object plays three roles for the English list's level filter. As response listener it builds
 * a PressAdapter over dataA and the popup. As item listener it applies a pick. As dismiss listener
 * it restyles the filter.
 */
package com.lanretec.ui.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;
import com.lanretec.model.GradeItem;

/** Builds the level filter popup; a pick there reloads the list from its first page. */
class EnglishListLevelResponseListener implements Response.Listener<String>, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private ListenEnglishListActivity activity;

	EnglishListLevelResponseListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.pressAdapterA = new PressAdapter(activity, activity.dataA);
		// FilterPopup.create returns null when the answer holds no list, and the filter tap then
		// stays inert.
		activity.popupA = FilterPopup.create(activity, response, activity.dataA, true, activity.pressAdapterA, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picked position is what EnglishListRequest sends as level: 0 for "all", 1 for the
		// answer's first level.
		activity.selectedA = position;
		activity.filterTextA.setText(((GradeItem) activity.dataA.get(position)).getName());
		activity.popupA.dismiss();
		// The reload goes through reloadList with 1 and the position. The press listener passes 2,
		// and the refresh listeners pass 0 and 0.
		ListenEnglishListActivity.reloadList(activity, 1, position);
	}

	@Override
	public void onDismiss() {
		ListenEnglishListActivity.updateLevelFilterStyle(activity);
	}
}
