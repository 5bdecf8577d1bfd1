// Stand-in for Fast Android Networking's ANRequest (com.amitshekhar.android:android-networking is
// not served by the registry). Only the members the app calls: the GET and POST builders and
// getAsString, which runs the request on a background thread and reports on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ANRequest<T extends ANRequest> {
    private final String method;
    private final String url;

    public ANRequest(GetRequestBuilder builder) {
        this.method = "GET";
        this.url = builder.url;
    }

    public ANRequest(PostRequestBuilder builder) {
        this.method = "POST";
        this.url = builder.url;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread; the real library runs requests over OkHttp on its own
        // executor.
        new Thread(() -> {
            String body = null;
            ANError error = null;
            try {
                body = execute();
            } catch (ANError e) {
                error = e;
            } catch (Exception e) {
                error = new ANError(e);
            }
            final String result = body;
            final ANError failure = error;
            main.post(() -> {
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResponse(result);
                }
            });
        }, "ANRequest").start();
    }

    private String execute() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // A POST always sends an empty body, since the builders keep only the url; the
                    // real builders also carry headers, parameters and bodies.
                    out.write(new byte[0]);
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = stream == null ? "" : read(stream);
            if (code >= 400) {
                ANError error = new ANError("HTTP " + code);
                error.setErrorCode(code);
                error.setErrorBody(text);
                throw error;
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream stream) throws java.io.IOException {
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

    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }
    }
}
