package com.lanretec.model;

import java.io.Serializable;

public class AgeItem implements Serializable {
	private int id;
	private int minAge;
	private int maxAge;
	private int type;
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
}
