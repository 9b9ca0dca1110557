/*
 * Lists the plates in noAttentionPlates on the hosting PlateActivity, through a PlateAdapter made
 * once per fragment instance. refreshList redraws the list after that shared list changes; this
 * class never loads data itself. The host must be a PlateActivity, or the cast in onCreateView
 * fails.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.PlateAdapter;
import com.lanretec.ui.R;
import com.lanretec.ui.bbs.PlateActivity;

public class NoAttentionPlateFragment extends Fragment {
	
	private PullToRefreshListView listView;

	private PlateAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_plate, null);

		if (isAdded()) {			
			listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_plate_list);

			listView.setOnItemClickListener(new NoAttentionPlateItemClickListener(this));

			// Made once per fragment instance, so a view built again gets the same adapter over
			// the same activity list.
			if (adapter == null) {
				adapter = new PlateAdapter(getActivity(), ((PlateActivity) getActivity()).noAttentionPlates);
			}
			listView.setAdapter(adapter);

		}// end of if
		return rootView;
	}

	/**
	 * Does nothing until onCreateView has made the adapter.
	 */
	public final void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("plate");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("plate");
	}
}
