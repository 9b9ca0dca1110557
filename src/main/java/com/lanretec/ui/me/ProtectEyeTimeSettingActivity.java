/*
 * Lets the user switch the eye-rest reminder on or off and pick one of four intervals. The choice
 * is stored through NetworkUtils preferences: "isOpen", "eye_location" from 1 to 4, and "minute"
 * in seconds. Choosing an option sends "protect_eye_timer_end" and then "protect_eye_timer_start"
 * with the interval as the "time" extra, but the start is sent only while the static timerIdle
 * flag is true. ProtectEyeActivity sets that flag to false for as long as the reminder screen is
 * open. The preference-backed fields are read when the activity is constructed, before onCreate.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.umeng.analytics.MobclickAgent;
import com.lanretec.R;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;

public class ProtectEyeTimeSettingActivity extends BaseActivity implements View.OnClickListener{
	//定时器是否空闲
	public static boolean timerIdle = true;
	//返回按钮
	private LinearLayout backButton;
	//护眼的开关按钮
	private ImageView eyeSwitch;
	//二十分钟选项
	private RadioButton option20Min;
	//三十分钟选项
	private RadioButton option30Min;
	//四十五分钟选项
	private RadioButton option45Min;
	//一小时选项
	private RadioButton option60Min;
	//定义默认的选中索引，从1开始
	private int selectedLocation = (Integer) NetworkUtils.getPreference(MyApplication.getInstance(), "eye_location", 1);
	//默认的时间为20分钟
	private int timerSeconds = (Integer) NetworkUtils.getPreference(MyApplication.getInstance(), "minute", 20*60);
	//四个选项的布局
	private LinearLayout optionsPanel;
	/**
	 * 护眼计时结束广播
	 */
	private Intent endIntent = new Intent("protect_eye_timer_end");
	/**
	 * 护眼计时开始广播
	 */
	private Intent startIntent = new Intent("protect_eye_timer_start");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protect_eye_time_setting);
		backButton = (LinearLayout)this.findViewById(R.id.backButtonView);
		eyeSwitch = (ImageView)this.findViewById(R.id.protectEyeSwitchView);
		//四个单选选项
		option20Min = (RadioButton)this.findViewById(R.id.option20MinView);
		option30Min = (RadioButton)this.findViewById(R.id.option30MinView);
		option45Min = (RadioButton)this.findViewById(R.id.option45MinView);
		option60Min = (RadioButton)this.findViewById(R.id.option60MinView);
		//选项所在的面板
		optionsPanel =(LinearLayout)this.findViewById(R.id.optionsLayout);
		//判断是否是开启的护眼
		boolean protectEyeStatus =(Boolean)NetworkUtils.getPreference(MyApplication.getInstance(), "isOpen",true);
		// Applying the stored state also writes it back, so the first visit stores true even when
		// nothing was saved before.
		setProtectEyeEnabled(protectEyeStatus);
		//选中保存的选项
		if(selectedLocation == 1){
			// Locations 1 to 4 map to 20, 30, 45 and 60 minutes; any other stored value leaves
			// every option unchecked.
			option20Min.setChecked(true);
		}else  if(selectedLocation == 2){
			option30Min.setChecked(true);
		}else if(selectedLocation == 3){
			option45Min.setChecked(true);
		}else if(selectedLocation == 4){
			option60Min.setChecked(true);
		}
		//给所有点击事件添加监听器
		backButton.setOnClickListener(this);
		//护眼开关监听事件
		eyeSwitch.setOnClickListener(this);
		//20分钟监听事件
		option20Min.setOnClickListener(this);
		//30分钟监听事件
		option30Min.setOnClickListener(this);
		//45分钟监听事件
		option45Min.setOnClickListener(this);
		//60分钟监听事件
		option60Min.setOnClickListener(this);
	}
	/**
	 * 是否开启护眼
	 * @param isOpen true:开启护眼  false:屏蔽护眼
	 */
	private void setProtectEyeEnabled(boolean isOpen){
		// Each call both saves the state and updates the icon and panel, so the view and the
		// preference stay in step.
		if(isOpen){
			//将开启护眼放入到preferences中
			NetworkUtils.putPreference(ProtectEyeTimeSettingActivity.this, "isOpen", true);
			//设置图标
			eyeSwitch.setBackgroundResource(R.drawable.speed_open);
			//显示选项面板
			optionsPanel.setVisibility(View.VISIBLE);
		}else{
			//设置图标
			eyeSwitch.setBackgroundResource(R.drawable.speed_close);
			//将关闭护眼放入到preferences中
			NetworkUtils.putPreference(ProtectEyeTimeSettingActivity.this, "isOpen", false);
			//隐藏选项面板
			optionsPanel.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View view){
		switch(view.getId()){
			case R.id.backButtonView:
				this.finish();
				break;
			// Every option case follows the same order: record analytics, end the running timer,
			// store the location and seconds (here 20*60 = 1200), then start again only if no
			// reminder screen is open.
			case R.id.option20MinView:
				//添加统计
				MobclickAgent.onEvent(this, "HY_06");
				//发送护眼计时结束广播
				sendBroadcast(endIntent);
				//20分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "eye_location", 1);
				//20分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "minute", 20*60);
				// While ProtectEyeActivity is showing, timerIdle is false, so only the new
				// preferences are saved and no start is sent.
				if(timerIdle){
					//20分钟
					startIntent.putExtra("time", 20*60);
					// startIntent is one reused object, and putExtra replaces the "time" value
					// left by an earlier click.
					sendBroadcast(startIntent);
				}
				break;
			// Same steps as the 20-minute case, with location 2 and 30*60 = 1800 seconds.
			case R.id.option30MinView:
				//添加统计
				MobclickAgent.onEvent(this, "HY_07");
				//发送护眼计时结束广播
				sendBroadcast(endIntent);
				//30分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "eye_location", 2);
				//30分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "minute", 30*60);
				if(timerIdle){
					//30分钟
					startIntent.putExtra("time", 30*60);
					sendBroadcast(startIntent);
				}
				break;
			// Same steps, with location 3 and 45*60 = 2700 seconds.
			case R.id.option45MinView:
				//添加统计
				MobclickAgent.onEvent(this, "HY_08");
				//发送护眼计时结束广播
				sendBroadcast(endIntent);
				//45分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "eye_location", 3);
				//45分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "minute", 45*60);
				if(timerIdle){
					//45分钟
					startIntent.putExtra("time", 45*60);
					sendBroadcast(startIntent);
				}
				break;
			// Same steps, with location 4 and 60*60 = 3600 seconds.
			case R.id.option60MinView:
				//添加统计
				MobclickAgent.onEvent(this, "HY_09");
				//发送护眼计时结束广播
				sendBroadcast(endIntent);
				//60分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "eye_location", 4);
				//60分钟
				NetworkUtils.putPreference(MyApplication.getInstance(), "minute", 60*60);
				if(timerIdle){
					//60分钟
					startIntent.putExtra("time", 60*60);
					sendBroadcast(startIntent);
				}
				break;
			// The current state is read from preferences, not from the icon, and then inverted;
			// because the default is true, an unset preference turns the reminder off on the first
			// tap.
			case R.id.protectEyeSwitchView:
				//如果当前已经是开启护眼
				boolean protectEyeStatus =(Boolean)NetworkUtils.getPreference(MyApplication.getInstance(), "isOpen",true);
				//如果当前已经是开启护眼
				if(protectEyeStatus){
					//添加统计
					MobclickAgent.onEvent(this, "HY_05");
					//发送护眼计时结束广播
					sendBroadcast(endIntent);
					// Switching off sends only the end broadcast, then hides the options.
					setProtectEyeEnabled(false);
				}else{
					//添加统计
					MobclickAgent.onEvent(this, "HY_04");
					//获得设置的时间
					timerSeconds = (Integer)NetworkUtils.getPreference(MyApplication.getInstance(), "minute", 20*60);
					//放入时间
					startIntent.putExtra("time", timerSeconds);
					//发送护眼计时开始广播
					sendBroadcast(startIntent);
					// Switching on sends the saved interval without checking timerIdle, falling
					// back to 1200 seconds when no "minute" is stored.
					setProtectEyeEnabled(true);
				}
				break;
		}
	}
}
