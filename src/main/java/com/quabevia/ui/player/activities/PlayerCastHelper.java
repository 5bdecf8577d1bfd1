package com.quabevia.ui.player.activities;

/**
 * Holds the player's live-TV genre response observer as the paged-list observer (UiObserver
 * kind 3) names it: {@code PlayerCastHelper.PlayerObserverCallback}, whose outer is the genre
 * spinner's listener (and through it the player).
 */
public final class PlayerCastHelper {

    private PlayerCastHelper() {
    }

    /** The observer of one live-TV genre request of the player's spinner. */
    public abstract static class PlayerObserverCallback implements io.reactivex.rxjava3.core.Observer<Object> {
        public final PlayerDetailsListener outer;

        protected PlayerObserverCallback(PlayerDetailsListener outer) {
            this.outer = outer;
        }
    }
}
