package factory;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.auth.AuthData;
import app.network.headers.Resource;
import status.MediaPage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the outcome of a sign-in call (email or social) to the LiveData the caller observes: a
 * SUCCESS Resource carrying the AuthData, or an ERROR Resource with the server's or the failure's
 * message.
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
            // The server's reason is the message of its answer's body.
            result.postValue(Resource.error(errorMessage(response), null));
        }
    }

    private static String errorMessage(Response<AuthData> response) {
        if (response.errorBody() == null) {
            return response.message();
        }
        try {
            MediaPage page = new Gson().fromJson(response.errorBody().charStream(), MediaPage.class);
            if (page != null) {
                return page.getMessage();
            }
        } catch (JsonParseException e) {
            // The body is not JSON; use the status message instead.
        }
        return response.message();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(Call<AuthData> call, Throwable t) {
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
