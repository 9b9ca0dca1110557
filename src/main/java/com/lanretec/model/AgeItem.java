/*
 * Holds one serializable age choice: an id, the lowest and highest age, a type, and whether it is
 * selected in a list.
 */
package com.lanretec.model;

import java.io.Serializable;

public class AgeItem implements Serializable {
	private int id;
	private int minAge;
	private int maxAge;
	private int type;
	/**
	 * selected is list state kept on the item, and it is serialized along with the other fields.
	 */
	private boolean selected;

	public int getId() {
		return id;
	}

	public int getMinAge() {
		return minAge;
	}

	public int getMaxAge() {
		return maxAge;
	}

	public int getType() {
		return type;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMinAge(int minAge) {
		this.minAge = minAge;
	}

	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
