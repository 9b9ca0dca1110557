/*
 * Offers a reload button that checks for a connection each time it is pressed: with one, it starts
 * LoadingActivity and closes itself; without one, it shows the reload error toast and stays.
 */
package com.lanretec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanretec.util.CommonMethod;
import com.lanretec.util.ToastUtil;

/**
 * Shown at start when there is no network; reload goes on into the app once it is back.
 */
public class NoIntentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nointent);
		findViewById(R.id.btn_nointent_reload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonMethod.hasInternet(NoIntentActivity.this)) {
					startActivity(new Intent(NoIntentActivity.this, LoadingActivity.class));
					// Finishing here means Back from the loading flow does not come back to this
					// screen.
					finish();
				} else {
					ToastUtil.show(NoIntentActivity.this, getString(R.string.no_intent_reload_error_msg));
				}
			}
		});
	}
}
