/*
 * Maps one row of the xUtils table "download_book", tying a user id to a downloaded book, its
 * display settings and the folder its files sit in.
 */
package com.lanretec.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A downloaded book of one user, stored by DownloadDao. isClickRead is 1 for a click-read book
 * (under clickReadBookDownload/) and 0 for a listen book (under listenBookDownload/).
 */
@Table(name = "download_book")
public class DownloadBookFolder {
	/**
	 * The primary key xUtils uses for the row, marked by isId = true.
	 */
	@Column(name = "id", isId = true)
	private int id;
	@Column(name = "userId")
	private int userId;
	@Column(name = "bookId")
	private int bookId;
	@Column(name = "bookName")
	private String bookName;
	@Column(name = "bookType")
	private int bookType;
	@Column(name = "isClickRead")
	private int isClickRead;
	/**
	 * isFilling, isAutoPlay and isHorizontalScreen are kept as ints exactly as set; nothing here
	 * checks their range.
	 */
	@Column(name = "isFilling")
	private int isFilling;
	@Column(name = "isAutoPlay")
	private int isAutoPlay;
	@Column(name = "isHorizontalScreen")
	private int isHorizontalScreen;
	@Column(name = "pic")
	private String pic;
	/**
	 * Name of the folder, under the download directory, that holds this book's files.
	 */
	@Column(name = "folderName")
	private String folderName;
	private boolean checked;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public int getIsClickRead() {
		return isClickRead;
	}

	public void setIsClickRead(int isClickRead) {
		this.isClickRead = isClickRead;
	}

	public void setIsFilling(int isFilling) {
		this.isFilling = isFilling;
	}

	public void setIsAutoPlay(int isAutoPlay) {
		this.isAutoPlay = isAutoPlay;
	}

	public void setIsHorizontalScreen(int isHorizontalScreen) {
		this.isHorizontalScreen = isHorizontalScreen;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public boolean isChecked() {
		return checked;
	}

	public int getBookId() {
		return bookId;
	}

	public int getBookType() {
		return bookType;
	}

	public int getIsFilling() {
		return isFilling;
	}

	public int getIsAutoPlay() {
		return isAutoPlay;
	}

	public int getIsHorizontalScreen() {
		return isHorizontalScreen;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
