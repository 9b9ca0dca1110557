/*
 * show builds an AlertDialog whose delete button holds a fresh DeleteDialog with the key and id,
 * while cancel has no listener and only closes. The click posts one BbsRequest to the delete url,
 * and the same object then handles the answer and a network error.
 */
package com.lanretec.ui.bbs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.ToastUtil;

/**
 * Asks before deleting one of the user's own posts (key "themeId") or replies (key "commentId"),
 * then tells the open lists with the "bbs_dialog_del" broadcast.
 */
public class DeleteDialog implements DialogInterface.OnClickListener, Response.Listener<String>, Response.ErrorListener {
	private Context context;
	private String key;
	private int id;

	private DeleteDialog(Context context, String key, int id) {
		this.context = context;
		this.key = key;
		this.id = id;
	}

	public static void show(Context context, String key, int id) {
		new AlertDialog.Builder(context).setMessage(R.string.bbs_delete_confirm).setNegativeButton(R.string.bbs_cancel, null)
				.setPositiveButton(R.string.bbs_delete, new DeleteDialog(context, key, id)).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BbsRequest request = new BbsRequest(Request.Method.POST, context.getString(R.string.url_bbs_delete), this, this);
		// The key names the field the server reads, and the id goes as its decimal text, for
		// example "commentId" = "42".
		request.params.put(key, "" + id);
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onResponse(String response) {
		if (BbsRequest.answer(context, response) != null) {
			// Only a code-1 answer broadcasts; for any other code, answer has already shown the
			// server's info.
			context.sendBroadcast(new Intent("bbs_dialog_del"));
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(context, context.getString(R.string.network_none));
	}
}
