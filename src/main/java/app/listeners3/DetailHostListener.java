package app.listeners3;

import app.tasks.StreamTask;

/**
 * A stream listener that belongs to one slide of the featured slider: host is the slide, whose
 * screen (DialogMediaAdapter) keeps the context, the last player request and the stream source
 * that the quality picker's mode 1 (StreamChoiceClickListener) hands to the player.
 */
public abstract class DetailHostListener implements StreamTask.Listener {
    public final DialogMediaAdapter.DialogMediaViewHolder host;

    protected DetailHostListener(DialogMediaAdapter.DialogMediaViewHolder host) {
        this.host = host;
    }
}
