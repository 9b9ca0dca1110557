package com.lanretec.model;

public class BookSection {
	private int id;
	private String name;
	private String imageUrl;
	private int count;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getCount() {
		return count;
	}
}
