/*
 * One object plays three roles for the press filter. As response listener it builds a PressAdapter
 * over dataB and the popup from the answer. As the popup's item listener it applies a pick. As its
 * dismiss listener it restyles the filter.
 */
package com.lanretec.ui.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.lanretec.adapter.PressAdapter;
import com.lanretec.model.PlateItem;

/** Builds the press filter popup; a pick there reloads the list from its first page. */
class BookListPressResponseListener implements Response.Listener<String>, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener {
	private ListenBookListActivity activity;

	BookListPressResponseListener(ListenBookListActivity activity) {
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
		// The picked position becomes the pressId that BookListRequest sends: 0 for "all", 1 for
		// the answer's first press.
		activity.selectedB = position;
		activity.filterTextB.setText(((PlateItem) activity.dataB.get(position)).getName());
		activity.popupB.dismiss();
		// Resetting to page 1 means the reload's answer is passed to AnswerUtil.books as a first
		// page.
		activity.pageNo = 1;
		activity.loadBooks();
	}

	@Override
	public void onDismiss() {
		ListenBookListActivity.updatePressFilterStyle(activity);
	}
}
