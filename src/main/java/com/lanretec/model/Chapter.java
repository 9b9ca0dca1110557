/*
 * Holds one row of a chapter list, filled by setters and read by the list and the player, where
 * several setter and getter names share the same fields.
 */
package com.lanretec.model;

/**
 * A row of a chapter list or menu: type (level) 1 is a section title, 2 a chapter. The page URL,
 * the menu's URL and the downloaded file name are one value.
 */
public class Chapter {
	private int id;
	private String title;
	private String url;
	private int type;
	private int pageNum;
	private int picNum;
	private int viewNum;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPageUrl() {
		return url;
	}

	public void setPageUrl(String url) {
		this.url = url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName() {
		return url;
	}

	public void setFileName(String fileName) {
		this.url = fileName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Writes the same field as setType, so a level of 1 makes getType return 1 and the row counts
	 * as a section title.
	 */
	public void setLevel(int level) {
		this.type = level;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * Returns the picture number stored by setPicNum; there is no separate count field.
	 */
	public int getCount() {
		return picNum;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}
}
