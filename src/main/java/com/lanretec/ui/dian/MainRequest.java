/*
 * Sends the user id from g.c() as the single uid parameter of a ParamRequest, with method, URL and
 * listeners from the caller.
 */
package com.lanretec.ui.dian;

import com.android.volley.Response;
import com.lanretec.util.ParamRequest;

/** Asks for the latest books of the current user. */
final class MainRequest extends ParamRequest {

	MainRequest(MainActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "uid", android.support.a.a.g.c().getUserId());
	}
}
