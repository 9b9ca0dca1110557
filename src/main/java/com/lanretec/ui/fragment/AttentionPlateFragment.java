/*
 * Lists the attention plates of the hosting PlateActivity in a pull-to-refresh list and marks page
 * start and end for analytics under the name plate. The adapter is built over the activity's
 * attentionPlates. Callers change that list and then call refresh, which does nothing until
 * onCreateView has created the adapter.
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

/**
 * 板块页面
 */
public class AttentionPlateFragment extends Fragment {
	private com.handmark.pulltorefresh.library.PullToRefreshListView listView;
	private com.lanretec.adapter.PlateAdapter adapter;

	// 刷新适配器
	public final void refresh() {
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_attention_plate, null);
		if (isAdded()) {
			listView = (PullToRefreshListView) view
					.findViewById(R.id.plateListView);
			listView.setOnItemClickListener(new AttentionPlateItemClickListener(this));
			// The host must be a PlateActivity or the cast below fails. The adapter is made once
			// and reused whenever the view is rebuilt.
			if (adapter == null) {
				adapter = new PlateAdapter(getActivity(),
						((PlateActivity) getActivity()).attentionPlates);
			}
			listView.setAdapter(adapter);
		}
		return view;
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
