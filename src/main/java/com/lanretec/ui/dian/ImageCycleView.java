/*
 * A banner carousel built on a horizontal LinearLayout. The layout it inflates holds a ViewPager
 * and a row of dot indicators. setImageResources creates one dot per banner, marks the first dot
 * as selected, gives the list to the pager adapter and then starts a five-second auto-advance on a
 * Handler. The timer task, page-change listener and touch listener each receive this view, so they
 * can reach its package-private pager, dot array and index. Starting the timer always removes any
 * pending post first, so repeated starts do not stack.
 */
package com.lanretec.ui.dian;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanretec.model.Banner;
import com.lanretec.ui.R;

import java.util.List;

public class ImageCycleView extends LinearLayout {

	private Context mContext;

	
	ViewPager mAdvPager = null;
	private ImageCyclePagerAdapter mAdvAdapter;
	private ViewGroup mGroup;
	private ImageView mImageView = null;
	ImageView[] mImageViews = null;
	int mImageIndex = 0;// 记录显示第几张图片

	/**
	 * Display density, read once in the constructor and used to turn dp sizes into pixels.
	 */
	private float mScale;

	private Handler mHandler = new Handler();
	private Runnable mImageTimerTask = new ImageTimerTask(this);// 图片自动切换任务

	public ImageCycleView(Context context) {
		super(context);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScale = context.getResources().getDisplayMetrics().density;
		LayoutInflater.from(context).inflate(R.layout.layout_adv_cycle, this);
		mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
		mAdvPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		mAdvPager.setOnTouchListener(new ImageTouchListener(this));
		mGroup = (ViewGroup) findViewById(R.id.viewGroup);
	}


	final void startImageTimerTask() {
		// Any queued post is removed first, so calling this again restarts the five-second wait
		// instead of adding a second timer.
		stopImageTimerTask();
		// 图片每5秒切换一次
		mHandler.postDelayed(mImageTimerTask, 5000);
	}

	final void stopImageTimerTask() {
		mHandler.removeCallbacks(mImageTimerTask);
	}

	/**
	 * This only stops the auto-advance; startImageCycle resumes it.
	 */
	public void pushImageCycle() {
		stopImageTimerTask();
	}


	public void setImageResources(List< Banner> imageUrls, ImageCycleCallback imageCycleCallback) {
		// Old dots are cleared, so a second call replaces the row instead of adding to it. An
		// empty list gives no dots, and a null list throws NullPointerException at size().
		mGroup.removeAllViews();
		int ct = imageUrls.size();
		mImageViews = new ImageView[ct];

		for (int i = 0; i < ct; i++) {
			mImageView = new ImageView(mContext);
			// Converts dp to px with rounding. At density 1.5, size = (int)(30 + 0.5) = 30 and
			// padding = (int)(7.5 + 0.5) = 8.
			int size = (int) (20 * mScale + 0.5f);
			int padding = (int) (5 * mScale + 0.5f);
			mImageView.setLayoutParams(new LayoutParams(size, size));
			mImageView.setPadding(padding, padding, padding, padding);

			mImageViews[i] = mImageView;

			// The first dot starts selected to match the pager's first page.
			if (i == 0) {
				mImageViews[i].setBackgroundResource(R.drawable.dot_selected);
			} else {
				mImageViews[i].setBackgroundResource(R.drawable.dot_normal);
			}
			mGroup.addView(mImageViews[i]);
		}

		mAdvAdapter = new ImageCyclePagerAdapter (this, mContext, imageUrls,
				imageCycleCallback);
		mAdvPager.setAdapter(mAdvAdapter);

		// The timer starts only after the adapter is set, so the first tick has pages to move
		// through.
		startImageTimerTask();
	}

	public void startImageCycle() {
		startImageTimerTask();
	}


	
}
