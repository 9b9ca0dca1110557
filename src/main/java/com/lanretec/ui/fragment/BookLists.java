/*
 * error judges an answer by its code, parse lets AnswerUtil.books append and counts the result,
 * and parseChoices puts an all choice first, so a choice's position is its filter index. popup
 * builds the drop-down the choices appear in, and open starts BookActivity.
 */
package com.lanretec.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanretec.model.Book;
import com.lanretec.model.GradeItem;
import com.lanretec.model.PlateItem;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.dian.BookActivity;
import com.lanretec.util.AnswerUtil;
import com.lanretec.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The book lists' shared parts: their answers, their filter popups and opening a book. */
public final class BookLists {

	/** The info of an error answer, or null when the answer's code is 1. */
	static String error(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// Example: {"code":1} gives null and {"code":0,"info":"busy"} gives busy; a missing
			// info key or text that is not JSON gives the exception's message, so it also counts
			// as an error.
			return json.getInt("code") == 1 ? null : json.getString("info");
		} catch (JSONException e) {
			return e.getMessage();
		}
	}

	/** Books asked for a page at a time. */
	static final int PAGE_SIZE = 6;

	/** Adds the books of a list answer and gives how many; -1 for an error answer, whose info is shown. */
	public static int parse(Context context, String data, List<Book> books) {
		// Counting before and after gives the number added: 6 books before and 10 after returns 4,
		// and 0 means the page brought nothing.
		int before = books.size();
		return AnswerUtil.books(context, data, books, false) ? books.size() - before : -1;
	}

	/** Fills a filter's choices from the names of a list answer, after a first choice for all. */
	static void parseChoices(String data, List<Object> items, boolean grades) {
		try {
			// The choices are cleared only after list parses, so an answer without it leaves the
			// old ones in place.
			JSONArray array = new JSONObject(data).getJSONArray("list");
			items.clear();
			// Starting at -1 adds the all choice first, so three names give four items and
			// position 2 holds the second name.
			for (int i = -1; i < array.length(); i++) {
				String name = i < 0 ? MyApplication.getInstance().getString(R.string.txt_all) : JsonUtil.getString(array.getJSONObject(i), "Name");
				if (grades) {
					GradeItem g = new GradeItem();
					g.setName(name);
					items.add(g);
				} else {
					PlateItem p = new PlateItem();
					p.setName(name);
					items.add(p);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	static PopupWindow popup(Context context, ListAdapter adapter, AdapterView.OnItemClickListener listener,
			PopupWindow.OnDismissListener dismissListener) {
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(listener);
		PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		// With focus and outside touch on, a tap elsewhere closes the popup and calls the dismiss
		// listener.
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOnDismissListener(dismissListener);
		return popup;
	}

	/**
	 * The from value is passed on as it is; the callers here use 0 and 1.
	 */
	public static void open(Context context, Book book, int from) {
		Intent intent = new Intent(context, BookActivity.class);
		intent.putExtra("id", book.getBookId());
		intent.putExtra("type", book.getBookType());
		intent.putExtra("from", from);
		context.startActivity(intent);
	}
}
