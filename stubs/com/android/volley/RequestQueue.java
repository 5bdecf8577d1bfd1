// Stand-in for Volley's RequestQueue (com.android.volley:volley is not served by the registry):
// add() runs the request over HttpURLConnection on a background thread and delivers the result
// or the error on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestQueue {
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Each add starts its own thread and always goes to the network, with no cache; real
        // Volley runs requests on a dispatcher pool started by start() and may answer from its
        // cache.
        new Thread(() -> {
            try {
                final T value = request.parseBody(perform(request));
                main.post(() -> request.deliverResponse(value));
            } catch (final VolleyError e) {
                main.post(() -> request.deliverError(e));
            } catch (final Exception e) {
                main.post(() -> request.deliverError(new VolleyError(e)));
            }
        }, "RequestQueue").start();
        return request;
    }

    private static String perform(Request<?> request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            boolean post = request.getMethod() == Request.Method.POST;
            connection.setRequestMethod(post ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            Map<String, String> params = request.params();
            if (post) {
                StringBuilder form = new StringBuilder();
                // Null or empty params still give an empty form body; real Volley sends no body
                // then.
                if (params != null) {
                    for (Map.Entry<String, String> p : params.entrySet()) {
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(p.getValue(), "UTF-8"));
                    }
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = read(stream);
            if (code >= 400) {
                // Real Volley throws subclasses such as ClientError or ServerError that carry the
                // response; here every status of 400 or more gives a plain VolleyError.
                throw new VolleyError("HTTP " + code + ": " + body);
            }
            return body;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream stream) throws java.io.IOException {
        if (stream == null) {
            return "";
        }
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
