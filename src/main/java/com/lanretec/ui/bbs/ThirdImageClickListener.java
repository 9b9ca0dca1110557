/*
 * Opens the image browser at index 2, the third image.
 */
package com.lanretec.ui.bbs;

import java.util.ArrayList;

class ThirdImageClickListener extends FirstImageClickListener {

	ThirdImageClickListener(CommentNewActivity activity, ArrayList<String> urls) {
		super(activity, urls, 2);
	}
}
