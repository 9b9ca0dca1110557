/*
 * Holds one special topic as set field by field: id, linked book id, name, introduction, cover,
 * read count and type. It is Serializable, so it can be put into an Intent or Bundle whole.
 */
package com.lanretec.model;

import java.io.Serializable;

/** A special topic: a named set of books with a cover, as a banner opens it. */
public class Special implements Serializable {
	private int id;
	private int bookId;
	private String name;
	private String introduction;
	private String cover;
	private int readCount;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setType(int type) {
		this.type = type;
	}
}
