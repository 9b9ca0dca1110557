/*
 * Shows a pull-to-refresh grid of Book items with an edit mode for selecting and deleting them.
 * onCreate binds views and listener objects that receive this activity, then calls
 * loadBooksIfConnected. That call either shows the network-error view, or shows a LoadingDialog
 * and posts a BookShelfRequest to the shared queue. books, selectedBooks, pageIndex and pageSize
 * are package-visible state. adapter.mIsEdit is the flag that updateEditMode and onBackPressed
 * read to switch between browsing and editing.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class FavoritesActivity extends BaseActivity {

	/**
	 * Not created in this class. onBackPressed checks it for null, but updateEditMode dereferences
	 * it directly, so it must be set before that method runs.
	 */
	public BookShelfAdapter adapter;
	private View backButton;
	private View manageButton;

	private View selectAllButton;
	public Book selectedBook;
	private View deleteButton;
	private View deleteAllButton;

	PullToRefreshGridView gridView;
	private TextView manageText;

	LoadingDialog loadingDialog;

	private View emptyView;
	private View networkErrorView;

	List<Book> books = new ArrayList<Book>();
	List<Book> selectedBooks = new ArrayList<Book>();
	int pageIndex = 1;
	int pageSize = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903073);

		backButton = this.findViewById(2131296361);
		deleteButton = this.findViewById(2131296442);
		gridView = (PullToRefreshGridView) this.findViewById(2131296443);
		manageButton = this.findViewById(2131296901);
		selectAllButton = this.findViewById(2131296444);
		manageText = (TextView) this.findViewById(2131296363);

		emptyView = this.findViewById(2131296372);
		networkErrorView = this.findViewById(2131296393);
		deleteAllButton = this.findViewById(2131296924);
		
		backButton.setOnClickListener(new FavoritesBackClickListener(this));
		gridView.setOnItemClickListener(new BookItemClickListener(this));
		gridView.setOnItemLongClickListener(new BookItemLongClickListener(this));
		gridView.setOnRefreshListener(new BookRefreshListener(this));
		manageButton.setOnClickListener(new ManageClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		deleteAllButton.setOnClickListener(new DeleteAllClickListener(this));

		this.loadBooksIfConnected();
	}

	/**
	 * 如果有网络就加载数据，否则提示
	 */
	final void loadBooksIfConnected() {
		// Without a network, only the error view is shown and no request is sent. With one, the
		// empty view is made visible before the request, and a new LoadingDialog replaces any
		// earlier reference.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			emptyView.setVisibility(View.GONE);
			networkErrorView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			networkErrorView.setVisibility(View.GONE);

			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();

			this.requestBooks();
		}
	}

	/**
	 * 发送书籍列表请求
	 */
	final void requestBooks() {
		BookShelfRequest request = new BookShelfRequest(this,
				Request.Method.POST, this.getString(2131362232),
				new BookShelfSuccessListener(this), new BookShelfErrorListener(
						this));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 发送删除收藏请求
	 */
	static void requestDeleteFavorites(FavoritesActivity activity) {
		// Queues one POST per call; the listeners keep the activity so they can update its state.
		DeleteFavoritesRequest request = new DeleteFavoritesRequest(activity,
				Request.Method.POST, activity.getString(2131362233),
				new DeleteFavoritesSuccessListener(activity),
				new DeleteFavoritesErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 根据编辑模式更新显示状态
	 */
	public final void updateEditMode() {
		// Edit mode shows the select-all and delete buttons and switches the manage label.
		// notifyDataSetChanged at the end runs in both modes, so the grid redraws either way.
		if (adapter.mIsEdit) {
			selectAllButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			manageText.setText(getString(2131361932));
		} else {
			selectAllButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			manageText.setText(getString(2131362108));

			// Leaving edit mode empties selectedBooks and clears the selected flag on every book,
			// so the next edit session starts with nothing chosen.
			selectedBooks.clear();
			for (Book book : books) {
				if (book.isSelected() == true) {
					book.setSelected(false);
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode when it is on. Only a back press outside edit mode, or
		// before the adapter exists, closes the screen.
		if (adapter != null && adapter.mIsEdit) {
			adapter.mIsEdit = false;
			this.updateEditMode();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the last LoadingDialog created. It is null when no load ran, for example when
		// there was no network at start.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
