package com.lanretec.model;

public class GradeItem {
	private String name;
	private boolean selected;

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}
}
