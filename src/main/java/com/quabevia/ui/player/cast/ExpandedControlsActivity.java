/*
 * Shows what the cast receiver is playing, read from the shared cast queue manager each time the
 * screen resumes. If the session is missing or disconnected, the screen closes instead. The text
 * view built in onCreate is the only state, and onResume fills it again, so a current item that
 * changed while the screen was away shows on return.
 */
package com.quabevia.ui.player.cast;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import castqueue.CastQueueManager;

/**
 * The full-screen view of what the cast device plays, opened by the cast queue menus' "play now":
 * the title and subtitle of the receiver's current item. With no connected session there is
 * nothing to show, and the screen closes.
 */
public class ExpandedControlsActivity extends AppCompatActivity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session is checked on every resume, not only at creation, so a session that ended
        // while the screen was in the background closes it on return.
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            finish();
            return;
        }
        CastQueueManager queue = CastQueueManager.getInstance(this);
        // The current item id is mapped to a queue position, and a negative position counts as no
        // item. Each later lookup stays null once an earlier one is, so a gap at any step leaves
        // the text empty.
        int position = queue.getPositionByItemId(queue.getCurrentItemId());
        MediaQueueItem item = position < 0 ? null : queue.getItem(position);
        MediaInfo media = item == null ? null : item.getMedia();
        MediaMetadata metadata = media == null ? null : media.getMetadata();
        StringBuilder shown = new StringBuilder();
        // The subtitle is added on a second line only when there is a title. Without a title the
        // content id is shown instead, and with no media the text stays empty.
        if (metadata != null && metadata.getString(MediaMetadata.KEY_TITLE) != null) {
            shown.append(metadata.getString(MediaMetadata.KEY_TITLE));
            if (metadata.getString(MediaMetadata.KEY_SUBTITLE) != null) {
                shown.append('\n').append(metadata.getString(MediaMetadata.KEY_SUBTITLE));
            }
        } else if (media != null) {
            shown.append(media.getContentId());
        }
        text.setText(shown);
    }
}
