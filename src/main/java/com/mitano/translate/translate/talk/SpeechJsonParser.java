package com.mitano.translate.translate.talk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 听写结果 JSON：{"ws":[{"cw":[{"w":"词"}]}, ...]}，取每段的第一个候选词依次连起来
 */
class SpeechJsonParser {
	static String parseResult(String json) {
		StringBuilder text = new StringBuilder();
		try {
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
		}
		return text.toString();
	}
}
