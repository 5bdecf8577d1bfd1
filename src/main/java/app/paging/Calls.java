package app.paging;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Runs a call on the calling thread and hands its outcome to the callback there. A paged list's
 * initial load runs on the builder's background executor and must have its first page before the
 * list is delivered, or observers see an empty list.
 */
public final class Calls {

    private Calls() {
    }

    public static <T> void runNow(Call<T> call, Callback<T> callback) {
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}
