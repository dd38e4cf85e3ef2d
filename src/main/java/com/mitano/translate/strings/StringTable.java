/*
 * Supplies UI labels in the language stored in shared preferences. A lazily created singleton
 * fills a list of key and text entries once, and getText scans it for a key and returns the
 * Chinese or English text for the stored language code. MyCollectionActivity calls getText in
 * onResume, so a changed language shows up when that screen resumes.
 */
package com.mitano.translate.strings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class StringTable {

	/**
	 * Created on the first getInstance call and reused afterwards. populate runs only when
	 * instance is still null.
	 */
	private static StringTable instance = null;
	/**
	 * Searched in insertion order. Each of the 32 keys added here is distinct, even with case
	 * ignored.
	 */
	ArrayList<StringEntry> entries = new ArrayList<StringEntry>();

	public static StringTable getInstance() {
		if (instance == null) {
			instance = new StringTable();
			// The table is filled before this first call hands it out.
			instance.populate();
		}
		return instance;
	}

	private void populate() {
		if (entries == null) {
			entries = new ArrayList<StringEntry>();
		}
		// Each entry pairs one key with a Chinese text and an English text. populate never assigns
		// otherText.
		StringEntry stringEntry1 = new StringEntry();
		stringEntry1.key = "SETHOME_TITLE";
		stringEntry1.chineseText = "设置";
		stringEntry1.englishText = "Settings";
		entries.add(stringEntry1);
		StringEntry stringEntry2 = new StringEntry();
		stringEntry2.key = "SETHOME_TITLJ";
		stringEntry2.chineseText = "应用语言选择";
		stringEntry2.englishText = "Application language setting";
		entries.add(stringEntry2);
		StringEntry stringEntry3 = new StringEntry();
		stringEntry3.key = "SETHOME_TITLK";
		stringEntry3.chineseText = "离线语言下载";
		stringEntry3.englishText = "Offline package download";
		entries.add(stringEntry3);
		StringEntry stringEntry4 = new StringEntry();
		stringEntry4.key = "SETHOME_TLTLK";
		stringEntry4.chineseText = "关于中华翻译";
		stringEntry4.englishText = "About China Translator";
		entries.add(stringEntry4);
		StringEntry stringEntry5 = new StringEntry();
		// Many keys share the CHARACTER_TRANSLAT prefix and differ only in their endings. Callers
		// must pass the whole key, because matching compares the full string.
		stringEntry5.key = "CHARACTER_TRANSLATE";
		stringEntry5.chineseText = "文字翻译";
		stringEntry5.englishText = "Text translation";
		entries.add(stringEntry5);
		StringEntry stringEntry6 = new StringEntry();
		stringEntry6.key = "CHARACTER_TRANSLATF";
		stringEntry6.chineseText = "中文";
		stringEntry6.englishText = "Chinese";
		entries.add(stringEntry6);
		StringEntry stringEntry7 = new StringEntry();
		stringEntry7.key = "CHARACTER_TRANSLATG";
		stringEntry7.chineseText = "英语";
		stringEntry7.englishText = "English";
		entries.add(stringEntry7);
		StringEntry stringEntry8 = new StringEntry();
		stringEntry8.key = "CHARACTER_TRANSLATH";
		stringEntry8.chineseText = "取消";
		stringEntry8.englishText = "Cancel";
		entries.add(stringEntry8);
		StringEntry stringEntry9 = new StringEntry();
		stringEntry9.key = "CHARACTER_TRANSLATI";
		stringEntry9.chineseText = "翻译";
		stringEntry9.englishText = "Go";
		entries.add(stringEntry9);
		StringEntry stringEntry10 = new StringEntry();
		stringEntry10.key = "CHARACTER_TRANSLATJ";
		stringEntry10.chineseText = "历史记录";
		stringEntry10.englishText = "History";
		entries.add(stringEntry10);
		StringEntry stringEntry11 = new StringEntry();
		stringEntry11.key = "CHARACTER_TRANSLATK";
		stringEntry11.chineseText = "请输入要翻译的内容";
		stringEntry11.englishText = "Type your contents to be translated";
		entries.add(stringEntry11);
		StringEntry stringEntry12 = new StringEntry();
		stringEntry12.key = "SOURCE_LANGUAGE";
		stringEntry12.chineseText = "目标语言";
		stringEntry12.englishText = "Target language";
		entries.add(stringEntry12);
		StringEntry stringEntry13 = new StringEntry();
		stringEntry13.key = "SOURCE_LANGUAGETP";
		stringEntry13.chineseText = "源语言";
		stringEntry13.englishText = "Source language";
		entries.add(stringEntry13);
		StringEntry stringEntry14 = new StringEntry();
		stringEntry14.key = "VOICE_TRANSLATE";
		stringEntry14.chineseText = "语音翻译";
		stringEntry14.englishText = "Voice translation";
		entries.add(stringEntry14);
		StringEntry stringEntry15 = new StringEntry();
		stringEntry15.key = "VOICE_TRANSLATECLEAR";
		stringEntry15.chineseText = "清空";
		stringEntry15.englishText = "Clean";
		entries.add(stringEntry15);
		StringEntry stringEntry16 = new StringEntry();
		stringEntry16.key = "SCENE_EXAMPLE";
		stringEntry16.chineseText = "情景例句";
		stringEntry16.englishText = "Example sentences";
		entries.add(stringEntry16);
		StringEntry stringEntry17 = new StringEntry();
		stringEntry17.key = "MY_COLLECTION";
		stringEntry17.chineseText = "我的收藏";
		stringEntry17.englishText = "My favorites";
		entries.add(stringEntry17);
		StringEntry stringEntry18 = new StringEntry();
		// These two texts must match the labels that MyCollectionActivity.onClick compares (编辑 and
		// 完成 exactly, Edit and Complete with case ignored), or the edit button stops switching
		// modes.
		stringEntry18.key = "MY_COLLECTION_EDIT";
		stringEntry18.chineseText = "编辑";
		stringEntry18.englishText = "Edit";
		entries.add(stringEntry18);
		StringEntry stringEntry19 = new StringEntry();
		stringEntry19.key = "MY_COLLECTION_FINISH";
		stringEntry19.chineseText = "完成";
		stringEntry19.englishText = "Complete";
		entries.add(stringEntry19);

		StringEntry stringEntry20 = new StringEntry();
		stringEntry20.key = "ABOUT";
		stringEntry20.chineseText = "关于";
		stringEntry20.englishText = "About";
		entries.add(stringEntry20);
		StringEntry stringEntry21 = new StringEntry();
		stringEntry21.key = "ABOUT_VERSION";
		stringEntry21.chineseText = "版本 :";
		stringEntry21.englishText = "Version:";
		entries.add(stringEntry21);
		StringEntry stringEntry22 = new StringEntry();
		stringEntry22.key = "ABOUT_ADDRESS";
		stringEntry22.chineseText = "网址 :";
		stringEntry22.englishText = " Website:";
		entries.add(stringEntry22);
		
		StringEntry stringEntry23 = new StringEntry();
		// From here on, each entry names a language in both scripts.
		stringEntry23.key = "CHARACTER_TRANSLATGFA";
		stringEntry23.chineseText = "法语";
		stringEntry23.englishText = "French";
		entries.add(stringEntry23);
		StringEntry stringEntry24 = new StringEntry();
		stringEntry24.key = "CHARACTER_TRANSLATGDE";
		stringEntry24.chineseText = "德语";
		stringEntry24.englishText = "German";
		entries.add(stringEntry24);
		StringEntry stringEntry25 = new StringEntry();
		stringEntry25.key = "CHARACTER_TRANSLATGTUERQI";
		stringEntry25.chineseText = "土耳其语";
		stringEntry25.englishText = "Turkish";
		entries.add(stringEntry25);
		StringEntry stringEntry26 = new StringEntry();
		stringEntry26.key = "CHARACTER_TRANSLATGYIDALI";
		stringEntry26.chineseText = "意大利语";
		stringEntry26.englishText = "Italian";
		entries.add(stringEntry26);
		StringEntry stringEntry27 = new StringEntry();
		stringEntry27.key = "CHARACTER_TRANSLATJAPANESE";
		stringEntry27.chineseText = "日语";
		stringEntry27.englishText = "Japanese";
		entries.add(stringEntry27);
		StringEntry stringEntry28 = new StringEntry();
		stringEntry28.key = "CHARACTER_TRANSLATHANYU";
		stringEntry28.chineseText = "韩语";
		stringEntry28.englishText = "Korean";
		entries.add(stringEntry28);
		
		StringEntry stringEntry29 = new StringEntry();
		stringEntry29.key = "CHARACTER_TRANSLATPUTAOYA";
		stringEntry29.chineseText = "葡萄牙语";
		stringEntry29.englishText = "Portugal";
		entries.add(stringEntry29);
		StringEntry stringEntry30 = new StringEntry();
		stringEntry30.key = "CHARACTER_TRANSLATELUOSI";
		stringEntry30.chineseText = "俄语";
		stringEntry30.englishText = "Russia";
		entries.add(stringEntry30);
		StringEntry stringEntry31 = new StringEntry();
		stringEntry31.key = "CHARACTER_TRANSLATTAIGUO";
		stringEntry31.chineseText = "泰语";
		stringEntry31.englishText = "Thailand";
		entries.add(stringEntry31);
		StringEntry stringEntry32 = new StringEntry();
		stringEntry32.key = "CHARACTER_TRANSLATXIBANYA";
		stringEntry32.chineseText = "西班牙语";
		stringEntry32.englishText = "Spanish";
		entries.add(stringEntry32);
	}

	/**
	 * Compares keys with case ignored and scans every entry without stopping, so if two keys ever
	 * matched, the later entry would win.
	 */
	public String getText(String key, Context context) {
		// Stays 0, the Chinese text, when the preference is absent or reading it throws.
		int languageType = 0;
		try {
			// Uses the preferences file named "0" and the int key "language". Whatever code
			// changes the app language must write to that same file and key.
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"0", Context.MODE_PRIVATE);
			languageType = sharedPreferences.getInt("language", 0);
		} catch (Exception e) {

		}
		String str = "";
		for (int i = 0; i < entries.size(); i++) {
			StringEntry stringEntry = entries.get(i);
			// A null key matches no entry, so str keeps its initial value.
			if (key != null && key.equalsIgnoreCase(stringEntry.key)) {
				// Any code other than 0, 1 or 2 leaves str unchanged. For example,
				// getText("my_collection", ctx) with language 1 matches MY_COLLECTION and returns
				// My favorites, and with language 0 it returns 我的收藏.
				switch (languageType) {
				case 0:
					str = stringEntry.chineseText;
					break;
				case 1:
					str = stringEntry.englishText;
					break;
				case 2:
					str = stringEntry.otherText;
					break;
				}
			}
		}
		return str;
	}

}
