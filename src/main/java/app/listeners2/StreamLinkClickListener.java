/*
 * Plays the video at childIndex of the server group through the holder's playStream, passing
 * groupIndex, that video's link and its entry, then hides the dialog. For example, childIndex 1
 * plays the group's second video.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.listeners2.AnimeDetailsHelper.DetailsHolder;
import app.servers.ServerGroup;

public final class StreamLinkClickListener implements View.OnClickListener {

    private final DetailsHolder adapter;

    private final ServerGroup item;

    private final int groupIndex;

    private final int childIndex;

    private final Dialog dialog;

    public StreamLinkClickListener(DetailsHolder adapter, ServerGroup item, int groupIndex, int childIndex, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The same list entry is read twice, once for its link and once as the video object; an
        // index outside the list fails on get before playStream runs.
        adapter.playStream(item, groupIndex, item.getVideos().get(childIndex).getLink(), item.getVideos().get(childIndex));
        dialog.hide();
    }
}
