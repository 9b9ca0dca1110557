/*
 * Pairs a plate's name with a selected flag read through isSelected.
 */
package com.lanretec.model;

public class PlateItem {
	private String name;
	private boolean selected;

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setName(String name) {
		this.name = name;
	}
}
