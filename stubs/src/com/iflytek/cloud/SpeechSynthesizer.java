// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Speaks nothing: startSpeaking logs the text and voice, then calls the listener through to
 * onCompleted(null), each call posted on the main looper.
 */
public class SpeechSynthesizer {
    private static final String TAG = "SpeechSynthesizer";
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Bumped by stopSpeaking so callbacks posted before it are dropped. */
    private int generation;

    private SpeechSynthesizer() {}

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer s = new SpeechSynthesizer();
        if (listener != null) listener.onInit(ErrorCode.SUCCESS);
        return s;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        String voice = params.get(SpeechConstant.VOICE_NAME);
        Log.i(TAG, "speak voice=" + (voice == null ? "" : voice) + " text=" + text);
        int g = ++generation;
        post(g, () -> { if (listener != null) listener.onSpeakBegin(); });
        post(g, () -> { if (listener != null) listener.onBufferProgress(100, 0, 0, null); });
        post(g, () -> { if (listener != null) listener.onSpeakProgress(100, 0, 0); });
        post(g, () -> {
            if (listener != null) listener.onCompleted(null);
        });
        return ErrorCode.SUCCESS;
    }

    private void post(int g, Runnable r) {
        main.post(() -> { if (g == generation) r.run(); });
    }

    public void stopSpeaking() {
        generation++;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
