/*
 * Holds one line of the points history: a title, a subtitle, the points and a type that decides
 * whether they count as gained or spent.
 */
package com.lanretec.model;

/** A points record: type above 0 adds the points, otherwise they are taken off. */
public class IntegralInfo {
	private String title;
	private String subtitle;
	private int type;
	private int points;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
