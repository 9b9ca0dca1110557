/*
 * Shows a pull-to-refresh grid of books for a type and an age range taken from the intent, where
 * typeId, beginAge and endAge are each 0 when absent. onCreate shows the loading dialog before
 * queueing the first POST request, and PicBookTypeSuccessListener or PicBookTypeErrorListener,
 * given this activity, receives the reply. Back, refresh and item clicks go to listener classes
 * that are also given this activity.
 */
package com.lanretec.ui.picturebook;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lanretec.R;
import com.lanretec.adapter.PicBookTypeAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本分类页面
 *
 */
public class PicBookTypeActivity extends BaseActivity {

    private LinearLayout backLayout;
    LoadingDialog loadingDialog;
    PullToRefreshGridView gridView;

    List<Book> typeList = new ArrayList<Book>();
    PicBookTypeAdapter typeAdapter;

    int typeId;

    int pageNo = 1;

    int beginAge;
    int endAge;

    /**
     * Twenty items per page, paired with pageNo, which starts at 1; both are package-visible so
     * the request and listener classes here can use them.
     */
    int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_book_type);
        gridView = (PullToRefreshGridView) findViewById(R.id.pic_book_type_grid_view);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new PicBookTypeBackClickListener(this));
        gridView.setOnRefreshListener(new PicBookTypeRefreshListener(this));
        gridView.setOnItemClickListener(new PicBookTypeItemClickListener(this));
        typeId = getIntent().getIntExtra("typeId", 0);
        beginAge = getIntent().getIntExtra("beginAge", 0);
        endAge = getIntent().getIntExtra("endAge", 0);
        loadingDialog = new LoadingDialog(this);
        // Shown before the request is queued so it is visible while the first load runs.
        loadingDialog.show();
        loadData();
    }

    /**
     * 装载数据
     */
    final void loadData() {
        // Queues a fresh request on each call and returns without waiting for the reply.
        PicBookTypeRequest request = new PicBookTypeRequest(this, Request.Method.POST,
                getString(R.string.getbooklistbyage), new PicBookTypeSuccessListener(this), new PicBookTypeErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
