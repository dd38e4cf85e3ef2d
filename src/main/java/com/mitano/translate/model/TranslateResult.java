/*
 * Holds one translation record for a list: its row id, the from/to and left/right language
 * strings, a checked flag and an isCollection value. CollectionDao.deleteCollections casts its
 * list items to this type and deletes by getId, so id must carry the _id of an info_collection row
 * for that delete to match anything.
 */
package com.mitano.translate.model;

/**
 * 翻译结果
 */
public class TranslateResult {
	/**
	 * Selection flag, false until setChecked is called.
	 */
	private boolean isChecked;
	private String fromLanguage;
	private String toLanguage;
	private String leftLanguage;
	private String rightLanguage;
	private String id;
	private String isCollection;
	public String getFromLanguage() {
		return fromLanguage;
	}
	public void setFromLanguage(String fromLanguage) {
		this.fromLanguage = fromLanguage;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getToLanguage() {
		return toLanguage;
	}
	public void setToLanguage(String toLanguage) {
		this.toLanguage = toLanguage;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public String getId() {
		return id;
	}
	public void setLeftLanguage(String leftLanguage) {
		this.leftLanguage = leftLanguage;
	}
	public String getLeftLanguage() {
		return leftLanguage;
	}
	public void setRightLanguage(String rightLanguage) {
		this.rightLanguage = rightLanguage;
	}
	public String getRightLanguage() {
		return rightLanguage;
	}
	@Override
	public String toString() {
		return "TranslateResult [isChecked=" + isChecked + ", fromLanguage="
				+ fromLanguage + ", toLanguage=" + toLanguage
				+ ", leftLanguage=" + leftLanguage + ", rightLanguage="
				+ rightLanguage + ", id=" + id + ", isCollection="
				+ isCollection + "]";
	}
}
