/*
 * Holds the signed-in user's profile and points as plain fields filled by setters; the whole
 * object is serialized into the preferences and read back later.
 */
package com.lanretec.model;

import java.io.Serializable;

/** The signed-in user, kept serialized in the preferences. */
public class UserInfo2 implements Serializable {
	/**
	 * Fixed, so that copies serialized earlier still deserialize after fields change; changing
	 * this number makes every stored copy unreadable.
	 */
	private static final long serialVersionUID = -8667757051804344062L;
	private int userId;
	private String nickName;
	private String avatar;
	private String mobile;
	private int gender;
	private int gradeId;
	private String gradeName;
	private String schoolName;
	private int integral;
	private int accountType;
	private String info;

	public int getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * Same field as getAvatar; both names read the one value set by setAvatar.
	 */
	public String getAvatarUrl() {
		return avatar;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Same field as getMobile, set by setMobile.
	 */
	public String getPhone() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getGender() {
		return gender;
	}

	public int getGradeId() {
		return gradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public int getIntegral() {
		return integral;
	}

	public int getAccountType() {
		return accountType;
	}

	public String getInfo() {
		return info;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	/**
	 * accountType and gender are kept as ints exactly as given; nothing here limits their values.
	 */
	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
