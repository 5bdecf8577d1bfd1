package com.appodeal.ads.services.crash_hunter.internal;

import app.listeners3.DialogMediaAdapter;
import io.reactivex.rxjava3.functions.Action;

/**
 * The app's own background step (an R8 merged-lambda holder; the name is the one its caller
 * uses). Kind 6, the featured slide's watchlist button when the online list is off: writes the
 * slide's pending anime row to the local watchlist (anime table).
 */
public final class b_2 implements Action {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) owner).outer;
        adapter.mediaRepository.animeDao.insert(adapter.anime);
    }
}
