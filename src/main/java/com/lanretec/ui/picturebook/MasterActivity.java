/*
 * Shows a pull-to-refresh grid of Master items. onCreate reads typeId from the intent, defaulting
 * to 0, creates a loading dialog without showing it, and queues the first POST request. The reply
 * reaches MasterSuccessListener or MasterErrorListener, which are given this activity and can
 * reach its package-visible fields such as dataList, pageNo and masterAdapter.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lanretec.R;
import com.lanretec.adapter.MasterAdapter;
import com.lanretec.bean.Master;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师推荐页面
 *
 */
public class MasterActivity extends BaseActivity {

    private LinearLayout backLayout;

    LoadingDialog loadingDialog;
    PullToRefreshGridView gridView;

    List<Master> dataList = new ArrayList<Master>();

    int typeId;

    /**
     * Starts at 1; package-visible so the request and listener classes in this package can read
     * and change it between loads.
     */
    int pageNo = 1;
    MasterAdapter masterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        gridView = (PullToRefreshGridView) findViewById(R.id.master_grid_view);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new MasterBackClickListener(this));
        gridView.setOnItemClickListener(new MasterItemClickListener(this));
        gridView.setOnRefreshListener(new MasterRefreshListener(this));
        typeId = getIntent().getIntExtra("typeId", 0);
        loadingDialog = new LoadingDialog(this);

        loadData();
    }

    /**
     * 装载数据
     */
    final void loadData() {
        // Each call queues a new request on the shared queue and returns at once, without waiting
        // for the reply.
        MasterRequest request = new MasterRequest(this, Request.Method.POST,
                getString(R.string.getbooklist), new MasterSuccessListener(this), new MasterErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
