/*
 * Shows a pull-to-refresh grid of BookSection items for the typeId in the intent, 0 when absent.
 * onCreate shows the loading dialog and queues the first POST request; PrizeSuccessListener or
 * PrizeErrorListener, given this activity, gets the reply, and back, refresh and item clicks go to
 * listener classes given it too.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lanretec.R;
import com.lanretec.adapter.PrizeAdapter;
import com.lanretec.model.BookSection;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 获奖绘本页面
 *
 */
public class PrizeActivity extends BaseActivity {

    private LinearLayout backLayout;

    LoadingDialog loadingDialog;
    PullToRefreshGridView gridView;

    List<BookSection> prizeList = new ArrayList<BookSection>();

    int typeId;

    /**
     * Begins at 1; package-visible so the request and listener classes in this package can read
     * and change it.
     */
    int pageNo = 1;

    PrizeAdapter prizeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        gridView = (PullToRefreshGridView) findViewById(R.id.prize_grid_view);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new PrizeBackClickListener(this));
        gridView.setOnItemClickListener(new PrizeItemClickListener(this));
        gridView.setOnRefreshListener(new PrizeRefreshListener(this));
        typeId = getIntent().getIntExtra("typeId", 0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadData();
    }

    /**
     * 装载数据
     */
    final void loadData() {
        // Each call queues a new request on the shared queue and returns at once.
        PrizeRequest request = new PrizeRequest(this, Request.Method.POST,
                getString(R.string.getbooklist), new PrizeSuccessListener(this), new PrizeErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
