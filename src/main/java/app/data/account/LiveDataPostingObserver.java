package app.data.account;

import androidx.lifecycle.MutableLiveData;

import app.network.headers.Resource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the outcome of a request to liveData as a Resource: success with the body for a 2xx
 * reply, error with the HTTP message or the failure's message otherwise.
 */
public final class LiveDataPostingObserver<T> implements Callback<T> {
    public final MutableLiveData<Resource<T>> liveData;

    public LiveDataPostingObserver(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            liveData.postValue(Resource.success(response.body()));
        } else {
            liveData.postValue(Resource.error(response.message(), null));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        liveData.postValue(Resource.error(throwable.getMessage(), null));
    }
}
