package app.network.headers;

import clients.Endpoints;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;

/**
 * Interceptor that adds "Accept: application/json" to each request and passes it on; mode picks
 * the branch, and both branches rebuild the request the same way.
 */
public final class AcceptJsonInterceptor implements Interceptor {
  public static final AcceptJsonInterceptor primary = new AcceptJsonInterceptor(0);
  public static final AcceptJsonInterceptor secondary = new AcceptJsonInterceptor(1);
  public final int mode;

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // Only 0 takes the first branch; secondary (1) and any other value fall to default.
    switch (mode) {
      case 0: {
        OkHttpClient host = Hosts.host;
        RealInterceptorChain im = ((RealInterceptorChain) chain);
        Request req = im.request;
        Intrinsics.checkNotNullParameter(req, "request");
        new LinkedHashMap<>();
        HttpUrl url = req.url;
        String method = req.method;
        RequestBody body = req.body;
        Map tags = req.tags.isEmpty()
            ? new LinkedHashMap<Object, Object>()
            : MapsKt.toMutableMap(req.tags);
        Headers.Builder headers = req.headers.newBuilder();
        // add appends rather than replaces, so a request that already has an Accept header goes
        // out with two.
        headers.add("Accept", "application/json");
        // Request needs a url; a null one ends the call here with IllegalStateException and the
        // request is never sent.
        if (url == null) {
          throw new IllegalStateException("url == null".toString());
        } else {
          Headers builtHeaders = headers.build();
          Headers emptyHeaders = Util.EMPTY_HEADERS;
          // Immutable copy of the request tags
          Map immutableTags;
          // Empty tags share EmptyMap; otherwise tags are copied into a new map and wrapped
          // unmodifiable, so the forwarded request does not see later changes to the source map.
          if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
          } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(
                immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
          }
          // Method, body and url are forwarded as received; only the headers differ.
          return im.proceed(
              new Request(
                  url,
                  method,
                  builtHeaders,
                  body,
                  immutableTags));
        }
      }
      default: {
        OkHttpClient host = Endpoints.host;
        RealInterceptorChain im = ((RealInterceptorChain) chain);
        Request req = im.request;
        Intrinsics.checkNotNullParameter(req, "request");
        new LinkedHashMap<>();
        HttpUrl url = req.url;
        String method = req.method;
        RequestBody body = req.body;
        Map tags = req.tags.isEmpty()
            ? new LinkedHashMap<Object, Object>()
            : MapsKt.toMutableMap(req.tags);
        Headers.Builder headers = req.headers.newBuilder();
        headers.add("Accept", "application/json");
        if (url == null) {
          throw new IllegalStateException("url == null".toString());
        } else {
          Headers builtHeaders = headers.build();
          Headers emptyHeaders = Util.EMPTY_HEADERS;
          // Immutable copy of the request tags
          Map immutableTags;
          if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
          } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(
                immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
          }
          return im.proceed(
              new Request(
                  url,
                  method,
                  builtHeaders,
                  body,
                  immutableTags));
        }
      }
    }
  }

  public AcceptJsonInterceptor(int mode) {
    this.mode = mode;
  }
}
