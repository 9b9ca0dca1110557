/*
 * Serializable book record in which many getters read the same private field, so one setter
 * changes every alias at once. Some fields can only be set (status, typeId) and some only read
 * (labelType, displayType, freeFlag, hotFlag). id and bookId are separate values.
 */
package com.lanretec.model;

import java.io.Serializable;

/**
 * A book as the lists, the shelf and the readers pass it around. Several getters name the same
 * value under the names different screens use (cover, landscape flag, fill mode, continuous play,
 * menu flag, introduction, download folder, package url, book type).
 */
public class Book implements Serializable {
	private int id;
	/**
	 * bookId is the value the shelf download saves in its folder record.
	 */
	private int bookId;
	/**
	 * bookType is returned by getBookType, getType and getSourceType, and the download record
	 * stores it as the book type.
	 */
	private int bookType;
	private String title;
	/**
	 * pic backs getPic, getCoverUrl, getCover and getImageUrl, and the download record copies it.
	 */
	private String pic;
	/**
	 * introduction backs six getters, the share getters among them.
	 */
	private String introduction;
	/**
	 * horizontalScreen is read as getIsHorizontalScreen, getLandscape or getLandscapeFlag.
	 */
	private int horizontalScreen;
	/**
	 * filling is read as getIsFilling, getFitMode or getPageMode.
	 */
	private int filling;
	/**
	 * firstContinuous backs the four play getters.
	 */
	private int firstContinuous;
	/**
	 * hasMenu is also returned by getSlidingMenuFlag.
	 */
	private int hasMenu;
	private int language;
	private int itemType;
	/**
	 * selected is list state, and it is serialized with the book.
	 */
	private boolean selected;
	private int status;
	/**
	 * packageUrl is what getDownloadUrl and getTextUrl return; the shelf download uses it both as
	 * the URL and to derive the file name.
	 */
	private String packageUrl;
	private String audioUrl;
	private int typeId;
	private String lastUpdateTime;
	/**
	 * downloadKey is set to the unpacked folder name after a shelf download and read back through
	 * getDirName or getBookKey.
	 */
	private String downloadKey;
	private int collectCount;
	private int readCount;
	private String author;
	private int labelType;
	private int audioCount;
	private int displayType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBookId() {
		return bookId;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public int getBookType() {
		return bookType;
	}

	public int getType() {
		return bookType;
	}

	public int getSourceType() {
		return bookType;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public String getTitle() {
		return title;
	}

	public String getBookName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public String getCoverUrl() {
		return pic;
	}

	public String getCover() {
		return pic;
	}

	public String getImageUrl() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getSummary() {
		return introduction;
	}

	public String getDepict() {
		return introduction;
	}

	public String getDescription() {
		return introduction;
	}

	public String getShareDescription() {
		return introduction;
	}

	public String getShareTitle() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getIsHorizontalScreen() {
		return horizontalScreen;
	}

	public int getLandscape() {
		return horizontalScreen;
	}

	public int getLandscapeFlag() {
		return horizontalScreen;
	}

	public void setHorizontalScreen(int horizontalScreen) {
		this.horizontalScreen = horizontalScreen;
	}

	public int getIsFilling() {
		return filling;
	}

	public int getFitMode() {
		return filling;
	}

	public int getPageMode() {
		return filling;
	}

	public void setFilling(int filling) {
		this.filling = filling;
	}

	public int getIsAutoPlay() {
		return firstContinuous;
	}

	public int getAutoPlay() {
		return firstContinuous;
	}

	public int getContinuousPlay() {
		return firstContinuous;
	}

	public int getPlayAllFlag() {
		return firstContinuous;
	}

	public void setFirstContinuous(int firstContinuous) {
		this.firstContinuous = firstContinuous;
	}

	public int getHasMenu() {
		return hasMenu;
	}

	public int getSlidingMenuFlag() {
		return hasMenu;
	}

	public void setHasMenu(int hasMenu) {
		this.hasMenu = hasMenu;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDownloadUrl() {
		return packageUrl;
	}

	public String getTextUrl() {
		return packageUrl;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getDirName() {
		return downloadKey;
	}

	public String getBookKey() {
		return downloadKey;
	}

	public void setDownloadKey(String downloadKey) {
		this.downloadKey = downloadKey;
	}

	public int getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(int collectCount) {
		this.collectCount = collectCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public String getAuthor() {
		return author;
	}

	public int getLabelType() {
		return labelType;
	}

	public int getAudioCount() {
		return audioCount;
	}

	public void setAudioCount(int audioCount) {
		this.audioCount = audioCount;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	/**
	 * freeFlag and hotFlag have no setters, so a Book filled through this class's setters reports
	 * 0 for both.
	 */
	private int freeFlag;
	private int hotFlag;

	/**
	 * getName is another alias of title, beside getTitle and getBookName.
	 */
	public String getName() {
		return title;
	}

	public int getFreeFlag() {
		return freeFlag;
	}

	public int getHotFlag() {
		return hotFlag;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
}
