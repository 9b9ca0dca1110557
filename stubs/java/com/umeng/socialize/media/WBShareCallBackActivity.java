// Stand-in for the Umeng share SDK: the Weibo callback screen, a plain activity.
package com.umeng.socialize.media;

import android.app.Activity;

/**
 * An empty body, so no Weibo share result is handled here, unlike Umeng's class.
 */
public class WBShareCallBackActivity extends Activity {
}
