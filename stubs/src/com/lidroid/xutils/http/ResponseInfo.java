// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http;

/** The answer of a request; result is the body read as a UTF-8 String. */
public class ResponseInfo<T> {
    public final T result;

    ResponseInfo(T result) { this.result = result; }
}
