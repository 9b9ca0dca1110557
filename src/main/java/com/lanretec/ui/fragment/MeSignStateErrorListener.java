/*
 * Failure of the sign state check is handled by MeErrorListener.
 */
package com.lanretec.ui.fragment;

import com.lanretec.ui.me.MeErrorListener;

class MeSignStateErrorListener extends MeErrorListener {
	MeSignStateErrorListener(MeFragment fragment) {
		super(fragment.getActivity(), null);
	}
}
