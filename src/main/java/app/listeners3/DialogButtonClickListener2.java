/*
 * Starts streaming the video the user picked in a dialog, then hides that dialog. Mode 0 treats
 * the media as a series and takes the picked video from the first episode of the first season. Any
 * other mode takes it from the media's own video list. Both paths read the context and the
 * settings from the holder's host.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.servers.ServerGroup;
import servers.ServerItem;
import seasons.SeasonItem;
import settings.AppContext;
import app.media.MediaItem2;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final int mode;
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final Media media;
    public final int position;
    public final Dialog dialog;

    public DialogButtonClickListener2(DialogMediaAdapter.DialogMediaViewHolder detailHost, Media media, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = detailHost;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every mode other than 0, not just 1, takes the default branch.
        switch (this.mode) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.owner;
                Media selectedMedia = this.media;
                int selectedPosition = this.position;
                Dialog shownDialog = this.dialog;

                // Seasons, episodes and videos are indexed with get. An empty list, or a position
                // past the end, throws before the dialog is hidden.
                ViewUtils.streamEpisode(detailHost.host.context, selectedMedia.getSeasons().get(0).getEpisodes().get(0).getVideos().get(selectedPosition).getLink(), selectedMedia.getSeasons().get(0).getEpisodes().get(0), detailHost.host.settingsManager);
                shownDialog.hide();
                return;
            }
            default: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.owner;
                Media selectedMedia = this.media;
                int selectedPosition = this.position;
                Dialog shownDialog = this.dialog;
                Context context = detailHost.host.context;
                String link = ((MediaItem2) selectedMedia.getVideos().get(selectedPosition)).getLink();
                AppContext settingsManager = detailHost.host.settingsManager;
                MediaItem2 stream = (MediaItem2) selectedMedia.getVideos().get(selectedPosition);
                // The link comes from the video at the picked position. The cast to MediaItem2
                // means the media's video list must hold that type.
                ViewUtils.streamMedia(context, link, selectedMedia, settingsManager);
                shownDialog.hide();
                return;
            }
        }
    }
}
