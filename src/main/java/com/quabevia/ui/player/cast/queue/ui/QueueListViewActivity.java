/*
 * Lists the shared cast queue as text rows. onCreate gives the adapter an empty list, and
 * onResume, which runs after it, rebuilds the rows every time, so queue changes made elsewhere
 * show when the screen comes back.
 */
package com.quabevia.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

import castqueue.CastQueueManager;

/**
 * The cast queue, opened from the details screens' "show queue" menu entry: one row per queued
 * item, in queue order, the item the receiver is on marked with "▶ ".
 */
public class QueueListViewActivity extends AppCompatActivity {
    private ArrayAdapter<String> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(rows);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastQueueManager queue = CastQueueManager.getInstance(this);
        List<String> titles = new ArrayList<>();
        // Rows follow the order of queue.items. A row gets the marker when its item id equals the
        // queue's current item id.
        for (MediaQueueItem item : queue.items) {
            String marker = item.getItemId() == queue.getCurrentItemId() ? "\u25B6 " : "";
            titles.add(marker + titleOf(item.getMedia()));
        }
        // Clearing before adding keeps each resume from appending a second copy of the queue.
        rows.clear();
        rows.addAll(titles);
    }

    /**
     * A null media gives an empty row. A media with no metadata, or with no title, shows its
     * content id instead.
     */
    private static String titleOf(MediaInfo media) {
        if (media == null) {
            return "";
        }
        MediaMetadata metadata = media.getMetadata();
        String title = metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE);
        return title != null ? title : media.getContentId();
    }
}
