/*
 * Opens the image browser at index 1, the second image.
 */
package com.lanretec.ui.bbs;

import java.util.ArrayList;

class SecondImageClickListener extends FirstImageClickListener {

	SecondImageClickListener(CommentNewActivity activity, ArrayList<String> urls) {
		super(activity, urls, 1);
	}
}
