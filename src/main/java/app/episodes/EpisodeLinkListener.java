package app.episodes;

import app.history.ui.AdConfigs.AdConfigHolder;

/**
 * The quality callback of a history card's episode link (StreamUrlCallback), as the stream chooser
 * reads it: callback is the card's servers receiver, callback.outer the card and
 * callback.outer.outer the history list with its context and settings.
 */
public abstract class EpisodeLinkListener {
    public final AdConfigHolder.ServerHolder callback;
    // The same receiver, as the player chooser's web-cast option (PlayerOptionClickListener) reads it.
    public final AdConfigHolder.ServerHolder linksCallback;

    protected EpisodeLinkListener(AdConfigHolder.StreamHolder parent) {
        this.callback = parent instanceof AdConfigHolder.ServerHolder
                ? (AdConfigHolder.ServerHolder) parent
                : new AdConfigHolder.ServerHolder(parent.adConfigHolder, parent.history);
        this.linksCallback = this.callback;
    }
}
