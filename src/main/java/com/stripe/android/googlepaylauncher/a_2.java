package com.stripe.android.googlepaylauncher;

import app.listeners3.DialogMediaAdapter;
import io.reactivex.rxjava3.functions.Action;

/**
 * The app's own background step (an R8 merged-lambda holder; the name is the one its caller
 * uses). Kind 5, the featured slide's watchlist button of a user who is not signed in: writes the
 * slide's pending series row to the local watchlist (series table).
 */
public final class a_2 implements Action {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogMediaAdapter adapter = ((DialogMediaAdapter.DialogMediaViewHolder) owner).outer;
        adapter.mediaRepository.seriesDao.insert(adapter.pendingSeries);
    }
}
