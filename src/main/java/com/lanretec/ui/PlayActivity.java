/*
 * Shows one book's details and chapter list, and drives playback in a separately started
 * PlayService through action-only broadcasts. onCreate runs findView, then bindEvent, which also
 * registers the call-state listener and starts the service, then initView, which reads the book id
 * and type from the intent, restores the repeat and continue checkboxes, queues the detail and
 * chapter requests, and registers the completion receiver. A chosen chapter's address is published
 * only through the public static music_url before the play broadcast goes out. The chapters list,
 * mCurPosition and mIsPlaying are shared by the click handlers, the previous and next stepping,
 * and the completion receiver.
 */
package com.lanretec.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanretec.service.PlayService;
import com.lanretec.ui.adapter.ChapterAdapter;
import com.lanretec.model.Chapter;
import com.lanretec.util.ConstUtil;
import com.lanretec.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 播放列表
 * 
 */
public class PlayActivity extends BaseActivity {
	/** 获取图书详细信息 */
	private final static String GUOXUE_BOOK_URL = "http://m.storyapp.example/api/apifortingguoxueinfo.aspx?jcid=";
	/**
	 * Each detail URL ends in its query key, so the book id is appended directly; asyncGetBookInfo
	 * picks one by type, and a type matching none of them leaves the URL empty.
	 */
	private final static String ERGE_BOOK_URL = "http://m.storyapp.example/api/apifortingergeinfo.aspx?jcid=";
	private final static String YUWEN_BOOK_URL = "http://m.storyapp.example/api/apifortingyuweninfo.aspx?jcid=";
	private final static String YINGYU_BOOK_URL = "http://m.storyapp.example/api/apifortingyingyuinfo.aspx?jcid=";
	private final static String ZUOWEN_BOOK_URL = "http://m.storyapp.example/api/apifortingzuoweninfo.aspx?jcid=";
	private final static String GUSHI_BOOK_URL = "http://m.storyapp.example/api/apifortinggushiinfo.aspx?jcid=";
	/** 获取图书章节列表 */
	private final static String GUOXUE_CHAPTERS_URL = "http://m.storyapp.example/api/apifortingguoxue.aspx?jcid=";
	/**
	 * Chapter-list URLs follow the same pattern and are chosen by type in asyncGetBookChapters.
	 */
	private final static String ERGE_CHAPTERS_URL = "http://m.storyapp.example/api/apifortingerge.aspx?jcid=";
	private final static String YUWEN_CHAPTERS_URL = "http://m.storyapp.example/api/apifortingyuwen.aspx?jcid=";
	private final static String YINGYU_CHAPTERS_URL = "http://m.storyapp.example/api/apifortingyingyu.aspx?jcid=";
	private final static String ZUOWEN_CHAPTERS_URL = "http://m.storyapp.example/api/apifortingzuowen.aspx?jcid=";
	private final static String GUSHI_CHAPTERS_URL = "http://m.storyapp.example/api/apifortinggushi.aspx?jcid=";
	
	/** 控件 */
	private TextView mTextTitleName;
	private ImageView mImageBookCover;
	private TextView mTextBookName;
	private TextView mTextBookDesc;
	private ImageView mImageListenCount;
	private TextView mTextBookListenCount;
	private ListView mListView;
	private Button mBtnDian;
	
	/**
	 * The player panel is shown on any list item click and hidden again only by mTextHidden.
	 */
	private View mLayoutMediaPlayer;
	/**
	 * Public and static so code outside this activity can reach it; here its progress is only
	 * reset to 0 and read when the user releases the thumb.
	 */
	public static SeekBar mSeekBar;
	private ImageButton mBtnPause;
	private ImageButton mBtnPrevious;
	private ImageButton mBtnNext;
	
	/**
	 * Public static time labels; this class itself only writes "00:00" into the current-time
	 * label, in resetUI.
	 */
	public static TextView mTextCurTime;
	public static TextView mTextTotalTime;
	/**
	 * Address of the chapter to play, written by initPreNextUrl just before the play broadcast,
	 * which carries no extras of its own.
	 */
	public static String music_url = "";
	private TextView mTextPlayChapterName;
	private CheckBox mCheckRepeatState;
	private CheckBox mCheckContinueState;
	private TextView mTextHidden;
	private View mLayoutBack;
	/**
	 * Null until the chapter response parses; initPreNextUrl and the completion receiver call
	 * notifyDataSetChanged on it.
	 */
	private ChapterAdapter chapterAdapter;
	
	/** 接收广播 */
	private PlayCompletionBroadcastReceiver playCompletionBroadcastReceiver; 
	/**
	 * Kept in a field so onDestroy can unregister the same instance with LISTEN_NONE.
	 */
	private PhoneListener mPhoneListener;

	/**
	 * Both come from intent extras and default to 0 when absent.
	 */
	private int bookid = 0;
	private int type = 0;
	private RequestQueue mRequestQueue;
	private ProgressDialog mDialog;
	
	/**
	 * Flat list whose indices match list view positions: type 1 entries are headers with an empty
	 * page URL, type 2 entries are playable.
	 */
	List<Chapter> chapters = new ArrayList<Chapter>();
	private boolean mIsPlaying = false;// 标识音乐播放状态
	/**
	 * -1 means nothing has been picked yet; a first next press moves it to 0.
	 */
	private int mCurPosition = -1;
	/**
	 * Stays empty until the detail response supplies DdUrl.
	 */
	private String dian_url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		
		// bindEvent runs before initView, so the service is already started when the requests go
		// out.
		findView();
		bindEvent();
		initView();
	}
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		// 注销广播，在initView()中注册
		unregisterReceiver(playCompletionBroadcastReceiver);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
		Intent serviceIntent = new Intent(MyApplication.getInstance(), PlayService.class);
		stopService(serviceIntent);
	}
	
	private void findView(){
		mLayoutBack = findViewById(R.id.layout_back);
		mTextTitleName = (TextView) findViewById(R.id.text_title_name);
		mImageBookCover = (ImageView) findViewById(R.id.image_book_conver);
		mTextBookName = (TextView) findViewById(R.id.text_book_name);
		mTextBookDesc = (TextView) findViewById(R.id.text_book_desc);
		mImageListenCount = (ImageView) findViewById(R.id.image_listen_count);
		mTextBookListenCount = (TextView) findViewById(R.id.text_book_listen_count);
		mListView = (ListView) findViewById(R.id.listview);
		mBtnDian = (Button) findViewById(R.id.btn_dian);
		
		mLayoutMediaPlayer = findViewById(R.id.layout_mediaplayer);
		mSeekBar = (SeekBar) findViewById(R.id.seekbar);
		mBtnPause = (ImageButton) findViewById(R.id.btn_pause);
		mBtnPrevious = (ImageButton) findViewById(R.id.btn_previous);
		mBtnNext = (ImageButton) findViewById(R.id.btn_next);
		
		mTextCurTime = (TextView) findViewById(R.id.text_cur_time);
		mTextTotalTime = (TextView) findViewById(R.id.text_total_time);
		mTextPlayChapterName = (TextView) findViewById(R.id.text_play_chapter_name);
		mCheckRepeatState = (CheckBox) findViewById(R.id.check_repeat_state);
		mCheckContinueState = (CheckBox) findViewById(R.id.check_continue_state);
		mTextHidden = (TextView) findViewById(R.id.text_btn_hidden);
	}
	
	private void initView() {
		bookid = getIntent().getIntExtra("bookid", 0);
		type = getIntent().getIntExtra("type", 0);
		mRequestQueue = Volley.newRequestQueue(this);
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("正在加载...");
		
		// 重复播放
		boolean isRepeat = (Boolean) SharedPreferencesUtil.get(this, "mediaplayer_repeat", false);
		if (isRepeat) mCheckRepeatState.setChecked(true);
		// 连续播放
		boolean isContinue = (Boolean) SharedPreferencesUtil.get(this, "mediaplayer_continue", false);
		if (isContinue) mCheckContinueState.setChecked(true);
		
		// Both requests are queued independently, so their responses may arrive in either order.
		asyncGetBookInfo();
		asyncGetBookChapters();
		/** 注册广播，接收播放完成的广播以重置UI */
		playCompletionBroadcastReceiver = new PlayCompletionBroadcastReceiver();
        IntentFilter playComIntentFilter = new IntentFilter();    
        playComIntentFilter.addAction("mediaplayer_state_play_completion");
        registerReceiver(playCompletionBroadcastReceiver,playComIntentFilter);
	}

	private void bindEvent() {
		mLayoutBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back area starts WebViewActivity and does not finish this activity.
				Intent intent = new Intent(PlayActivity.this, WebViewActivity.class);
				startActivity(intent);
			}
		});
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 音乐播放界面不显示时
				if(mLayoutMediaPlayer.getVisibility() == View.GONE){
					mLayoutMediaPlayer.setVisibility(View.VISIBLE);
				}
				// Tapping the chapter already playing does nothing, except at position 0; every
				// list built by asyncGetBookChapters starts with a type 1 header, so position 0
				// then stops at the header check.
				if(position != 0 && mCurPosition == position) return;
				Chapter chapter = chapters.get(position);
				// Headers are ignored and mCurPosition keeps its old value.
				if (chapter == null || chapter.getType() == 1) return;
				// 播放所选章节
				initPreNextUrl(chapter);
				mCurPosition = position;
			}
		});
		
		mBtnPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The same pause action is sent in both directions; only mIsPlaying and the icon
				// record which way the toggle went.
				if(mIsPlaying){
					mIsPlaying = false;
					mBtnPause.setImageResource(R.drawable.btn_play);
				}else{
					mIsPlaying = true;
					mBtnPause.setImageResource(R.drawable.btn_pause);
				}
				// 发送播放暂停广播
				sendPlayBroadcast("mediaplayer_state_pause");
			}
		});
		
		mBtnPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playPreChapter();
			}
		});
		
		mBtnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playNextChapter();
			}
		});
		
		mCheckRepeatState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean isRepeat = mCheckRepeatState.isChecked();
						// Uses the same preference keys that initView reads on the next launch.
						SharedPreferencesUtil.put(MyApplication.getInstance(), "mediaplayer_repeat", isRepeat);
					}
				});
		
		mCheckContinueState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean isContinue = mCheckContinueState.isChecked();
						SharedPreferencesUtil.put(MyApplication.getInstance(), "mediaplayer_continue", isContinue);
					}
				});
		
		mTextHidden.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mLayoutMediaPlayer.getVisibility() == View.VISIBLE){
							mLayoutMediaPlayer.setVisibility(View.GONE);
						}
					}
				});
		
		mBtnDian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PlayActivity.this, WebViewDianActivity.class);
				// dian_url is still empty if the detail response has not arrived yet.
				intent.putExtra("ddurl", dian_url);
				startActivity(intent);
				
				// Playback is paused only if it was running, so opening the page twice does not
				// resume it.
				if(mIsPlaying){
					mIsPlaying = false;
					mBtnPause.setImageResource(R.drawable.btn_play);
					// 发送播放暂停广播
					sendPlayBroadcast("mediaplayer_state_pause");
				}
			}
		});
		
		/** SeekBar的拖动位置发生改变时监听 */
		mSeekBar.setOnSeekBarChangeListener(new SeekBarOnChangeListener());
		
		/** 电话管理 */
		// 初始化电话管理
		TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// 电话状态改变
		mPhoneListener = new PhoneListener();
		telephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		// 启动服务
		startService();
	}
	
	/**
	 * 播放前一章节
	 */
	private void playPreChapter(){
		// Steps back one index first and undoes the step if it leaves the list; from position 0 it
		// goes to -1, returns to 0 and shows a toast.
		mCurPosition--;
		 
		if(mCurPosition < 0){
			// 保持位置在列表范围内
			mCurPosition++;
			Toast.makeText(this, getString(R.string.play_pre_error_msg), Toast.LENGTH_SHORT).show();
			return;
		}
		 
		// A null entry shows the toast but leaves mCurPosition on the stepped-back index.
		Chapter pChapter = chapters.get(mCurPosition);
		if(pChapter == null){
			Toast.makeText(this, getString(R.string.play_pre_error_msg), Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(pChapter.getType() != 1){
			initPreNextUrl(pChapter);
		}else{
			// Headers are skipped by recursing one more step back. The recursion depth is bounded
			// by the number of consecutive headers. If no chapter lies before, each level steps
			// forward again, back to the playing chapter.
			playPreChapter();
			// Example: list [header 0, item 1], playing 1; the call steps to 0, a header, recurses
			// to -1, restores 0 with a toast, and this check moves back to 1. With [header 0, item
			// 1, header 2, item 3] playing 3, the recursion plays item 1 and no increment happens.
			if(chapters.get(mCurPosition).getType() == 1) mCurPosition++;
		}
	}
	
	/**
	 * 播放下一章节
	 */
	private void playNextChapter(){
		// Example: with five entries and position 4, the step goes to 5, exceeds the last index 4
		// and returns to 4 with a toast.
		mCurPosition++;
		if(mCurPosition > chapters.size()-1 ){
			// 保持位置在列表范围内
			mCurPosition--;
			Toast.makeText(this, getString(R.string.play_next_error_msg), Toast.LENGTH_SHORT).show();
			return;
		}
		
		Chapter nChapter = chapters.get(mCurPosition);
		if(nChapter == null){
			Toast.makeText(this, getString(R.string.play_next_error_msg), Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(nChapter.getType() != 1){
			initPreNextUrl(nChapter);
		}else{
			// Headers are skipped forward by recursion; if only headers remain, the overflow
			// branch leaves mCurPosition on the last header, from which a later previous press
			// steps back normally.
			playNextChapter();
		}
	}
	
	/**
	 * 设置当前章节并开始播放
	 * @param chapter 
	 */
	private void initPreNextUrl(Chapter chapter) {
		// Shared by list clicks, stepping and the continue mode: sets the title and music_url,
		// sends the play action, marks playing and redraws the list.
		mTextPlayChapterName.setText(chapter.getTitle());
		music_url = chapter.getPageUrl();
		// 发送播放广播
		sendPlayBroadcast("mediaplayer_state_play");
		mIsPlaying = true;
		mBtnPause.setImageResource(R.drawable.btn_pause);
		chapterAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 发送播放广播
	 * @param action
	 */
	private void sendPlayBroadcast(String action) {
		// An implicit broadcast carrying only the action string, with no extras.
		Intent intent = new Intent(action);
		sendBroadcast(intent);
	}
	
	/**
	 * 获取图书详情
	 */
	private void asyncGetBookInfo() {
		 
		// Stays empty if type matches no known interface.
		String url ="";
		if (type == ConstUtil.INTERFACE_TYPE_ERGE) {
			 url = ERGE_BOOK_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_GUOXUE) {
			 url = GUOXUE_BOOK_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_YUWEN) {
			 url = YUWEN_BOOK_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_YINGYU) {
			 url = YINGYU_BOOK_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_GUSHI) {
			 url = GUSHI_BOOK_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_ZUOWEN) {
			 url = ZUOWEN_BOOK_URL + bookid;
		}
	 
		StringRequest stringRequest = new StringRequest(url, 
				 new Response.Listener<String>() {
					 @Override
					 public void onResponse(String response) {
						 try {
							// Any missing key or wrong type throws and lands in the catch below,
							// so a partly filled response changes no view.
							JSONObject bookObject = new JSONObject(response).getJSONObject("Info");
							 @SuppressWarnings("unused")
							int id = bookObject.getInt("id");
							final String title = bookObject.getString("Title");
							final String pic = bookObject.getString("Pic");
							final String pour = bookObject.getString("Pour");
							final int viewNum= bookObject.getInt("ViewNum");
							final int DdNoyes= bookObject.getInt("DdNoyes");
							// Written before the UI update, so the Dian button can use it once
							// shown.
							dian_url = bookObject.getString("DdUrl");

							MyApplication.getInstance().runOnMainThread(new Runnable() {
								@Override
								public void run() {
									// 设置顶部标题
									mTextTitleName.setText(title);
									// 设置图书封面
									if (!TextUtils.isEmpty(pic)) {
										// A new ImageLoader and a new BitmapCache are built per
										// response, so the cache only serves this one load.
										ImageLoader imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
										ImageLoader.ImageListener listener = ImageLoader.getImageListener(mImageBookCover,
												        R.drawable.none, R.drawable.none);
										imageLoader.get(pic, listener);
									}
									// 设置图书名
									mTextBookName.setText(title);
									// 设置图书简介
									mTextBookDesc.setText(pour);
									// 设置收听次数
									mTextBookListenCount.setText(viewNum + "人听过");
									// 增加收听图标
									mImageListenCount.setVisibility(View.VISIBLE);
									// The Dian button is made visible only when DdNoyes is 1;
									// otherwise it keeps its layout visibility.
									if (DdNoyes == 1) {
										mBtnDian.setVisibility(View.VISIBLE);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(PlayActivity.this, "加载图书信息异常", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(PlayActivity.this, "加载图书信息异常:"+error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
		mRequestQueue.add(stringRequest);
	}
	
	/**
	 * 获取图书章节记录
	 */
	private void asyncGetBookChapters() {
		// Dismissed in both the success path, after the try block, and the error listener.
		mDialog.show();
		
		String url ="";
		if (type == ConstUtil.INTERFACE_TYPE_ERGE) {
			 url = ERGE_CHAPTERS_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_GUOXUE) {
			 url = GUOXUE_CHAPTERS_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_YUWEN) {
			 url = YUWEN_CHAPTERS_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_YINGYU) {
			 url = YINGYU_CHAPTERS_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_GUSHI) {
			 url = GUSHI_CHAPTERS_URL + bookid;
		} else if (type == ConstUtil.INTERFACE_TYPE_ZUOWEN) {
			 url = ZUOWEN_CHAPTERS_URL + bookid;
		}
		
		StringRequest stringRequest = new StringRequest(url, 
				 new Response.Listener<String>() {
					 @Override
					 public void onResponse(String response) {
			 try{
				 // For these two types each parent becomes a type 1 header followed by its
				 // kwcontent children as type 2 items, with PageNum stored as the view count.
				 if (type == ConstUtil.INTERFACE_TYPE_YUWEN || type == ConstUtil.INTERFACE_TYPE_YINGYU) {
					 JSONArray jsonArray = new JSONObject(response).getJSONArray("Info");
						for(int i=0; i<jsonArray.length(); i++){
							JSONObject parentJsonObject = jsonArray.getJSONObject(i);
							int id = parentJsonObject.getInt("id");
							String title = parentJsonObject.getString("Title");
							Chapter parentChapter = new Chapter();
							parentChapter.setId(id);
							parentChapter.setTitle(title);
							parentChapter.setPageUrl("");
							parentChapter.setViewNum(0);
							parentChapter.setType(1);
							chapters.add(parentChapter);
							JSONArray childJsonArray = parentJsonObject.getJSONArray("kwcontent");
							for(int j=0; j<childJsonArray.length(); j++){
								JSONObject childJsonObject = childJsonArray.getJSONObject(j);
								Chapter childChapter = new Chapter();
								childChapter.setId(childJsonObject.getInt("id"));
								childChapter.setTitle(childJsonObject.getString("Title"));
								childChapter.setViewNum(childJsonObject.getInt("PageNum"));						
								childChapter.setPageUrl(childJsonObject.getString("PageUrl"));
								childChapter.setType(2);
								chapters.add(childChapter);
							}
						}
				 } else {
					 // Other types get one synthetic header with id 0, titled from a string
					 // resource, followed by the flat Info items.
					 Chapter parentChapter = new Chapter();
					 parentChapter.setId(0);
					 parentChapter.setTitle(getString(R.string.play_list_title));
					 parentChapter.setPageUrl("");
					 parentChapter.setViewNum(0);
					 parentChapter.setType(1);
					 chapters.add(parentChapter);
					 JSONArray jsonArray = new JSONObject(response).getJSONArray("Info");
					 for(int i=0; i<jsonArray.length(); i++){
						JSONObject chapterJsonObject = jsonArray.getJSONObject(i);
						Chapter chapter = new Chapter();
						chapter.setId(chapterJsonObject.getInt("id"));
						chapter.setTitle(chapterJsonObject.getString("Title"));
						chapter.setViewNum(chapterJsonObject.getInt("ViewNum"));
						chapter.setPageUrl(chapterJsonObject.getString("PageUrl"));
						chapter.setType(2);
						chapters.add(chapter);
					 }
				 }
					// The adapter is created only after every item is appended; if parsing throws
					// partway, no adapter is set and chapters keeps the entries added so far.
					chapterAdapter = new ChapterAdapter(PlayActivity.this, chapters);
					mListView.setAdapter(chapterAdapter);
		        }catch (Exception e) {
		        	e.printStackTrace();
		        	Toast.makeText(PlayActivity.this, "加载章节信息异常", Toast.LENGTH_SHORT).show();
			}
						
			mDialog.dismiss();
					 }
			 }, new Response.ErrorListener() {
					@Override
						public void onErrorResponse(VolleyError error) {
							Toast.makeText(PlayActivity.this, "加载章节信息异常:"+error.getMessage(), Toast.LENGTH_SHORT).show();
							mDialog.dismiss();
						}
					});
					mRequestQueue.add(stringRequest);
	}
	
	/**
	 * 自定义拖动条进度改变时间监听
	 * 
	 */
	private class SeekBarOnChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The progress value goes to MediaPlayer.seekTo unchanged, which takes milliseconds,
			// so the bar's max must be set in the same unit.
			PlayService.mMediaPlayer.seekTo(seekBar.getProgress());
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
	}
	
	/**
	 * 启动服务
	 */
	private void startService(){
		// Uses the application context for the intent; onDestroy builds the same intent to stop
		// it.
		Intent serviceIntent = new Intent(MyApplication.getInstance(), PlayService.class);
		startService(serviceIntent);
	}
	
	/**
	 * 电话状态监听
	 * 
	 */
	private final class PhoneListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			// CALL_STATE_OFFHOOK matches no case, so answering a call sends nothing.
			case TelephonyManager.CALL_STATE_IDLE:// 挂断状态
				sendPlayBroadcast("mediaplayer_state_isdown");
				break;
			case TelephonyManager.CALL_STATE_RINGING:// 响铃状态
				sendPlayBroadcast("mediaplayer_state_iscoming");
				break;
			}
		}
	}
	
	/**
	 * 播放完成广播接收
	 * 
	 */
	private class PlayCompletionBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if("mediaplayer_state_play_completion".equals(intent.getAction())){
				// 重置UI
				resetUI();
				// 重复播放
				if(mCheckRepeatState.isChecked()){
					sendPlayBroadcast("mediaplayer_state_repeat");
					mIsPlaying = true;
					mBtnPause.setImageResource(R.drawable.btn_pause);
				}else if(mCheckContinueState.isChecked()){ // 连续播放
					playNextChapter();
				}
				// Runs even when the adapter is still null, for example if the chapter list failed
				// to load.
				chapterAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 *  重置统一UI
	 */
	private void resetUI(){
		// Puts the controls back in their stopped state; the repeat and continue branches then set
		// them again as needed.
		mIsPlaying = false;
		mTextCurTime.setText("00:00");
		mSeekBar.setProgress(0);
		mBtnPause.setImageResource(R.drawable.btn_play);
	}
	
	/**
	 * 图片缓存设置
	 *
	 */
	private class BitmapCache implements ImageLoader.ImageCache {
		/**
		 * Keyed by image URL, as handed in by ImageLoader.
		 */
		private LruCache<String, Bitmap> cache;
		
		public BitmapCache() {
			// The limit is 8 MiB because sizeOf reports bytes; a 500 by 400 ARGB_8888 bitmap
			// counts 2000 times 400, or 800000 bytes, so about ten such covers fit before the
			// least recently used one is evicted.
			cache = new LruCache<String, Bitmap>(8 * 1024 *1024) {
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
			};
		}

		@Override
		public Bitmap getBitmap(String url) {
			return cache.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			cache.put(url, bitmap);
		}
	}
}
