package com.mitano.translate.translate.talk;

class SpeechJsonParser {
	static String parseResult(String json) {
		return "";
	}
}
