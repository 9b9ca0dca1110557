/*
 * Shows one special topic passed in the intent and loads its books into a grid. onCreate fills the
 * header views from the Special and builds the grid over the books list. It then posts a single
 * request with this activity as both listeners. The answer fills books and refreshes the adapter.
 * A tap opens a book through BookLists with fromType, and the back button finishes the screen.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.lanretec.R;
import com.lanretec.adapter.BookShelfAdapter;
import com.lanretec.model.Book;
import com.lanretec.model.Special;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.fragment.BookLists;
import com.lanretec.util.ParamRequest;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A special topic: its name, cover, introduction and read count, then its books. A book opens its
 * detail with fromType as its "from" (0 point-reading, 1 listening).
 */
public class SpecialInfoActivity extends BaseActivity
		implements Response.Listener<String>, Response.ErrorListener, AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Shared by the adapter and onItemClick, so grid positions always match indexes here.
	 */
	private final List<Book> books = new ArrayList<Book>();
	private BookShelfAdapter adapter;
	/**
	 * Read from the intent in onCreate and passed on to every book opened from this screen.
	 */
	private int fromType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_info);
		// The "special" extra must be present; without it the getName call just below throws.
		Special special = (Special) getIntent().getSerializableExtra("special");
		// Defaults to 0 when the caller sends no fromType.
		fromType = getIntent().getIntExtra("fromType", 0);
		((TextView) findViewById(R.id.txt_special_name)).setText(special.getName());
		((TextView) findViewById(R.id.txt_special_intro)).setText(special.getIntroduction());
		((TextView) findViewById(R.id.txt_special_read_count)).setText(getString(R.string.txt_read_count, special.getReadCount()));
		// The default cover is shown while the image loads.
		Glide.with(this).load(special.getCover()).placeholder(R.drawable.default_book_cover)
				.into((ImageView) findViewById(R.id.img_special_cover));
		findViewById(R.id.btn_special_back).setOnClickListener(this);
		GridView grid = (GridView) findViewById(R.id.grid_special_books);
		adapter = new BookShelfAdapter(this, books);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		// Only the first page of 20 books is requested; this screen has no paging or refresh.
		MyApplication.getRequestQueue().add(new ParamRequest(Request.Method.POST, getString(R.string.url_special_books),
				this, this, "specialId", special.getId(), "page", 1, "pageSize", 20));
	}

	@Override
	public void onResponse(String response) {
		// The adapter was built over books, so notifying it after BookLists.parse has filled the
		// list is enough to show the new items.
		BookLists.parse(this, response, books);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failure shows only a toast; the header stays and the grid stays empty.
		ToastUtil.show(this, getString(R.string.txt_load_main_failed));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes books directly, since the adapter lists books in order.
		BookLists.open(this, books.get(position), fromType);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
