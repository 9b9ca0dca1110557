package com.lanretec.model;

/** A comment on a book; the content and the quoted comment are HTML. */
public class CommentItem {
	private String nickname;
	private String avatarUrl;
	private String time;
	private String contentHtml;
	private String quoteHtml;

	public CommentItem(String nickname, String avatarUrl, String time, String contentHtml, String quoteHtml) {
		this.nickname = nickname;
		this.avatarUrl = avatarUrl;
		this.time = time;
		this.contentHtml = contentHtml;
		this.quoteHtml = quoteHtml;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getTime() {
		return time;
	}

	public String getContentHtml() {
		return contentHtml;
	}

	public String getQuoteHtml() {
		return quoteHtml;
	}
}
