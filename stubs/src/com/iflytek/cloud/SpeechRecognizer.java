// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no microphone: it "hears" the text handed to setHeardText. startListening calls
 * onBeginOfSpeech; stopListening calls onEndOfSpeech and then onResult(json, true), or
 * onError(10118) when the text is empty. Calls are delivered synchronously.
 */
public class SpeechRecognizer {
    private static final String TAG = "SpeechRecognizer";
    private static volatile String heardText = "";
    private final Map<String, String> params = new LinkedHashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {}

    /** What the next stopListening reports as heard (null counts as empty). */
    public static void setHeardText(String text) { heardText = text == null ? "" : text; }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer r = new SpeechRecognizer();
        if (listener != null) listener.onInit(ErrorCode.SUCCESS);
        return r;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener l) {
        StringBuilder sb = new StringBuilder("listen");
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
        }
        Log.i(TAG, sb.toString());
        listener = l;
        if (l != null) l.onBeginOfSpeech();
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l == null) return;
        l.onEndOfSpeech();
        String text = heardText;
        if (text.isEmpty()) {
            l.onError(new SpeechError(10118));
        } else {
            l.onResult(new RecognizerResult(toJson(text)), true);
        }
    }

    public void cancel() { listener = null; }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** One ws entry per word; spaces stay on the word before them, so the words join back. */
    private static String toJson(String text) {
        try {
            JSONArray ws = new JSONArray();
            for (String word : text.split("(?<= )(?=[^ ])")) {
                JSONObject cw = new JSONObject().put("sc", 0).put("w", word);
                ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw)));
            }
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
