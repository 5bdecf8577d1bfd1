package app.network.headers;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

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
        // The builder starts from the incoming request, so url, method, body and tags carry over
        // and only headers are added.
        Request.Builder request = chain.request().newBuilder();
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
        return chain.proceed(request.build());
      }
      case 1: {
        // add appends, so an existing Accept header is kept and a second one is added.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
      }
      // Covers tertiary (2) and any mode value other than 0 and 1.
      default: {
        // add appends, so an existing Accept header is kept and a second one is added.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
      }
    }
  }

  public AuthInterceptor(int mode) {
    this.mode = mode;
  }
}
