package com.lanretec.ui.fragment;

class ItemClickListener extends PlateItemClickListener {

	ItemClickListener(AttentionPlateFragment fragment) {
		super(fragment);
	}
}
