/*
 * Shows a password change form with old, new and confirm fields, checks the input locally and,
 * through the static submitUpdate, queues a POST request on the app's shared Volley queue. Back
 * and submit clicks go to listener classes that are given this activity; the static helpers take
 * the activity as a parameter so those classes can call them. Analytics sessions follow onResume
 * and onPause.
 */
package com.lanretec.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.R;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.ToastUtil;

/**
 * 修改密码界面
 *
 */
public class UpdatePwdActivity extends BaseActivity {

    private View backButton;

    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    private View submitButton;

    /**
     * 校验密码输入
     */
    static boolean validateInput(UpdatePwdActivity activity) {
        // Checks run in order and stop at the first failure, which shows one toast and returns
        // false; an old password, a five-character new one and any confirmation fail at the length
        // check.
        boolean valid = false;
        if (TextUtils.isEmpty(activity.oldPasswordInput.getText())) {
            ToastUtil.show(activity, activity.getString(2131362161));
        } else if (TextUtils.isEmpty(activity.newPasswordInput.getText())) {
            ToastUtil.show(activity, activity.getString(2131362162));
        } else if (activity.newPasswordInput.getText().length() < 6) {
            ToastUtil.show(activity, activity.getString(2131362159));
        } else if (TextUtils.isEmpty(activity.confirmPasswordInput.getText())) {
            ToastUtil.show(activity, activity.getString(2131362164));
        } else if (!activity.confirmPasswordInput.getText().toString().equals(activity.newPasswordInput.getText().toString())) {
            ToastUtil.show(activity, activity.getString(2131362165));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 提交修改密码请求
     */
    static void submitUpdate(UpdatePwdActivity activity) {
        UpdatePwdRequest request = new UpdatePwdRequest(activity, Request.Method.POST, activity.getString(2131362269),
                new UpdatePwdSuccessListener(activity), new UpdatePwdErrorListener(activity));
        // Returns right after queueing; the outcome arrives later in UpdatePwdSuccessListener or
        // UpdatePwdErrorListener.
        MyApplication.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        backButton = findViewById(R.id.settings_left_view);
        oldPasswordInput = (EditText) findViewById(R.id.update_old_pwd);
        newPasswordInput = (EditText) findViewById(R.id.update_new_pwd);
        confirmPasswordInput = (EditText) findViewById(R.id.update_confirm_pwd);
        submitButton = findViewById(R.id.update_pwd_ok);
        backButton.setOnClickListener(new UpdatePwdBackClickListener(this));
        submitButton.setOnClickListener(new UpdatePwdSubmitClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(UpdatePwdActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(UpdatePwdActivity.this);
    }


}
