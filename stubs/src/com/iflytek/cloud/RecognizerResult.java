// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

/** The recognizer's JSON answer. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) { this.json = json; }

    public String getResultString() { return json; }
}
