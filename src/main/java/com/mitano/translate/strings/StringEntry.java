package com.mitano.translate.strings;

/**
 * One entry of StringTable: a key and its text in each UI language.
 */
class StringEntry {
	String key;
	String chineseText;
	String englishText;
	String otherText;
}
