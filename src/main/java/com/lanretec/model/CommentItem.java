/*
 * Carries one comment for the comment lists: an avatar URL, a nickname, a time text and two HTML
 * fragments, each set once and read back under a different getter name.
 */
package com.lanretec.model;

/**
 * A comment as the comment lists show it: the content, and the description (a quoted comment or
 * reply) above it, are HTML.
 */
public class CommentItem {
	private String portrait;
	private String nickname;
	private String time;
	private String content;
	private String description;

	public String getAvatarUrl() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContentHtml() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns what setDescription stored, or null if it was never called.
	 */
	public String getQuoteHtml() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
