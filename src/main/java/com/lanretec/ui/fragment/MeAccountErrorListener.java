/*
 * Failure of the points request is handled by MeErrorListener with the fragment's activity.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeErrorListener;

class MeAccountErrorListener extends MeErrorListener {
	MeAccountErrorListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
	}
}
