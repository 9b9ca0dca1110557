/*
 * onCreate picks a mode by the "plateId" extra: a positive id shows the given name and one
 * TabBbsFragment, with no plate request. Otherwise it shows a three-page ViewPager with an
 * indicator and asks for page 1. Each answer fills plates, then refresh rebuilds the followed and
 * not-followed lists from it and tells every live plate fragment to redraw.
 */
package com.lanretec.ui.bbs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.viewpagerindicator.PageIndicator;
import com.lanretec.R;
import com.lanretec.adapter.TabMyPlatePageIndicatorAdapter;
import com.lanretec.bean.Plate;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.fragment.AttentionPlateFragment;
import com.lanretec.ui.fragment.NoAttentionPlateFragment;
import com.lanretec.ui.fragment.PlateFragment;
import com.lanretec.ui.fragment.TabBbsFragment;
import com.lanretec.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum's plates in three tabs: all, followed and not followed. Started with a "plateId" (and
 * its "name"), it shows that plate's posts instead.
 */
public class PlateActivity extends BaseActivity implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {
	/**
	 * Every plate loaded so far, across pages; only refresh fills the two lists below, always from
	 * this one.
	 */
	public List<Plate> plates = new ArrayList<Plate>();
	public List<Plate> attentionPlates = new ArrayList<Plate>();
	public List<Plate> noAttentionPlates = new ArrayList<Plate>();
	/**
	 * The page of the request sent last; onResponse uses it to choose between replacing and
	 * appending.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate);
		findViewById(R.id.back_layout).setOnClickListener(this);
		PageIndicator indicator = (PageIndicator) findViewById(R.id.plate_indicator);
		// plateId defaults to 0, so an intent without it opens the tab mode.
		if (getIntent().getIntExtra("plateId", 0) > 0) {
			((TextView) findViewById(R.id.plate_title)).setText(getIntent().getStringExtra("name"));
			((View) indicator).setVisibility(View.GONE);
			getSupportFragmentManager().beginTransaction().add(R.id.plate_posts, new TabBbsFragment(0)).commit();
		} else {
			ViewPager pager = (ViewPager) findViewById(R.id.plate_pager);
			pager.setAdapter(new TabMyPlatePageIndicatorAdapter(getSupportFragmentManager()));
			// Two offscreen pages keep all three fragments alive, so refresh reaches each of them
			// through getFragments.
			pager.setOffscreenPageLimit(2);
			indicator.setViewPager(pager);
			loadPlates(1);
		}
	}

	public final void loadPlates(int page) {
		this.page = page;
		BbsRequest request = new BbsRequest(Request.Method.POST, getString(R.string.url_plates), this, this);
		request.params.put("page", "" + page);
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onResponse(String response) {
		JSONObject root = BbsRequest.answer(this, response);
		if (root == null) {
			return;
		}
		// Cleared only when the answer arrives, so the old plates stay on screen while page 1
		// loads.
		if (page == 1) {
			plates.clear();
		}
		JSONArray list = root.optJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			plates.add(new Plate(list.optJSONObject(i)));
		}
		refresh();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(this, getString(R.string.network_none));
	}

	/** Sorts the plates into followed and not followed and redraws the three lists. */
	public final void refresh() {
		attentionPlates.clear();
		noAttentionPlates.clear();
		// An isAttention of 1 means followed; any other value goes to the not-followed list.
		for (Plate plate : plates) {
			(plate.getIsAttention() == 1 ? attentionPlates : noAttentionPlates).add(plate);
		}
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			if (fragment instanceof PlateFragment) {
				((PlateFragment) fragment).refreshList();
			} else if (fragment instanceof AttentionPlateFragment) {
				((AttentionPlateFragment) fragment).refresh();
			} else if (fragment instanceof NoAttentionPlateFragment) {
				((NoAttentionPlateFragment) fragment).refreshList();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The back layout is the only view given this listener, so any click closes the screen.
		finish();
	}
}
