/*
 * Shows a pull-to-refresh list of BookSection items for the typeId in the intent, 0 when absent.
 * onCreate creates a loading dialog without showing it and queues the first POST request;
 * SpecialSuccessListener or SpecialErrorListener, given this activity, gets the reply, and back,
 * refresh and item clicks go to listener classes given it too.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanretec.R;
import com.lanretec.adapter.SpecialAdapter;
import com.lanretec.model.BookSection;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 获奖绘本专题页面
 *
 */
public class SpecialActivity extends BaseActivity {

    private LinearLayout backLayout;

    LoadingDialog loadingDialog;
    PullToRefreshListView listView;
    List<BookSection> specialList = new ArrayList<BookSection>();

    int typeId;

    /**
     * Twelve items per page, paired with pageNo starting at 1; both are package-visible for the
     * request and listener classes in this package.
     */
    int pageSize = 12;

    int pageNo = 1;

    SpecialAdapter specialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        listView = (PullToRefreshListView) findViewById(R.id.special_list_view);
        backLayout.setOnClickListener(new SpecialBackClickListener(this));
        listView.setOnItemClickListener(new SpecialItemClickListener(this));
        listView.setOnRefreshListener(new SpecialRefreshListener(this));
        typeId = getIntent().getIntExtra("typeId", 0);
        loadingDialog = new LoadingDialog(this);
        loadData();
    }

    /**
     * 装载数据
     */
    final void loadData() {
        // Queues a new request and returns at once; SpecialRefreshListener, given this activity,
        // handles pull-to-refresh.
        SpecialRequest request = new SpecialRequest(this, Request.Method.POST,
                getString(R.string.getbooklist), new SpecialSuccessListener(this), new SpecialErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
