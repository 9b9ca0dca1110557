/*
 * The intent is read once, in onCreate, and every url becomes its own fragment in list order, so
 * an index into the list is a page number.
 */
package com.lanretec.ui.bbs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanretec.R;
import com.lanretec.adapter.ImageBrowerAdapter;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.fragment.ImageBrowerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a post's images ("pic"), starting at "postion".
 */
public class ImageBrowerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_brower);
		List<ImageBrowerFragment> fragments = new ArrayList<ImageBrowerFragment>();
		// getStringArrayListExtra gives null when "pic" is absent, so a caller must always send
		// the list.
		for (String url : getIntent().getStringArrayListExtra("pic")) {
			fragments.add(new ImageBrowerFragment(url));
		}
		ViewPager pager = (ViewPager) findViewById(R.id.image_brower_pager);
		pager.setAdapter(new ImageBrowerAdapter(getSupportFragmentManager(), fragments));
		// This is set after the adapter, so the pages already exist; the default of 0 opens the
		// first image.
		pager.setCurrentItem(getIntent().getIntExtra("postion", 0));
	}
}
