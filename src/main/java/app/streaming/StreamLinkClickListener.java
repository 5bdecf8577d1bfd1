package app.streaming;

import android.view.View;

import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.util.ViewUtils;

/**
 * The streaming screen's play button once a link has been chosen (kind 7): a tap plays that link
 * of the screen's stream in the app's player. The label is the name the link was listed under.
 */
public final class StreamLinkClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final String link;
    public final String label;
    public final int kind;

    public StreamLinkClickListener(StreamingetailsActivity activity, String link, String label, int kind) {
        this.activity = activity;
        this.link = link;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.playStreamingLink(activity, link, activity.media, activity.settingsManager);
    }
}
