package app.streaming;

import android.view.View;

import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.ui.listeners.SwitchClickListener;

/**
 * The streaming screen's share (kind 7), with the stream's name and id: the share intent of
 * SwitchClickListener kind 7, which takes the same three values.
 */
public final class StreamLinkClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final String name;
    public final String id;
    public final int kind;

    public StreamLinkClickListener(StreamingetailsActivity activity, String name, String id, int kind) {
        this.activity = activity;
        this.name = name;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new SwitchClickListener(activity, name, id, kind).onClick(view);
    }
}
