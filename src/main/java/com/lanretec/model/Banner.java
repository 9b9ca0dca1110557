/*
 * Holds one banner entry: the book it points to (type and id), its own type, a point-read value, a
 * special's name, cover and introduction, a read count, a picture and a link. Every field has a
 * getter and a setter except link, which can only be set.
 */
package com.lanretec.model;

public class Banner {
	private int bookType;
	private int bookId;
	/**
	 * type is the banner's own kind, separate from bookType of the book it points to.
	 */
	private int type;
	private int pointRead;
	private String specialName;
	private String specialCover;
	private String specialIntroduction;
	private int readCount;
	private String pic;
	private String link;

	public int getBookType() {
		return bookType;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPointRead() {
		return pointRead;
	}

	public void setPointRead(int pointRead) {
		this.pointRead = pointRead;
	}

	public String getSpecialName() {
		return specialName;
	}

	public void setSpecialName(String specialName) {
		this.specialName = specialName;
	}

	public String getSpecialCover() {
		return specialCover;
	}

	public void setSpecialCover(String specialCover) {
		this.specialCover = specialCover;
	}

	public String getSpecialIntroduction() {
		return specialIntroduction;
	}

	public void setSpecialIntroduction(String specialIntroduction) {
		this.specialIntroduction = specialIntroduction;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
