/*
 * Reuses PlateItemClickListener's click handling unchanged for an AttentionPlateFragment.
 */
package com.lanretec.ui.fragment;

class AttentionPlateItemClickListener extends PlateItemClickListener {

	AttentionPlateItemClickListener(AttentionPlateFragment fragment) {
		super(fragment);
	}
}
