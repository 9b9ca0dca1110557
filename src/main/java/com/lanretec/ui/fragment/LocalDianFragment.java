/*
 * Shows one image with clickable hotspot frames on top and moves a highlight view onto a chosen
 * hotspot with a combined slide and scale. Frame margins and sizes come from each Hotspot's ratios
 * times the given width and height, and each frame carries its Hotspot id as its view id. Unlike
 * DianFragment, the image is requested once in onCreateView rather than on every resume, and
 * clicks go to the Local listener classes. onDestroyView clears drawable callbacks and removes the
 * container's children.
 */
package com.lanretec.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Hotspot;
import com.lanretec.ui.R;

import java.util.List;

/**
 * Fragment of a spot page.
 */
public class LocalDianFragment extends Fragment {

	private ImageView imageView;
	public FrameLayout container;
	public View highlightView;
	/**本地图片的地址或在线图片的URL*/
	private String imageUrl;
	public String title;
	/** 大于0时非等比例拉伸充满父容器，否则等比例显示图片 */
	private int fitMode = 0;
	public List<Hotspot> hotspots;
	/**图片宽度*/
	private int width;
	/**图片高度*/
	private int height;
	private Context context;
	
	/**
	 * Used on system re-creation. Fields keep their defaults, so the image size is 0 by 0 and no
	 * hotspots are laid out.
	 */
	public LocalDianFragment() {
	}

	public LocalDianFragment(Context context, String imageUrl, String title, List<Hotspot> hotspots, int width, int height, int fitMode) {
		this.context = context;
		this.imageUrl = imageUrl;
		this.title = title;
		this.hotspots = hotspots;
		this.width = width;
		this.height = height;
		this.fitMode = fitMode;
	}

	// 回收Drawable和ViewGroup里子View的所有资源
	private void releaseViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		// Groups other than AdapterView, which does not support removeAllViews, are emptied after
		// each child is released in turn.
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				releaseViews(((ViewGroup) v).getChildAt(i));
			}
			((ViewGroup) v).removeAllViews();
		}
	}
	
	/**
	 * 显示高亮且带动画效果
	 */
	public final void showHotspot(Hotspot spot) {
		if (highlightView != null) {
			highlightView.setVisibility(View.INVISIBLE);
			// Matches the frame whose id was set from the Hotspot in onCreateView. With no match,
			// the highlight stays hidden.
			FrameLayout hotspotView = (FrameLayout) container.findViewById(spot.getId());
			if (hotspotView != null) {
				float oldTop = highlightView.getTop();
				float oldLeft = highlightView.getLeft();
				float oldWidth = highlightView.getWidth();
				float oldHeight = highlightView.getHeight();
				highlightView.layout(hotspotView.getLeft(), hotspotView.getTop(), hotspotView.getRight(), hotspotView.getBottom());
				AnimationSet set = new AnimationSet(true);
				// Each scale starts at old size over new size and ends at 1, with the top-left
				// corner as pivot. For example, an old height of 60 and a new height of 120 start
				// at 0.5.
				float scaleX = oldWidth / highlightView.getWidth();
				float scaleY = oldHeight / highlightView.getHeight();
				set.addAnimation(new ScaleAnimation(scaleX, 1.0f, scaleY, 1.0f));
				// Translation starts at the old offset from the new position. For example, an old
				// top of 300 and a new top of 200 start 100 pixels lower and settle at 0.
				float translateX = oldLeft - highlightView.getLeft();
				float translateY = oldTop - highlightView.getTop();
				TranslateAnimation translateAnimation = new TranslateAnimation(translateX, 0.0f, translateY, 0.0f);
				set.setDuration(500);
				set.addAnimation(translateAnimation);
				highlightView.setVisibility(View.VISIBLE);
				highlightView.startAnimation(set);
			}
		}
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dian, container, false);
		if (isAdded()) {
			this.container = (FrameLayout) view.findViewById(R.id.hotspotContainer);
			this.imageView = (ImageView) view.findViewById(R.id.dianImageView);
			highlightView = view.findViewById(R.id.hotspotHighlight);
			if (fitMode > 0) {
				this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
			
			// 加载本地图片
			try {
				// The image is requested once here, at the given pixel size and without the memory
				// cache. Any exception is printed and the image is left unset.
				Glide.with(this).load(imageUrl).override(width, height).skipMemoryCache(true).into(this.imageView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// 容器点击监听
			this.container.setOnClickListener(new LocalContainerClickListener(this));
			if (hotspots != null) {
				// 遍历热点并动态设置子View位置
				for (Hotspot h : hotspots) {
					// Margins and sizes are truncated fractions of the image size. For example,
					// height 800 with top 0.25 and bottom 0.5 gives a top margin of 200 and a
					// frame 200 high.
					int top = (int) (height * h.getTopRatio());
					int left = (int) (width * h.getLeftRatio());
					int hotspotWidth = (int) (width * h.getRightRatio()) - left;
					int hotspotHeight = (int) (height * h.getBottomRatio()) - top;
					FrameLayout fl = new FrameLayout(context);
					fl.setBackgroundResource(R.drawable.hotspot);
					int id = h.getId();
					// The frame id equals the Hotspot id, which is the id that showHotspot and
					// LocalHotspotClickListener use.
					fl.setId(id);
					fl.setOnClickListener(new LocalHotspotClickListener(this, id));
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(hotspotWidth, hotspotHeight);
					params.topMargin = top;
					params.leftMargin = left;
					this.container.addView(fl, params);
				}
			}
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 释放所有子view占用的资源
		releaseViews(container);
		imageView = null;
	}
}
