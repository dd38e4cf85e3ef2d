// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

public class SpeechError {
    private final int code;

    public SpeechError(int code) {
        this.code = code;
    }

    /** The description, followed by ".(错误码:<code>)" when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        String d = describe(code);
        return withCode ? d + ".(错误码:" + code + ")" : d;
    }

    private static String describe(int code) {
        return code == 10118 ? "您好像没有说话哦" : "语音服务出错";
    }
}
