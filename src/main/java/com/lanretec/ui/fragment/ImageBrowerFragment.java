/*
 * Shows one image from a URL in a PinchImageView, loaded with Glide through the application
 * context, and reports the page to analytics as imagebrower. The URL also travels in the arguments
 * bundle under imageUrl, so it survives re-creation through the no-argument constructor.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.bbs.PinchImageView;

/**
 * 单张图片浏览页面
 */
public class ImageBrowerFragment extends Fragment {
	
	private PinchImageView imageView;
	private String imageUrl;

	/**
	 * Used when the system re-creates the fragment. imageUrl then comes from the arguments.
	 */
	public ImageBrowerFragment(){
		super();
	}
	
	public ImageBrowerFragment(String expUrl) {
		this.imageUrl = expUrl;
		Bundle arguments = new Bundle();
		arguments.putString("imageUrl", expUrl);
		setArguments(arguments);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_brower_item, null);
		if (isAdded()) {
			imageView = (PinchImageView)view.findViewById(R.id.imageView);
			// When arguments exist, their value wins even if it is null. The field is used only
			// when there are no arguments.
			imageUrl = getArguments() != null ? getArguments().getString("imageUrl") : imageUrl;
			if (!TextUtils.isEmpty(imageUrl)) {
				// Loading through the application context ties the request to the app rather than
				// to this fragment's lifecycle.
				Glide.with(MyApplication.getInstance()).load(imageUrl).into(imageView);
			}
			imageView.setOnClickListener(new ImageClickListener(this));
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		imageView = null;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("imagebrower");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("imagebrower");
	}
}
