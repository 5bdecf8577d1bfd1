/*
 * Click listener for a media detail row's player dialog: it passes one video link to a second
 * external player helper and then hides the dialog. Kind 0 reads the video at index from the first
 * episode of the first season and passes that episode's ServerGroup and the settings. Any other
 * kind reads the video at index from the media's own video list and passes the media and the
 * settings.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import app.servers.ServerGroup;
import servers.ServerItem;
import settings.AppContext;
import seasons.SeasonItem;
import app.util.ViewUtils;
import app.media.MediaItem2;

public final class MediaDownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogMediaAdapter.DialogMediaViewHolder adapter;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.adapter;
                Media media = this.media;
                int index = this.index;
                Dialog dialog = this.dialog;
                // Only season 0, episode 0 is consulted. With index 2, the third server of that
                // episode is played, and an out-of-range index throws before the helper is called.
                ViewUtils.startMxPlayerForEpisode(detailHost.outer.context,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink(),
                        (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0), detailHost.outer.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.adapter;
                Media media = this.media;
                int index = this.index;
                Dialog dialog = this.dialog;
                Context context = detailHost.outer.context;
                // index must be below the size of the media's video list, or the lookup throws and
                // the dialog stays visible.
                String link = ((MediaItem2) media.getVideos().get(index)).getLink();
                AppContext settingsManager = detailHost.outer.settingsManager;
                MediaItem2 mediaItem = (MediaItem2) media.getVideos().get(index);
                ViewUtils.startMxPlayerForMedia(context, link, media, settingsManager);
                // hide() keeps the dialog instance instead of dismissing it.
                dialog.hide();
                return;
            }
        }
    }

    public MediaDownloadClickListener(DialogMediaAdapter.DialogMediaViewHolder detailHost, Media media, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.adapter = detailHost;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }
}
