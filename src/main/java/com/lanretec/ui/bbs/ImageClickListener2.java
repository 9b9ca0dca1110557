package com.lanretec.ui.bbs;

import java.util.ArrayList;

class ImageClickListener2 extends ImageClickListener1 {

	ImageClickListener2(CommentNewActivity activity, ArrayList<String> urls) {
		super(activity, urls, 1);
	}
}
