// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a device and a cloud service that are not rebuilt: only the members the app calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
