/*
 * Holds one dialogue entry with an id and two pairs of strings, talkFromLanguage/talkToLanguage
 * and fromLanguage/toLanguage, each with its own setter. Of the second pair only toLanguage has a
 * getter, so fromLanguage is read back only through toString, which prints all five fields.
 */
package com.mitano.translate.model;

/**
 * 对话模型
 */
public class TalkBean {
	private String talkFromLanguage;
	private String talkToLanguage;
	private String fromLanguage;
	private String toLanguage;
	private String id;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getToLanguage() {
		return toLanguage;
	}
	public void setFromLanguage(String fromLanguage) {
		this.fromLanguage = fromLanguage;
	}
	public String getTalkFromLanguage() {
		return talkFromLanguage;
	}
	public void setToLanguage(String toLanguage) {
		this.toLanguage = toLanguage;
	}
	public String getTalkToLanguage() {
		return talkToLanguage;
	}
	public void setTalkFromLanguage(String talkFromLanguage) {
		this.talkFromLanguage = talkFromLanguage;
	}
	public void setTalkToLanguage(String talkToLanguage) {
		this.talkToLanguage = talkToLanguage;
	}
	@Override
	public String toString() {
		return "TalkBean [talkFromLanguage=" + talkFromLanguage
				+ ", talkToLanguage=" + talkToLanguage + ", fromLanguage="
				+ fromLanguage + ", toLanguage=" + toLanguage + ", id=" + id
				+ "]";
	}
}
