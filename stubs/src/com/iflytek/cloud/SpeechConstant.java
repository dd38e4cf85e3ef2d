// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

/** Parameter names (and the two engine types) for setParameter. */
public class SpeechConstant {
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String TYPE_LOCAL = "local";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    public static final String STREAM_TYPE = "stream_type";
    public static final String LANGUAGE = "language";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String RESULT_TYPE = "result_type";
}
