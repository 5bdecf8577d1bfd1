package com.appodeal.ads.services.crash_hunter.internal;

import app.listeners3.DialogMediaAdapter;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.SettingsViewModel;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's own background step and request error handlers, picked by kind. Kind 6, the featured
 * slide's watchlist button when the online list is off: writes the slide's pending anime row to
 * the local watchlist (anime table). As an error handler, kind 10 hands the error to
 * LoginViewModel.handleError and kind 12 to SettingsViewModel.onError.
 */
public final class AnimeWatchlistHandlers implements Action, Consumer<Throwable> {
    public final Object owner;
    public final int kind;

    public AnimeWatchlistHandlers(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) owner).outer;
        adapter.mediaRepository.animeDao.insert(adapter.anime);
    }

    @Override
    public void accept(Throwable error) {
        if (kind == 10) {
            LoginViewModel.handleError((LoginViewModel) owner, error);
        } else {
            SettingsViewModel.onError((SettingsViewModel) owner, error);
        }
    }
}
