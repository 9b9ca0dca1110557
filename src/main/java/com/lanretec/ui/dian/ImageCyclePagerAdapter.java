/*
 * Pager adapter that builds one ImageView per banner when the pager asks for it, loads the banner
 * picture with Glide and forwards taps to the callback. Each page's key object is the view itself,
 * so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.lanretec.ui.dian;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanretec.model.Banner;

import java.util.List;

final class ImageCyclePagerAdapter extends PagerAdapter {
	private final Context mContext;
	private final List<Banner> mBanners;
	private final ImageCycleCallback mCallback;

	ImageCyclePagerAdapter(ImageCycleView view, Context context, List<Banner> banners, ImageCycleCallback callback) {
		mContext = context;
		mBanners = banners;
		mCallback = callback;
	}

	@Override
	public int getCount() {
		// One page per banner with no extra wrap-around pages; going back to the first banner
		// comes from ImageTimerTask's modulo.
		return mBanners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Banner banner = mBanners.get(position);
		ImageView image = new ImageView(mContext);
		// CENTER_CROP fills the whole page and trims the picture's edges when its aspect ratio
		// differs.
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Glide.with(mContext).load(banner.getPic()).into(image);
		// banner is final so the click handler keeps the banner of this position.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallback.onImageClick(banner, v);
			}
		});
		// The view must be added here and returned as the key, since destroyItem removes exactly
		// that object.
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
