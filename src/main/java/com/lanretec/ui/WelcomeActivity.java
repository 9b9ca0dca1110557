/*
 * Runs a three-page welcome pager whose last page has a button into MainActivity. onCreate must
 * call findView, initView and bindEvent in that order. findView inflates the pages, and initView
 * fills mViews, adds one indicator dot per page and attaches the adapter and page listener.
 * bindEvent then wires the entry button found on the third page. The welcome-shown flag is stored
 * in initView, so it is set as soon as the screen opens, not when the user leaves it.
 */
package com.lanretec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanretec.ui.dian.MainActivity;
import com.lanretec.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
	private ViewPager mViewPager;
	private ViewGroup mLayoutPoints;
	private View view1;
	private View view2;
	private View view3;
	private List<View> mViews = new ArrayList<View>();
	private ImageButton mImageBtnEntry;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		findView();
		initView();
		bindEvent();
	}
	
	private void findView() {
		mViewPager = (ViewPager)findViewById(R.id.viewpager);
		mLayoutPoints = (ViewGroup)findViewById(R.id.points);
		view1 = LayoutInflater.from(this).inflate(R.layout.layout_welcome_1, null);
		view2 = LayoutInflater.from(this).inflate(R.layout.layout_welcome_2, null);
		view3 = LayoutInflater.from(this).inflate(R.layout.layout_welcome_3, null);
		// The entry button belongs to the third page's layout, so it is looked up in view3 and not
		// in the activity's content view.
		mImageBtnEntry = (ImageButton)view3.findViewById(R.id.image_btn_entry);
	}
	
	private void initView() {
		mViews.add(view1);
		mViews.add(view2);
		mViews.add(view3);
		// The same pixel margin goes on both sides of every dot, so neighbouring dots sit twice
		// this value apart.
		int padding = getResources().getDimensionPixelOffset(R.dimen.welcome_point_padding);
		for(int i=0;i<mViews.size();i++) {
			ImageView imgView = new ImageView(this);
			imgView.setImageResource(R.drawable.welcome_point_selector);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			);
			params.setMargins(padding, 0, padding, 0);
			mLayoutPoints.addView(imgView, params);
			// Only the first dot starts selected, matching page 0, which the pager shows first.
			if(i == 0) {
				imgView.setSelected(true);
			}
		}
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(mListener);
		ConfigUtil.getInstance().setWelcomeShowed(true);
	}
	
	private void bindEvent() {
		mImageBtnEntry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
				startActivity(intent);
				WelcomeActivity.this.finish();
			}
		});
	}
	
	private PagerAdapter mAdapter = new PagerAdapter() {
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return view == object;
		}
		@Override
		public int getCount() {
			return mViews.size();
		}
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
		@Override
		public Parcelable saveState() {
			// Returning null saves no pager state, and restoreState ignores whatever it is given.
			return null;
		}
		@Override
		public void startUpdate(View container) {
		}
		@Override
		public Object instantiateItem(View viewpager, int position) {
			ViewPager pager = (ViewPager)viewpager;
			// Each position always maps to the same inflated view, and destroyItem removes it so
			// it can be added again later.
			pager.addView(mViews.get(position));
			return mViews.get(position);
		}
		@Override
		public void destroyItem(View viewpager, int position, Object object) {
			ViewPager pager = (ViewPager)viewpager;
			pager.removeView(mViews.get(position));
		}
		@Override
		public void finishUpdate(View container) {
		}
	};
	
	private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			int count = mLayoutPoints.getChildCount();
			for(int i=0;i<count;i++) {
				View view = mLayoutPoints.getChildAt(i);
				// Every dot is reset, so with three pages position 2 leaves only the third dot
				// selected.
				view.setSelected(i == position);
			}
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
}
