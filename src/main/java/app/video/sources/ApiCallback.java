/*
 * Retrofit callback that turns an ApiResponse2 into a single "Normal" QualityOption and reports it
 * to the CastSessionHolder.QualityListener. A transport failure, a null body or a null result each
 * end in onError. Otherwise onSuccess gets a one-item list, with false as its second argument.
 */
package app.video.sources;

import cast.CastSessionHolder;
import app.quality.QualityOption;
import retrofit2.Call;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Callback;

public final class ApiCallback implements Callback<ApiResponse2> {
    public final CastSessionHolder.QualityListener listener;

    @Override
    public final void onFailure(@NotNull Call<ApiResponse2> apiCall,
            @NotNull Throwable th) {
        listener.onError();
    }

    @Override
    public final void onResponse(@NotNull Call<ApiResponse2> apiCall,
            @NotNull Response<ApiResponse2> httpResponse) {
        ArrayList<QualityOption> arrayList = new ArrayList<>();
        // The option is built before the null check, so on the early return it is simply dropped.
        QualityOption qualityOption = new QualityOption();
        qualityOption.quality = "Normal";
        // Both body and result must be non-null; a missing one reaches onError.
        ApiResponse2 body = httpResponse.body();
        if (body == null || body.getResult() == null) {
            listener.onError();
            return;
        }
        qualityOption.url = body.getResult().getUrl();
        arrayList.add(qualityOption);
        // After the add above, the list holds one item, so onSuccess follows here; a null url from
        // FileInfo still counts as an item.
        if (arrayList.isEmpty()) {
            listener.onError();
        } else {
            listener.onSuccess(arrayList, false);
        }
    }

    public ApiCallback(CastSessionHolder.QualityListener listener) {
        this.listener = listener;
    }
}
