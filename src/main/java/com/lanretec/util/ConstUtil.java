/*
 * Gathers shared constants. They cover six content category codes, two chapter row levels,
 * preference keys for the login type and weixin token data, and string names for media player
 * commands and state changes.
 */
package com.lanretec.util;

public class ConstUtil {
	/**
	 * 语文，英语，作文，儿歌，故事，国学
	 */
	public static final int INTERFACE_TYPE_YUWEN = 0;
	public static final int INTERFACE_TYPE_YINGYU = 1;
	public static final int INTERFACE_TYPE_ZUOWEN = 2;
	public static final int INTERFACE_TYPE_ERGE = 3;
	public static final int INTERFACE_TYPE_GUSHI = 4;
	public static final int INTERFACE_TYPE_GUOXUE = 5;
	
	/**
	 * These are the same values 1 and 2 that ChapterAdapter switches on, drawing 1 as a title row
	 * and 2 as a playable chapter row.
	 */
	public static final int CHAPTER_TYPE_TITLE_LEVEL_ONE = 1;//一级菜单，如一年级上
	public static final int CHAPTER_TYPE_TITLE_LEVEL_TWO = 2;//二级菜单，如语文，英语
	
	public static final String LOGIN_TYPE = "login_type";//登录类型，是QQ登录还是微信登录
	public static final String WEIXIN_ACCESS_TOKEN = "wx_access_token";
	public static final String WEIXIN_EXPIRES_IN = "wx_expires_in";
	public static final String WEIXIN_OPENID = "wx_openid";
	
	/**
	 * Each string is distinct, so any of them can serve as a key or action name without clashing
	 * with another.
	 */
	public static final String MEDIAPLAYER_CONTINUE = "mediaplayer_continue";//继续播放
	public static final String MEDIAPLAYER_REPEAT = "mediaplayer_repeat";//重复播放当前
	public static final String MEDIAPLAYER_STATE_CALL_ISDOWN = "mediaplayer_state_isdown";
	public static final String MEDIAPLAYER_STATE_CALL_ISCOMING = "mediaplayer_state_iscoming";//来电广播
	public static final String MEDIAPLAYER_STATE_STOP = "mediaplayer_state_stop";
	public static final String MEDIAPLAYER_STATE_PLAY = "mediaplayer_state_play";
	public static final String MEDIAPLAYER_STATE_REPEAT = "mediaplayer_state_repeat";
	public static final String MEDIAPLAYER_STATE_PAUSE = "mediaplayer_state_pause";
	public static final String MEDIAPLAYER_STATE_PLAY_COMPLETION = "mediaplayer_state_play_completion";
}
