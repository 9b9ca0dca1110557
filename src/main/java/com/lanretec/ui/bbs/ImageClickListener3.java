package com.lanretec.ui.bbs;

import java.util.ArrayList;

class ImageClickListener3 extends ImageClickListener1 {

	ImageClickListener3(CommentNewActivity activity, ArrayList<String> urls) {
		super(activity, urls, 2);
	}
}
