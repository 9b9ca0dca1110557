/*
 * Pairs a display name with a selected flag, so a list can mark which limit is chosen.
 */
package com.lanretec.model;

/** One choice of the daily limit time. */
public class LimitTime {
	private String name;
	private boolean selected;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
