/*
 * Handles a click on an entry in a server or quality dialog, where the stored position indexes a
 * video list. The kind number picks one of five branches. They download, cast or delegate using
 * the link at that index, then close the dialog. Each branch casts the target and item to its own
 * types, and a position outside the video list throws IndexOutOfBoundsException before the dialog
 * is closed.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import adapter.MediaAdapter;
import ads.CastHandler;
import app.listeners.DownloadTask;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.media.MediaItem2;
import app.util.ViewUtils;

public final class DialogClickListener4 implements View.OnClickListener {
    /**
     * 0 downloads from a server group, 1 casts a media video, 2 delegates to onServerSelected, 3
     * downloads for every episode; any other value downloads the first episode of a response.
     */
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;
    public final Dialog dialog;

    public DialogClickListener4(Object target, Object item, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        switch (kind) {
            case 0:
                AnimeDetailsHelper.DetailsHolder detailsHolder = (AnimeDetailsHelper.DetailsHolder) this.target;
                ServerGroup serverGroup = (ServerGroup) item;
                ViewUtils.startDownload(detailsHolder.outer.context, serverGroup.getVideos().get(this.position).getLink(), serverGroup, detailsHolder.outer.prefs);
                // hide only makes the dialog invisible; the dialog object stays alive and can be
                // shown again, unlike dismiss in the delegating branch.
                this.dialog.hide();
                return;
            case 1:
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) this.target;
                Media media = (Media) item;
                String url = media.getVideos().get(this.position).getLink();
                MediaItem2 mediaItem = media.getVideos().get(this.position);
                // The link sent to the cast device is the one at the stored position in the
                // media's video list.
                ViewUtils.playOnCast(castTarget.outer.context, url, media, castTarget.outer.appContext);
                this.dialog.hide();
                return;
            case 2:
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.target;
                ServerGroup selectedGroup = (ServerGroup) item;
                castMenuOwner.onServerSelected(selectedGroup, this.position);
                this.dialog.dismiss();
                return;
            case 3:
                SerieDetailsActivity.EpisodesObserver episodesObserver = (SerieDetailsActivity.EpisodesObserver) this.target;
                HomeResponse watchOnlineResponse = (HomeResponse) item;
                // On each pass the link is read from episode 0's video list at the stored
                // position, while the episode passed alongside it changes. With an empty episode
                // list the loop never runs and the dialog stays open. With three episodes, hide is
                // called three times, which leaves it hidden.
                for (ServerGroup episode : watchOnlineResponse.getEpisodes()) {
                    ViewUtils.startDownloadEach(episodesObserver.outer, watchOnlineResponse.getEpisodes().get(0).getVideos().get(this.position).getLink(), episode, episodesObserver.outer.prefs);
                    this.dialog.hide();
                }
                return;
            default:
                MediaAdapter.ItemHolder.ResponseObserver responseObserver = (MediaAdapter.ItemHolder.ResponseObserver) this.target;
                HomeResponse watchOnlineResponse2 = (HomeResponse) item;
                // Only the first episode of the response is used, both for the link at the stored
                // position and as the episode handed to startDownload.
                ViewUtils.startDownload(responseObserver.outer.outer.context, watchOnlineResponse2.getEpisodes().get(0).getVideos().get(this.position).getLink(), watchOnlineResponse2.getEpisodes().get(0), responseObserver.outer.outer.prefs);
                this.dialog.hide();
        }
    }
}
