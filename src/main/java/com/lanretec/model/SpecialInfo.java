/*
 * Holds a special topic's id, title, image URL and description, fixed at construction with no
 * setters, and Serializable so it can be passed between screens whole.
 */
package com.lanretec.model;

import java.io.Serializable;

/**
 * A special topic: its title, cover and description; its books are asked for by its id.
 */
public class SpecialInfo implements Serializable {
	private int id;
	private String title;
	private String imageUrl;
	private String description;

	public SpecialInfo(int id, String title, String imageUrl, String description) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getDescription() {
		return description;
	}
}
