/*
 * One object plays three roles for the English list's press filter. As response listener it builds
 * a PressAdapter over dataB and the popup. As item listener it applies a pick. As dismiss listener
 * it restyles the filter.
 */
package com.lanretec.ui.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;
import com.lanretec.model.PlateItem;

/** Builds the press filter popup; a pick there reloads the list from its first page. */
class EnglishListPressResponseListener implements Response.Listener<String>, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private ListenEnglishListActivity activity;

	EnglishListPressResponseListener(ListenEnglishListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.pressAdapterB = new PressAdapter(activity, activity.dataB);
		// The false flag makes FilterPopup fill dataB with PlateItem entries. When the answer has
		// no list, it returns null.
		activity.popupB = FilterPopup.create(activity, response, activity.dataB, false, activity.pressAdapterB, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picked position is what EnglishListRequest sends as pressId: 0 for "all", 1 for the
		// answer's first press.
		activity.selectedB = position;
		activity.filterTextB.setText(((PlateItem) activity.dataB.get(position)).getName());
		activity.popupB.dismiss();
		// The reload goes through reloadList with 2 and the position, where the level listener
		// passes 1.
		ListenEnglishListActivity.reloadList(activity, 2, position);
	}

	@Override
	public void onDismiss() {
		ListenEnglishListActivity.updatePressFilterStyle(activity);
	}
}
