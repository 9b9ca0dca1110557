/*
 * Plate taps here open the plate as PlateItemClickListener does.
 */
package com.lanretec.ui.fragment;

class NoAttentionPlateItemClickListener extends PlateItemClickListener {

	NoAttentionPlateItemClickListener(NoAttentionPlateFragment fragment) {
		super(fragment);
	}
}
