/*
 * Describes one entry of the discover tab; a category keeps its sub-items as a list of the same
 * type, so one class serves both the category and its icons. The getters are named for the view
 * (title, icon URL, header image, subtitle) and return the fields set under their data names.
 */
package com.lanretec.model;

import java.util.List;

/**
 * A category of the discover tab, or one of its sub-items (icon, link, header data).
 */
public class DiscoverItem {
	private int id;
	private String name;
	private String icon;
	private int isLink;
	private String link;
	private int isRecommend;
	private String recommendIcon;
	private String introduction;
	private List<DiscoverItem> children;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Kept as the int that was set; nothing here turns it into a boolean, so callers compare it
	 * themselves.
	 */
	public int getIsLink() {
		return isLink;
	}

	public void setIsLink(int isLink) {
		this.isLink = isLink;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getHeaderImageUrl() {
		return recommendIcon;
	}

	public void setRecommendIcon(String recommendIcon) {
		this.recommendIcon = recommendIcon;
	}

	public String getSubtitle() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * Returns the same list reference given to setChildren, or null if it was never set.
	 */
	public List<DiscoverItem> getChildIcons() {
		return children;
	}

	public void setChildren(List<DiscoverItem> children) {
		this.children = children;
	}
}
