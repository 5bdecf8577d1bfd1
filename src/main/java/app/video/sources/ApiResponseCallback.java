/*
 * Retrofit callback that turns an ApiResponse into quality options for a QualityListener. A failed
 * call, a non-successful HTTP reply, a missing body or a missing result map each end in onError.
 * Otherwise the result entries become a list that is passed to onSuccess with true.
 */
package app.video.sources;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cast.CastSessionHolder.QualityListener;
import gf.SourceListBuilder;

@SuppressWarnings("rawtypes")
public final class ApiResponseCallback implements Callback<ApiResponse> {
    public final QualityListener callback;

    public ApiResponseCallback(final QualityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NotNull final Call<ApiResponse> apiCall, @NotNull final Throwable throwable) {
        callback.onError();
    }

    @Override
    public void onResponse(@NotNull final Call<ApiResponse> apiCall, @NotNull final Response<ApiResponse> httpResponse) {
        final ArrayList arrayList = new ArrayList();
        if (!httpResponse.isSuccessful() || httpResponse.body() == null || httpResponse.body().getResult() == null) {
            callback.onError();
            return;
        }
        // Only the keys l, n and h are used, labelled Low, Normal and High, and any other key is
        // skipped; list order follows the map's iteration order.
        for (final Map.Entry entry : httpResponse.body().getResult().entrySet()) {
            if (entry.getKey().equals("l")) {
                SourceListBuilder.addSource(httpResponse.body().getResult().get(entry.getKey())
                        .getUrl(), "Low", arrayList);
            } else if (entry.getKey().equals("n")) {
                SourceListBuilder.addSource(httpResponse.body().getResult().get(entry.getKey())
                        .getUrl(), "Normal", arrayList);
            } else if (entry.getKey().equals("h")) {
                SourceListBuilder.addSource(httpResponse.body().getResult().get(entry.getKey())
                        .getUrl(), "High", arrayList);
            }
        }
        // An empty list, for example from a result holding only unknown keys, is reported as an
        // error rather than as an empty success.
        if (!arrayList.isEmpty()) {
            callback.onSuccess(arrayList, true);
        } else {
            callback.onError();
        }
    }
}
