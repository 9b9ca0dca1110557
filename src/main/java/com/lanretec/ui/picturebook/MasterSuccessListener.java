/*
 * Handles a successful answer to the master-list request for MasterActivity. It first ends the
 * loading dialog and the grid's pull-to-refresh. It then turns each entry of the answer's list
 * into a Master and shows the result through the activity's shared dataList and masterAdapter.
 */
package com.lanretec.ui.picturebook;

import com.android.volley.Response;
import com.lanretec.adapter.MasterAdapter;
import com.lanretec.bean.Master;
import com.lanretec.util.AnswerUtil;
import com.lanretec.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class MasterSuccessListener implements Response.Listener<String> {
	private MasterActivity activity;

	MasterSuccessListener(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.loadingDialog.dismiss();
		activity.gridView.onRefreshComplete();
		JSONArray list = AnswerUtil.list(activity, response);
		// A failed or unreadable answer leaves dataList and the grid as they were; any server
		// message has already been shown by AnswerUtil.list.
		if (list == null) {
			return;
		}
		// Page 1 comes from the first load or a pull-down, so it replaces the items; any later
		// page is appended to them.
		if (activity.pageNo == 1) {
			activity.dataList.clear();
		}
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			Master master = new Master();
			master.setId(JsonUtil.getInt(o, "Id"));
			master.setName(JsonUtil.getString(o, "Name"));
			master.setAvatar(JsonUtil.getString(o, "Pic"));
			activity.dataList.add(master);
		}
		// The adapter is built once, on the first successful answer, and is reused for every later
		// page.
		if (activity.masterAdapter == null) {
			activity.masterAdapter = new MasterAdapter(activity, activity.dataList);
			activity.gridView.getRefreshableView().setAdapter(activity.masterAdapter);
		}
		activity.masterAdapter.notifyDataSetChanged();
	}
}
