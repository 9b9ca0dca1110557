package com.lanretec.ui;

import android.app.Application;
import android.os.Handler;

import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    private static MyApplication mInstance;
    private static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * getInstance returns null until onCreate has run.
     */
    private void init() {
        mInstance = this;
        // This is created in onCreate on the main thread, so runOnMainThread posts there.
        mHandler = new Handler();

        // Share platform keys are registered once at process start.
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo("", "");
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public void runOnMainThread(Runnable r) {
        mHandler.post(r);
    }
}
