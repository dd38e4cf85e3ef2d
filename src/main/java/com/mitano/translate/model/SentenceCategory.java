/*
 * Data holder for one scene category: id, title and picture are public fields that can be read
 * directly as well as through the accessors, and toString prints all three.
 */
package com.mitano.translate.model;

/**
 * 情景类别
 */
public class SentenceCategory {
	public String id;// 分类标识
	public String title;// 分类标题
	public String picture;// 类别图片
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	@Override
	public String toString() {
		return "SentenceCategory [id=" + id + ", title=" + title
				+ ", picture=" + picture + "]";
	}
}
