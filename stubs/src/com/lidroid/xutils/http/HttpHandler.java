// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One running request. It is made with the default HttpURLConnection (so http.proxyHost/Port
 * apply) on its own thread; the callback runs on the main thread unless cancelled first.
 */
public class HttpHandler<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RequestCallBack<T> callBack;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    /** Starts the request; HttpUtils.send is the caller. */
    public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<T> callBack) {
        this.callBack = callBack;
        String form = params == null ? "" : params.encode();
        Thread t = new Thread(() -> run(method, url, form), "HttpHandler");
        t.setDaemon(true);
        t.start();
    }

    /** After cancel nothing is called back; mayInterrupt also drops the connection. */
    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        HttpURLConnection c = connection;
        if (mayInterruptIfRunning && c != null) c.disconnect();
    }

    @SuppressWarnings("unchecked")
    private void run(HttpRequest.HttpMethod method, String url, String form) {
        try {
            boolean post = method == HttpRequest.HttpMethod.POST;
            String target = url;
            if (!post && !form.isEmpty()) target += (url.contains("?") ? "&" : "?") + form;
            HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
            connection = c;
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            c.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                byte[] body = form.getBytes(StandardCharsets.UTF_8);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) { out.write(body); }
            }
            int code = c.getResponseCode();
            if (code < 200 || code > 299) {
                c.disconnect();
                fail(new HttpException("HTTP " + code + " " + c.getResponseMessage()));
                return;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) { in.transferTo(buf); }
            c.disconnect();
            ResponseInfo<T> info = new ResponseInfo<>((T) buf.toString(StandardCharsets.UTF_8));
            deliver(() -> callBack.onSuccess(info));
        } catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            fail(new HttpException(msg, e));
        }
    }

    private void fail(HttpException e) {
        deliver(() -> callBack.onFailure(e, e.getMessage()));
    }

    private void deliver(Runnable r) {
        if (cancelled) return;
        main.post(() -> { if (!cancelled && callBack != null) r.run(); });
    }
}
