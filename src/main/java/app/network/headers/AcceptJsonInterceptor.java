package app.network.headers;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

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
        // add appends, so a request that already has an Accept header goes out with two.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
      }
      default: {
        // add appends, so a request that already has an Accept header goes out with two.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
      }
    }
  }

  public AcceptJsonInterceptor(int mode) {
    this.mode = mode;
  }
}
