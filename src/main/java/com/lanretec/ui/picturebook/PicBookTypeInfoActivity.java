/*
 * Shows details of a book type: title and introduction from the intent, a pull-to-refresh grid of
 * books, and a centered popup grid for picking an age. onCreate reads three values for the current
 * user through g, builds the age popup once, shows the loading dialog and queues a
 * BookTypeInfoRequest; the static requestBookList queues a BookListRequest given the activity.
 * Package-visible lists, the selected age and the page number are open to the listener and request
 * classes that receive this activity.
 */
package com.lanretec.ui.picturebook;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.a.a.g;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanretec.R;
import com.lanretec.adapter.AgeAdapter;
import com.lanretec.adapter.PicBookAdapter;
import com.lanretec.model.AgeItem;
import com.lanretec.model.Book;
import com.lanretec.model.BookSection;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本分类详情页面
 *
 */
public class PicBookTypeInfoActivity extends BaseActivity {

    private LinearLayout backLayout;
    LoadingDialog loadingDialog;
    PullToRefreshScrollView scrollRefresh;
    ScrollGridView bookGrid;
    PopupWindow agePopup;
    GridView ageGrid;
    List<AgeItem> ageList = new ArrayList<AgeItem>();
    AgeAdapter ageAdapter;
    AgeItem selectedAge;
    TextView ageLabel;
    private TextView introText;

    /**
     * bookList holds Book items and itemList holds BookSection items; both start empty and are
     * package-visible so listener classes in this package can fill them.
     */
    List<Book> bookList = new ArrayList<Book>();
    List<BookSection> itemList = new ArrayList<BookSection>();

    PicBookAdapter bookAdapter;

    /**
     * minAge, maxAge and ageCategory are set in onCreate from g.b, g.c and g.d, each called with
     * the application and the current user's id.
     */
    int minAge;
    int maxAge;

    int bookId;
    int ageCategory;

    private TextView titleText;

    /**
     * Starts at 1 for the first page.
     */
    int pageNo = 1;
    private LinearLayout ageSelectLayout;
    int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_book_type_info);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        titleText = (TextView) findViewById(R.id.title_text);
        ageSelectLayout = (LinearLayout) findViewById(R.id.age_select_layout);
        ageLabel = (TextView) findViewById(R.id.age_select_text);
        introText = (TextView) findViewById(R.id.pic_book_intro_text);
        bookGrid = (ScrollGridView) findViewById(R.id.book_grid_view);
        scrollRefresh = (PullToRefreshScrollView) findViewById(R.id.scroll_refresh);
        backLayout.setOnClickListener(new PicBookTypeInfoBackClickListener(this));
        bookGrid.setOnItemClickListener(new PicBookTypeInfoItemClickListener(this));
        scrollRefresh.setOnRefreshListener(new PicBookTypeInfoRefreshListener(this));
        ageSelectLayout.setOnClickListener(new AgeSelectClickListener(this));
        minAge = g.b(MyApplication.getInstance(), g.c().getUserId());
        typeId = getIntent().getIntExtra("typeId", 0);
        bookId = getIntent().getIntExtra("bookId", 0);
        maxAge = g.c(MyApplication.getInstance(), g.c().getUserId());
        ageCategory = g.d(MyApplication.getInstance(), g.c().getUserId());

        // Title and introduction replace the layout's text only when their extras are non-empty; a
        // null or empty extra leaves the layout's text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("introduction"))) {
            introText.setText(getIntent().getStringExtra("introduction"));
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // popupMargin, though declared below onCreate, is set to 10 when the instance is built, so
        // it applies here: a 1080-pixel-wide display gives a 1070-pixel popup.
        popupWidth = metrics.widthPixels;
        popupWidth = popupWidth - popupMargin;
        // agePopup is null on a fresh instance, so the popup is built here once and showAgePopup
        // only shows it.
        if (agePopup == null) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.popup_record_time, null);
            ageGrid = (GridView) view.findViewById(R.id.age_gridview);
            ageGrid.setOnItemClickListener(new AgeItemClickListener(this));
            agePopup = new PopupWindow(view, popupWidth , ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, outside-touchable and given a background drawable so a touch outside
            // dismisses it; dismissal goes to AgePopupDismissListener.
            agePopup.setFocusable(true);
            agePopup.setOutsideTouchable(true);
            agePopup.setWidth(popupWidth);
            agePopup.setBackgroundDrawable(new BitmapDrawable());
            agePopup.setAnimationStyle(R.style.AnimationPreview);
            agePopup.setOnDismissListener(new AgePopupDismissListener(this));

        }
        // Built without the activity, unlike the other requests; its reply goes to
        // BookTypeInfoSuccessListener or BookTypeInfoErrorListener, which are given it.
        BookTypeInfoRequest request = new BookTypeInfoRequest(Request.Method.POST,
                getString(R.string.getchildbooklist), new BookTypeInfoSuccessListener(this), new BookTypeInfoErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }

    /**
     * Assigned when the instance is built, before onCreate runs; popupMargin is the number of
     * pixels taken off the display width.
     */
    private int popupWidth = 0;
    private int popupMargin = 10;

    /**
     * Needs onCreate to have built agePopup; shows it centered in the window holding parent, then
     * calls g.a with this activity and 0.5.
     */
    protected final void showAgePopup(View parent) {

        agePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);

        g.a(PicBookTypeInfoActivity.this, 0.5F);
    }

    /**
     * 装载数据
     */
    static void requestBookList(PicBookTypeInfoActivity activity) {
        // Static and given the activity, so listener classes in this package can call it to load
        // books; the reply arrives in BookListSuccessListener or BookListErrorListener.
        BookListRequest request = new BookListRequest(activity, Request.Method.POST,
                activity.getString(2131362250), new BookListSuccessListener(activity), new BookListErrorListener(activity));
        MyApplication.getRequestQueue().add(request);
    }
}
