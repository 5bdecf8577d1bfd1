package com.stripe.android.googlepaylauncher;

import android.util.Log;

import app.listeners3.DialogMediaAdapter;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's own background step and request error handlers, picked by kind. Kind 5, the featured
 * slide's watchlist button of a user who is not signed in: writes the slide's pending series row
 * to the local watchlist (series table). As an error handler, kind 11 hands the error to
 * LoginViewModel.handleError, kind 15 to SettingsViewModel.onError, and any other kind (10, the
 * genres list) logs it.
 */
public final class SeriesWatchlistHandlers implements Action, Consumer<Throwable> {
    public final Object owner;
    public final int kind;

    public SeriesWatchlistHandlers(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) owner).outer;
        adapter.mediaRepository.seriesDao.insert(adapter.pendingSeries);
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 11:
                LoginViewModel.handleError((LoginViewModel) owner, error);
                return;
            case 15:
                SettingsViewModel.onError((SettingsViewModel) owner, error);
                return;
            default:
                Log.d(owner.getClass().getSimpleName(), "In onError()" + error.getMessage());
        }
    }
}
