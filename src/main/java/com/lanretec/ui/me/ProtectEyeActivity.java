/*
 * Shows a full-screen rest reminder. onCreate sends a "protect_eye_to_pause" broadcast, shows the
 * configured interval and starts a Timer that runs EyeTimerTask every second, beginning at once.
 * While this screen lives it sets ProtectEyeTimeSettingActivity.timerIdle to false, and onDestroy
 * sets it back to true, so the settings screen holds back its start broadcasts in the meantime.
 * The first press of the back key is consumed.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lanretec.R;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ProtectEyeActivity extends BaseActivity{
	//护眼提醒布局
	RelativeLayout protectEyeLayout;
	//护眼时间提示
	TextView countdownText;
	//关闭护眼按钮
	private ImageView closeButton;
	//护眼的时间提示内容
	private TextView hintText;
	/**
	 * 初始化定时器
	 */
	Timer timer = new Timer();
	/**
	 * 默认为10秒
	 */
	int countdownSeconds = 10;
	/**
	 * 护眼计时开始广播
	 */
	Intent startIntent = new Intent("protect_eye_timer_start");
	/**
	 * 护眼计时结束广播
	 */
	Intent endIntent = new Intent("protect_eye_timer_end");
	/**
	 * 初始化定时器任务
	 */
	private TimerTask timerTask = new EyeTimerTask(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protect_eye);
		//护眼控件
		protectEyeLayout = (RelativeLayout)this.findViewById(R.id.protectEyeLayout);
		//倒计时控件
		countdownText = (TextView)this.findViewById(R.id.protectEyeTimerTextView);
		//关闭护眼按钮
		closeButton = (ImageView)this.findViewById(R.id.closeEyeView);
		//护眼时间提示内容
		hintText = (TextView)this.findViewById(R.id.eyeHintTextView);
		//护眼布局默认不可用
		protectEyeLayout.setEnabled(false);

		//给所有点击事件添加监听器
		protectEyeLayout.setOnClickListener(new ProtectEyeLayoutClickListener(this));
		//关闭护眼
		closeButton.setOnClickListener(new CloseEyeClickListener(this));

		//添加统计
		MobclickAgent.onEvent(this, "HY_01");	
		//获得设置的时间
		int minute = (Integer) NetworkUtils.getPreference(MyApplication.getInstance(), "minute", 20*60);
		// The "minute" preference holds seconds: the default 20*60 = 1200 shows as 1200 / 60 = 20
		// in the hint, and integer division drops any leftover seconds.
		hintText.setText(getString(R.string.protect_eye_hint) + minute / 60 + getString(R.string.protect_eye_hint_1));
		//发送广播，通知暂停
		sendBroadcast(new Intent("protect_eye_to_pause"));
		//启动计时器任务
		timer.schedule(timerTask, 0, 1000);
		//定时器正在运行
		ProtectEyeTimeSettingActivity.timerIdle = false;
	}
	/**
	 * 当Activity被系统回收时也需要取消任务
	 */
	@Override
	protected void onDestroy(){
		// The idle flag is reset first, so the settings screen may send start broadcasts again
		// even while the cancels below are still running.
		super.onDestroy();
		//定时器处于空闲状态
		ProtectEyeTimeSettingActivity.timerIdle = true;
		//首先停止定时器任务
		if (timer != null){
			// Cancelling the timer stops any future runs, and nulling both fields keeps a second
			// onDestroy pass from cancelling again.
			timer.cancel();
			timer = null;
		}
	    //停止定时器任务
		if (timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
	}
	//屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// A first back press (repeat count 0) is consumed. Held-key repeats and all other keys
		// return false without calling super, so the base class never sees them.
		if(keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0){
			return true;
		}
		return false;
	}

}
