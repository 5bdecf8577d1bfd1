package factory;

import androidx.lifecycle.MutableLiveData;

import app.auth.AuthData;
import app.network.headers.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the outcome of a sign-in call (email or social) to the LiveData the caller observes: a
 * SUCCESS Resource carrying the AuthData, or an ERROR Resource with the failure's message.
 */
public final class LoginCallback implements Callback<AuthData> {
    public final MutableLiveData result;

    public LoginCallback(MutableLiveData result) {
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call<AuthData> call, Response<AuthData> response) {
        if (response.isSuccessful() && response.body() != null) {
            result.postValue(Resource.success(response.body()));
        } else {
            result.postValue(Resource.error(response.message(), null));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(Call<AuthData> call, Throwable t) {
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
