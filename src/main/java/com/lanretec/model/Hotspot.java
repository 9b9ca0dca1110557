/*
 * Describes one tap area and the audio span it plays; the edges come in through setTop, setLeft,
 * setWidth and setHeight and are read back as four ratios.
 */
package com.lanretec.model;

/**
 * A tap-to-hear area of a page, as fractions of the page size, and its sentence in the page audio
 * (seconds).
 */
public class Hotspot {
	private int id;
	private double top;
	private double left;
	private double width;
	private double height;
	private double startTime;
	private double endTime;
	private String translation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getTopRatio() {
		return top;
	}

	public double getLeftRatio() {
		return left;
	}

	/**
	 * Derived, not stored: with left 0.2 and width 0.3 the right edge is 0.5 of the page width.
	 */
	public double getRightRatio() {
		return left + width;
	}

	/**
	 * Likewise, top 0.1 plus height 0.25 gives a bottom edge of 0.35 of the page height.
	 */
	public double getBottomRatio() {
		return top + height;
	}

	public double getStartTime() {
		return startTime;
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public double getEndTime() {
		return endTime;
	}

	public void setEndTime(double endTime) {
		this.endTime = endTime;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}
}
