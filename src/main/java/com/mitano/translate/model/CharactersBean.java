/*
 * Plain holder for one translation entry: the two texts zh and cn, the source and target
 * languages, and an id, each set and read through its accessors. toString lists every field,
 * including state, which has no accessor.
 */
package com.mitano.translate.model;

/**
 * 翻译模型
 */
public class CharactersBean {
	private String zh;// 中文
	private String cn;// 英文
	private String fromLanguage;// 源语言
	private String toLanguage;// 目标语言
	private String id;
	private String state;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFromLanguage() {
		return fromLanguage;
	}
	public void setFromLanguage(String fromLanguage) {
		this.fromLanguage = fromLanguage;
	}
	public String getToLanguage() {
		return toLanguage;
	}
	public void setToLanguage(String toLanguage) {
		this.toLanguage = toLanguage;
	}
	public String getZh() {
		return zh;
	}
	public void setZh(String zh) {
		this.zh = zh;
	}
	public String getCn() {
		return cn;
	}
	public void setCn(String cn) {
		this.cn = cn;
	}
	@Override
	public String toString() {
		return "Characters [zh=" + zh + ", cn=" + cn + ", fromLanguage="
				+ fromLanguage + ", toLanguage=" + toLanguage + ", id=" + id
				+ ", state=" + state + "]";
	}
}
