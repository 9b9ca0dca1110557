/*
 * Holds one forum post, parsed from a JSON object of the server's list and handed on as a Bundle
 * when its comment screen opens; only the like count and the praised flag can change after
 * parsing.
 */
package com.lanretec.model;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A forum post as the lists show it.
 */
public class Post {
	private int id;
	private int userId;
	private String title;
	private String summary;
	private String authorName;
	private String avatarUrl;
	private int avatarType;
	private int plateId;
	private String plateName;
	private String imageUrls;
	private int commentCount;
	private int likeCount;
	private boolean praised;
	private int essence;
	private int recommended;
	private int top;
	private int platformCreate;
	private int attention;
	private String time;

	public Post() {
	}

	/**
	 * Missing keys give 0 or an empty string, since optInt and optString do not throw, so a
	 * partial object still yields a post.
	 */
	public Post(JSONObject json) {
		id = json.optInt("id");
		userId = json.optInt("userId");
		title = json.optString("title");
		summary = json.optString("content");
		authorName = json.optString("nickName");
		avatarUrl = json.optString("avatar");
		avatarType = json.optInt("avatarType");
		plateId = json.optInt("plateId");
		plateName = json.optString("plateName");
		// "pics" is kept as one string, not split, and travels unchanged as "picThree" in
		// toBundle.
		imageUrls = json.optString("pics");
		commentCount = json.optInt("commentCount");
		likeCount = json.optInt("praiseCount");
		// Only the value 1 counts as praised; 0, a missing key or any other number reads as false.
		praised = json.optInt("isPraise") == 1;
		essence = json.optInt("isEssence");
		recommended = json.optInt("isRecommend");
		top = json.optInt("isTop");
		platformCreate = json.optInt("isPlatformCreate");
		attention = json.optInt("isAttention");
		time = json.optString("strTime");
	}

	/** The extras that CommentNewActivity reads. */
	public Bundle toBundle() {
		Bundle b = new Bundle();
		// The id, the like count and the comment count go in as strings while userId, plateId and
		// the flags go in as ints, so the reader must use the matching getString or getInt for
		// each key.
		b.putString("themeId", "" + id);
		b.putString("content", summary);
		b.putInt("userId", userId);
		b.putInt("plateId", plateId);
		b.putString("name", plateName);
		b.putInt("isPlatformCreate", platformCreate);
		b.putString("praiseCount", "" + likeCount);
		b.putInt("isAttention", attention);
		b.putString("commentCount", "" + commentCount);
		b.putString("nickName", authorName);
		b.putString("strTime", time);
		b.putString("picThree", imageUrls);
		b.putString("picResource", avatarUrl);
		return b;
	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public int getAvatarType() {
		return avatarType;
	}

	public int getPlateId() {
		return plateId;
	}

	public String getPlateName() {
		return plateName;
	}

	public String getImageUrls() {
		return imageUrls;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	/**
	 * Together with setPraised, lets a list show a like in place without parsing the post again.
	 */
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	/**
	 * Returns the raw "isEssence" int rather than a boolean; isRecommended and isTop do the same.
	 */
	public int isEssence() {
		return essence;
	}

	public int isRecommended() {
		return recommended;
	}

	public int isTop() {
		return top;
	}
}
