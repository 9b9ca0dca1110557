/*
 * A plain holder for one section of books: an id, a display name, an image URL and a count, filled
 * through setters and read back by getters.
 */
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

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
