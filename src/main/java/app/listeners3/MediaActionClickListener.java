/*
 * Click listener for a media detail row's player dialog: it passes one video link to an external
 * player helper and then hides the dialog. Kind 0 takes the video at index from the first episode
 * of the first season and also passes that episode's ServerGroup and the settings. Any other kind
 * takes the video at index from the media's own video list and passes the media and that
 * MediaItem2.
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

public final class MediaActionClickListener implements View.OnClickListener {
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
                // Only season 0 and episode 0 are read, so index must address a server within that
                // first episode. An empty season, episode or video list throws before the helper
                // runs.
                ViewUtils.startVlcForEpisode(detailHost.outer.context,
                        ((ServerItem) ((ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink(),
                        (ServerGroup) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0), detailHost.outer.settingsManager);
                // hide() keeps the dialog instance rather than dismissing it.
                dialog.hide();
                return;
            }
            default: {
                DialogMediaAdapter.DialogMediaViewHolder detailHost = this.adapter;
                Media media = this.media;
                int index = this.index;
                Dialog dialog = this.dialog;
                Context context = detailHost.outer.context;
                String link = ((MediaItem2) media.getVideos().get(index)).getLink();
                AppContext settingsManager = detailHost.outer.settingsManager;
                // index must be below the size of getVideos(). For example, with two videos only 0
                // and 1 work.
                ViewUtils.startVlcForMedia(context, link, media, (MediaItem2) media.getVideos().get(index));
                dialog.hide();
                return;
            }
        }
    }

    public MediaActionClickListener(DialogMediaAdapter.DialogMediaViewHolder detailHost, Media media, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.adapter = detailHost;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }
}
