/*
 * Sign-in failure is handled by MeErrorListener with the fragment's activity.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeErrorListener;

class MeSignInErrorListener extends MeErrorListener {
	MeSignInErrorListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
	}
}
