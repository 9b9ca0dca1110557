/*
 * Request for one page of search results; the page sent is pageNumber + 1, so pageNumber counts
 * the pages already loaded.
 */
package com.lanretec.ui.me;

class SearchResultsRequest extends MeRequest {
	SearchResultsRequest(SchoolSearchActivity activity, int method, String url, SearchResultsSuccessListener listener, SearchResultsErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("keyword", activity.keyword).put("page", activity.pageNumber + 1);
	}
}
