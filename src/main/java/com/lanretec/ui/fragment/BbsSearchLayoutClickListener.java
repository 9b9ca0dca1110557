/*
 * keyword finds the text of a visible search bar among a manager's fragments, and reload resets
 * every TabBbsFragment in a manager to page 1 and loads it. The list request reads keyword when it
 * is built, so hiding the bar before reloading is what sends an empty keyword.
 */
package com.lanretec.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.lanretec.util.NetworkUtils;

/**
 * Searches the post lists for the keyword; with no keyword the search bar closes and the lists
 * show every post again.
 */
class BbsSearchLayoutClickListener implements View.OnClickListener {
	private NewBbsFragment fragment;

	BbsSearchLayoutClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// An empty or blank keyword, such as two spaces, hides the bar, so the reload below asks
		// with an empty keyword.
		if (TextUtils.isEmpty(keyword(fragment.getFragmentManager()))) {
			fragment.searchBar.setVisibility(View.GONE);
			fragment.addButton.setVisibility(View.VISIBLE);
		}
		NetworkUtils.hideKeyboard(fragment.getActivity(), fragment.searchEdit);
		reload(fragment.getChildFragmentManager());
	}

	/** The keyword of the forum tab's open search bar, or "". */
	static String keyword(FragmentManager manager) {
		// The first NewBbsFragment with a visible bar wins; a hidden bar is skipped, so its old
		// text is never sent.
		for (Fragment f : manager.getFragments()) {
			if (f instanceof NewBbsFragment && ((NewBbsFragment) f).searchBar.getVisibility() == View.VISIBLE) {
				return ((NewBbsFragment) f).searchEdit.getText().toString().trim();
			}
		}
		return "";
	}

	/** Loads every post list again from its first page. */
	static void reload(FragmentManager manager) {
		// Every list tab is reset, not only the visible one, so all lists follow the current
		// keyword.
		for (Fragment f : manager.getFragments()) {
			if (f instanceof TabBbsFragment) {
				((TabBbsFragment) f).page = 1;
				((TabBbsFragment) f).loadPosts();
			}
		}
	}
}
