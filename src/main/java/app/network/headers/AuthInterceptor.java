package app.network.headers;

import clients.Servers;
import services.Origins;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;

/**
 * Interceptor with three modes: 0 (bearerAuth) adds Authorization and Accept headers, while 1, 2
 * and any other value only add "Accept: application/json".
 */
public final class AuthInterceptor implements Interceptor {
  public static final AuthInterceptor bearerAuth = new AuthInterceptor(0);
  public static final AuthInterceptor secondary = new AuthInterceptor(1);
  public static final AuthInterceptor tertiary = new AuthInterceptor(2);
  public final int mode;

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    switch (mode) {
      case 0: {
        OkHttpClient host = Hosts.host;
        RealInterceptorChain im = ((RealInterceptorChain) chain);
        // The builder starts from the incoming request, so url, method, body and tags carry over
        // and only headers are added.
        Request.Builder request = new Request.Builder(im.request);
        // The Authorization value is decoded from the Base64 literal as UTF-8 on every call;
        // addHeader appends, so an Authorization header already on the request stays next to this
        // one.
        request.addHeader(
            "Authorization",
            new String(Base64.decode(
                "QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs",
                Base64.DEFAULT), StandardCharsets.UTF_8));
        // Appended after Authorization, so this header follows it in the header list.
        request.addHeader("Accept", "application/json");
        return im.proceed(request.build());
      }
      case 1: {
        OkHttpClient host = Servers.host;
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
        // Appends, so an existing Accept header is kept and a second one is added.
        headers.add("Accept", "application/json");
        // A null url ends the call here with IllegalStateException before proceed.
        if (url == null) {
          throw new IllegalStateException("url == null".toString());
        } else {
          Headers builtHeaders = headers.build();
          Headers emptyHeaders = Util.EMPTY_HEADERS;
          // Immutable copy of the request tags
          Map immutableTags;
          // Empty tags share EmptyMap; otherwise a copied, unmodifiable map is forwarded, so later
          // edits to the source map do not reach it.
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
      // Covers tertiary (2) and any mode value other than 0 and 1.
      default: {
        OkHttpClient host = Origins.host;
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

  public AuthInterceptor(int mode) {
    this.mode = mode;
  }
}
