/*
 * Holds process-wide state: the SDK app IDs and keys, mutable static flags for sharing and
 * playback, and the singleton instance. init stores this instance and a main-thread Handler before
 * it configures the share platforms and FileDownloader. For that reason getInstance,
 * getRequestQueue and runOnMainThread depend on onCreate having run.
 */
package com.lanretec.ui;

import android.app.Application;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static boolean START_OR_PAUSE = false;
    public static int WX_TYPE = 0;

    public static int SHARE_BOOK_ID = 0;
    public static int SHARE_BOOK_TYPE = 0;
    public static int SHARE_TYPE = 0;
    public static int SHARE_IS_CLICK = 0;
    public static int SHARE_CHINESE_OR_ENGLISH = 0;
    public static String SHARE_REMARK = "";

    private static MyApplication mInstance;
    private static Handler mHandler;
    private static RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Set first, because getRequestQueue and callers of getInstance rely on it.
        mInstance = this;
        // onCreate runs on the main thread, so this Handler is bound to the main looper and
        // runOnMainThread posts there.
        mHandler = new Handler();

        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo("", "");
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        FileDownloader.setup(this);
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static RequestQueue getRequestQueue() {
        // Created once, on first use, from mInstance and then reused for every later call.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mInstance);
        }
        return mRequestQueue;
    }

    public void runOnMainThread(Runnable r) {
        mHandler.post(r);
    }

    public void runOnMainThread(Runnable r, long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }
}
