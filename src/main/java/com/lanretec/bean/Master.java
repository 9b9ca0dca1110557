/*
 * Holds an id, a name and an avatar string, filled through setters and read through getters.
 */
package com.lanretec.bean;

public class Master {
	private int id;
	private String name;
	private String avatar;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
