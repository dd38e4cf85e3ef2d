// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Name/value pairs, sent form-encoded (POST body or GET query string). */
public class RequestParams {
    private final List<String[]> pairs = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        pairs.add(new String[] {name, value});
    }

    /** The pairs as application/x-www-form-urlencoded UTF-8 text. */
    String encode() {
        StringBuilder sb = new StringBuilder();
        for (String[] p : pairs) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p[0], StandardCharsets.UTF_8)).append('=');
            if (p[1] != null) sb.append(URLEncoder.encode(p[1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
