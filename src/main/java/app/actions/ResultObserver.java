/*
 * Handles LiveData results for two screens, chosen by kind. Kind 0 feeds a cast member's
 * filmography page list into its adapter, and any other value checks a login access-code reply.
 * onChanged casts activity, payload and value to the types its branch expects.
 */
package app.actions;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.quabevia.R;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.login.LoginActivity;

import androidx.paging.PagedList;

import responses.WatchlistResponse;

import app.util.AppConfig;

public final class ResultObserver implements Observer {
    public final int kind;
    public final AppCompatActivity activity;
    public final Object payload;

    public ResultObserver(AppCompatActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                CastDetailsActivity activity = (CastDetailsActivity) this.activity;
                FilmographyAdapter mediaAdapter = (FilmographyAdapter) payload;
                PagedList castInfo = (PagedList) value;

                // Registers a LiveDataObserver on the cast details data, with the activity as
                // lifecycle owner, before submitting the list, so each call adds another observer.
                activity.castViewModel.castDetailsLiveData.observe(activity, new LiveDataObserver(activity, 0));

                mediaAdapter.submitList(castInfo);
                return;
            }
            default: {
                LoginActivity activity = (LoginActivity) this.activity;
                String code = (String) payload;
                WatchlistResponse checkAddedToWatchlistResponse = (WatchlistResponse) value;

                // Only a non-null reply with status "match" saves the code under
                // AppConfig.ACCESS_CODE and swaps the access-code view for the login form.
                // Anything else shows a toast.
                if (checkAddedToWatchlistResponse != null && checkAddedToWatchlistResponse.getStatus().equals("match")) {
                    activity.sharedPreferencesEditor = activity.sharedPreferences.edit();
                    activity.sharedPreferencesEditor.putString(AppConfig.ACCESS_CODE, code);
                    activity.sharedPreferencesEditor.apply();
                    activity.code_access_enable.setVisibility(View.GONE);
                    activity.formContainer.setVisibility(View.VISIBLE);
                } else Toast.makeText(activity, R.string.access_code, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
