/*
 * Shows the comment list for the book opened in the host BookActivity and lets the user post a new
 * comment. onCreateView looks up the views, attaches listeners and then asks for the comments
 * using the book id and type read from the activity. Each list load and each post is a Volley POST
 * request added to the application's shared request queue. Each request has its own success and
 * error listener objects, and every one of them is given this fragment. The comments list, the
 * page counter and the input field are package-private, so those same-package helper classes can
 * reach them.
 */
package com.lanretec.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.adapter.CommentAdapter;
import com.lanretec.model.CommentItem;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.dian.BookActivity;

import java.util.ArrayList;
import java.util.List;

public class TabCommentFragment extends Fragment {
	PullToRefreshListView listView;
	View backButton;
	View sendButton;
	EditText commentInput;
	View inputBar;
	/**
	 * One list instance is kept for the fragment's whole life. reloadComments empties it in place
	 * and never replaces it.
	 */
	List<CommentItem> comments = new ArrayList<CommentItem>();
	CommentAdapter commentAdapter;
	/**
	 * Page counter for the comment list. reloadComments sets it back to 1 before it asks again.
	 */
	int page = 1;
	private View emptyView;
	private ImageView submitIcon;

	/**
	 * Does nothing when the fragment is detached, because getActivity would then give no
	 * BookActivity to read the book id and type from. The cast assumes the host activity is a
	 * BookActivity.
	 */
	final void loadCommentsForBook() {
		if (isAdded()) {
			BookActivity activity = (BookActivity) getActivity();
			this.requestComments(activity.bookId, activity.bookType);
		}
	}

	final void requestComments(final int bookId, final int type) {
		// The URL comes from a string resource. The request is given this fragment, the book id
		// and the type, so the result arrives later through the listener objects.
		CommentListRequest request = new CommentListRequest(this, Request.Method.POST, this.getString(2131362242), new CommentListListener(this), new CommentListErrorListener(this), bookId, type);
		MyApplication.getRequestQueue().add(request);
	}

	// Forces the soft keyboard open for the comment input
	static void showSoftKeyboard(TabCommentFragment fragment) {
		((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.commentInput, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * Hides the soft keyboard through the window token of commentInput. The flag 0 adds no extra
	 * hide conditions.
	 */
	static void hideSoftKeyboard(TabCommentFragment fragment) {
		((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(fragment.commentInput.getWindowToken(), 0);
	}

	static void submitComment(TabCommentFragment fragment) {
		// Unlike the list request, this request is given neither a book id nor a type, only the
		// fragment and its two listeners.
		CommentSubmitRequest request = new CommentSubmitRequest(fragment, Request.Method.POST, fragment.getString(2131362243), new CommentSubmitListener(fragment), new CommentSubmitErrorListener(fragment));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * Acts only when loadOnLeft is true; a call with false changes nothing. The list is emptied
	 * and page reset to 1 before the request, so the next load starts from the first page with no
	 * earlier comments kept.
	 */
	public final void reloadComments(final int bookId, final int type, final boolean loadOnLeft) {
		if (loadOnLeft) {
			if (comments != null) {
				comments.clear();
			}
			page = 1;
			this.requestComments(bookId, type);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		View rootView = inflater.inflate(2130903132, container, false);

		// Views are looked up and listeners attached only while the fragment is attached.
		// Otherwise the bare layout is returned and every view field stays null.
		if (this.isAdded()) {
			listView = (PullToRefreshListView) rootView.findViewById(2131296708);
			backButton = rootView.findViewById(2131296397);
			this.sendButton = rootView.findViewById(2131296398);
			this.emptyView = rootView.findViewById(2131296399);
			this.submitIcon = (ImageView) rootView.findViewById(2131296402);
			this.commentInput = (EditText) rootView.findViewById(2131296400);
			this.inputBar = rootView.findViewById(2131296403);

			// Each listener is given this fragment, and the fields assigned just above must
			// already be set before these calls.
			listView.setOnRefreshListener(new CommentRefreshListener(this));
			backButton.setOnClickListener(new CommentBackClickListener(this));
			emptyView.setOnClickListener(new CommentEmptyViewClickListener(this));
			submitIcon.setOnClickListener(new CommentSubmitIconClickListener(this));
			inputBar.setOnClickListener(new CommentInputBarClickListener(this));

			// 加载评论
			this.loadCommentsForBook();

		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
