/*
 * Holds one reply under a post, built either empty, for the placeholder row, or from one JSON
 * object of the server's reply list; nothing changes it after construction.
 */
package com.lanretec.model;

import org.json.JSONObject;

/**
 * A reply under a post. Type 0 is the row shown in place of replies when there are none; badge
 * type 1 marks the post's author; reply type 2 answers another reply, quoted under the content.
 */
public class Comment {
	private int id;
	private int userId;
	private int type;
	private String avatarUrl;
	private int badgeType;
	private String nickname;
	private int replyType;
	private String replyNickname;
	private String replyContent;
	private String content;
	private int likeCount;
	private int floor;

	public Comment() {
	}

	/**
	 * Missing keys do not throw: optInt gives 0 and optString an empty string, so a reply without
	 * "replyType" reads as reply type 0.
	 */
	public Comment(JSONObject json) {
		id = json.optInt("id");
		userId = json.optInt("userId");
		// Every parsed reply gets type 1; only the no-argument constructor leaves type at 0, the
		// placeholder case.
		type = 1;
		avatarUrl = json.optString("avatar");
		// Read from "isAuthor", so 1 here is the author badge.
		badgeType = json.optInt("isAuthor");
		nickname = json.optString("nickName");
		replyType = json.optInt("replyType");
		replyNickname = json.optString("replyNickName");
		replyContent = json.optString("replyContent");
		content = json.optString("content");
		likeCount = json.optInt("praiseCount");
		floor = json.optInt("floor");
	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public int getType() {
		return type;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getBadgeType() {
		return badgeType;
	}

	public String getNickname() {
		return nickname;
	}

	public int getReplyType() {
		return replyType;
	}

	public String getReplyNickname() {
		return replyNickname;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public String getContent() {
		return content;
	}

	public int getLikeCount() {
		return likeCount;
	}

	/** The floor as the row shows it, e.g. "#3". */
	public String getFloor() {
		return "#" + floor;
	}

	/**
	 * The raw number behind getFloor, without the "#".
	 */
	public int getFloorNumber() {
		return floor;
	}
}
