/*
 * Builds a settings screen that finishes on back, clears a cache and refreshes its shown size,
 * toggles a time-limit switch, opens the eye-protection screen, and shows a centered popup grid of
 * eight duration choices. The limit state and the selected index are static fields, so they
 * outlive a single instance and decide which switch image is drawn each time the screen or the
 * popup is built. Analytics sessions start in onResume and stop in onPause, and onResume also
 * rewrites the limit status text from stored parameters.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.a.a.g;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanretec.R;
import com.lanretec.adapter.LimitTimeAdapter;
import com.lanretec.model.LimitTime;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private View backView;
    private TextView cacheSizeText;
    private View clearCacheView;


    private View limitTimeView;
    private View protectEyeView;

    /**
     * Static, so these values are shared by every instance of this activity in the process and
     * survive the screen being closed and reopened.
     */
    static int defaultMinutes = 60;
    static int selectedTimeIndex = 0;
    static int lastTimeIndex = 0;
    PopupWindow timePopup;
    List<LimitTime> limitItems;
    LimitTimeAdapter limitTimeAdapter;
    private GridView timeGrid;
    /**
     * Eight fixed labels; each becomes one LimitTime item, in this order, the first time the limit
     * row is clicked, so this order is the grid's order.
     */
    private String[] timeLabels = new String[]{"10分钟", "20分钟", "30分钟", "45分钟",
            "1小时", "1.5小时", "2小时", "2.5小时"};

    ImageView popupSwitch;

    LinearLayout popupTipLayout;

    TextView timeText;

    private TextView limitStatusText;

    /**
     * Zero until onCreate sets it from the display width; showTimePopup reads it only from a
     * click, after onCreate has run.
     */
    private int popupWidth = 0;
    private LinearLayout popupCloseLayout;
    /**
     * Zero means off and any positive value means on; the switch branch in onClick sets it to 3
     * when turning on.
     */
    static int limitState = 0;

    ImageView limitSwitch;
    LimitTime selectedLimit;
    /**
     * Only the switch-off branch of onClick touches it here: it cancels the timer and clears the
     * reference so a later check sees null.
     */
    Timer limitTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        backView = findViewById(R.id.settings_left_view);
        clearCacheView = findViewById(R.id.setting_clear_cache);
        cacheSizeText = (TextView) findViewById(R.id.setting_cache_size);
        limitTimeView = findViewById(R.id.limit_time_layout);
        limitSwitch = (ImageView) findViewById(R.id.setting_limit_switch);
        protectEyeView = findViewById(R.id.setting_protect_eye_layout);
        limitStatusText = (TextView) findViewById(R.id.setting_limit_status_text);

        backView.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        limitTimeView.setOnClickListener(this);
        limitSwitch.setOnClickListener(this);
        protectEyeView.setOnClickListener(this);
        // The image comes from the static state, so reopening the screen shows the state an
        // earlier instance left.
        if (limitState > 0) {
            limitSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            limitSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Leaves 45 pixels of the screen width outside the popup; a 1080-pixel-wide display gives
        // a 1035-pixel popup.
        popupWidth = metrics.widthPixels - 45;
        // Fills the cache size label at start; clearing the cache refreshes it again later.
        updateCacheSize();

    }

    /**
     * 显示选择时间popup
     */
    private void showTimePopup(View parent) {
        // The popup and its views are built once and kept; later calls only redraw the popup
        // switch from limitState before showing it again.
        if (timePopup == null) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.popup_select_time, null);
            popupTipLayout = (LinearLayout) view.findViewById(R.id.time_popup_tip_layout);

            View close = view.findViewById(R.id.activity_select_gender_cancel_view);
            popupCloseLayout = (LinearLayout) view.findViewById(R.id.time_popup_close_layout);
            timeText = (TextView) view.findViewById(R.id.time_text);
            timeGrid = (GridView) view.findViewById(R.id.time_gridview);
            popupSwitch = (ImageView) view.findViewById(R.id.time_limit_switch);
            if (limitState > 0) {
                popupSwitch.setBackgroundResource(R.drawable.switch_on);
            } else {
                popupSwitch.setBackgroundResource(R.drawable.switch_off);
            }
            //数据适配器
            if (limitTimeAdapter == null) {
                // Built once and bound to limitItems, which onClick fills before the first call,
                // so the grid starts with the eight items; later selection changes are pushed with
                // notifyDataSetChanged.
                limitTimeAdapter = new LimitTimeAdapter(this, limitItems);
                timeGrid.setAdapter(limitTimeAdapter);
            }

            // The cancel view and the close layout each get a listener that is given this
            // activity.
            close.setOnClickListener(new TimePopupCancelClickListener(this));

            popupCloseLayout.setOnClickListener(new TimePopupCloseClickListener(this));
            // Item clicks go to TimeItemClickListener, which is given this activity and a
            // LimitTimeSelectedHandler also built on it.
            timeGrid.setOnItemClickListener(new TimeItemClickListener(this, new LimitTimeSelectedHandler(this)));
            timePopup = new PopupWindow(view, popupWidth , ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, outside-touchable and given a background drawable, so the popup takes
            // input and a touch outside it dismisses it; dismissal goes to
            // TimePopupDismissListener.
            timePopup.setFocusable(true);
            timePopup.setOutsideTouchable(true);
            timePopup.setBackgroundDrawable(new BitmapDrawable());
            timePopup.setAnimationStyle(R.style.AnimationPreview);
            timePopup.setOnDismissListener(new TimePopupDismissListener(this));
        } else {
            if (limitState > 0) {
                popupSwitch.setBackgroundResource(R.drawable.switch_on);
            } else {
                popupSwitch.setBackgroundResource(R.drawable.switch_off);
            }
        }
        // Shown centered in the window that holds the clicked view, with no offset.
        timePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);

        g.a(SettingActivity.this, 0.5F);
    }

    /**
     * 更新缓存大小
     */
    final void updateCacheSize() {
        try {
            //取得缓存大小
            cacheSizeText.setText(g.a(this));
        } catch (Exception ex) {
            // Any exception while reading the size is printed and the label keeps its previous
            // text.
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Each case handles one view whose click listener is this activity; other ids fall through
        // with no effect.
        switch (view.getId()) {

            case R.id.settings_left_view:
                finish();
                break;

            case R.id.setting_clear_cache: {
                try {
                    // If clearing throws, the toast and the delayed refresh are both skipped and
                    // only the stack trace is printed.
                    g.b(this);
                    ToastUtil.show(this, getString(R.string.text_cache_clear_success));
                    // The size label is refreshed 1000 ms later on the main thread rather than
                    // right away.
                    MyApplication.getInstance().runOnMainThread(new CacheSizeRefreshRunnable(this), 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.limit_time_layout: {
                // Items are built on the first click only; both branches then show the popup, so
                // later clicks reuse the same items and their selection.
                if (limitItems == null) {

                    limitItems = new ArrayList<LimitTime>();
                    for (int i = 0; i < timeLabels.length; i++) {
                        LimitTime limitTime = new LimitTime();
                        limitTime.setName(timeLabels[i]);
                        limitItems.add(limitTime);
                    }
                    showTimePopup(view);
                } else {
                    showTimePopup(view);
                }

            }

            break;

            case R.id.setting_limit_switch: {
                // Turning off resets limitState to 0, stops any running timer, hides the popup tip
                // if the popup was ever built, and clears the chosen grid item.
                if (limitState > 0) {
                    limitSwitch.setBackgroundResource(R.drawable.switch_off);
                    limitState = 0;
                    if (limitTimer != null) {
                        limitTimer.cancel();
                        limitTimer = null;
                    }
                    // popupTipLayout is set only when the popup is built, so checking timePopup
                    // guards it.
                    if (timePopup != null) {
                        popupTipLayout.setVisibility(View.GONE);
                    }
                    if (selectedLimit != null) {
                        selectedLimit.setSelected(false);
                        limitTimeAdapter.notifyDataSetChanged();
                    }

                } else {
                    limitSwitch.setBackgroundResource(R.drawable.switch_on);
                    // Any positive value counts as on; 3 is the value stored here.
                    limitState = 3;
                }
            }

            break;

            case R.id.setting_protect_eye_layout:
                MobclickAgent.onEvent(SettingActivity.this, "W_1_15");
                startActivity(new Intent(this,ProtectEyeTimeSettingActivity.class));
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume to bracket the analytics session for this
        // screen.
        MobclickAgent.onPause(SettingActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(SettingActivity.this);
        // Stored values are read with defaults: treated as open unless stored false, and 1200
        // minutes when no minute value is stored.
        if ((Boolean) NetworkUtils.getParam(MyApplication.getInstance(), "isOpen", true)) {
            // Minutes divide by 60 with integer division before the hour label is appended: the
            // default 1200 shows 20, and a stored 90 shows 1.
            limitStatusText.setText((Integer) NetworkUtils.getParam(MyApplication.getInstance(), "minute", 20 * 60) / 60 + getString(R.string.h));
        } else {
            limitStatusText.setText(getString(R.string.limit_off));
        }
    }
}
