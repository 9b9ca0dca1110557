/*
 * Builds a plate from one JSON object and exposes its values read-only. The one exception is the
 * follow flag, which callers flip after a follow request succeeds.
 */
package com.lanretec.bean;

import org.json.JSONObject;

/**
 * A forum plate with its counts and whether the user follows it.
 */
public class Plate {
	private int id;
	private String name;
	private String icon;
	private int dataCount;
	private int postCount;
	private int score;
	private int showAttention;
	/**
	 * isAttention is the only field that changes after construction; the follow listener compares
	 * it with 1.
	 */
	private int isAttention;

	/**
	 * Uses optInt and optString, so a missing key gives 0 or an empty string instead of an
	 * exception.
	 */
	public Plate(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		icon = json.optString("icon");
		dataCount = json.optInt("dataCount");
		postCount = json.optInt("postCount");
		score = json.optInt("score");
		showAttention = json.optInt("showAttention");
		isAttention = json.optInt("isAttention");
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public int getDataCount() {
		return dataCount;
	}

	public int getPostCount() {
		return postCount;
	}

	public int getScore() {
		return score;
	}

	public int getShowAttention() {
		return showAttention;
	}

	public int getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}
}
