/*
 * Parses the book-info response into a Book and stores it on the BookActivity with its download
 * key, URL and folder, then shows the cover and tabs and checks the download state. A code other
 * than 1 or a malformed body closes the loading dialog and shows a toast, so every failure path
 * closes it; on success it is not closed here.
 */
package com.lanretec.ui.dian;

import android.support.a.a.g;
import android.text.TextUtils;

import com.android.volley.Response;
import com.lanretec.model.Book;
import com.lanretec.ui.R;
import com.lanretec.util.BookJson;
import com.lanretec.util.JsonUtil;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the loaded book and where its package is downloaded, then checks the download state. */
class InfoSuccessListener implements Response.Listener<String> {
	private final BookActivity activity;

	InfoSuccessListener(BookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject answer = new JSONObject(response);
			if (answer.optInt("code") != 1) {
				activity.loadingDialog.dismiss();
				ToastUtil.show(activity, JsonUtil.getString(answer, "info"));
				return;
			}
			JSONObject info = answer.getJSONArray("list").getJSONObject(0);
			Book book = BookJson.parse(info);
			activity.bookInfo = book;
			activity.downloadKey = book.getDirName();
			// from above 0 selects the audio package and the listen folder, otherwise the text
			// package and the click-read folder; DownloadListener applies the same test for
			// isClickRead.
			activity.downloadUrl = activity.from > 0 ? book.getAudioUrl() : book.getTextUrl();
			// The folder ends with a slash because the download code appends downloadKey directly.
			activity.downloadDir = g.b() + "lanretec/"
					+ (activity.from > 0 ? "listenBookDownload/" : "clickReadBookDownload/");
			// A book with an empty directory name has no download key, so the button is disabled.
			activity.downloadButton.setEnabled(!TextUtils.isEmpty(activity.downloadKey));
			BookActivity.showBookCover(activity);
			BookActivity.initTabs(activity, info.optInt("commentCount"));
			activity.refreshDownloadState(true);
		} catch (JSONException e) {
			activity.loadingDialog.dismiss();
			ToastUtil.show(activity, activity.getString(R.string.not_get_book_data));
		}
	}
}
