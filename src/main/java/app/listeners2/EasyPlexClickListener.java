/*
 * Plays the link chosen on the player sheet in the app's player, then hides the sheet. Both
 * constructors fill the same untyped fields, and onClick casts them according to kind to find the
 * link and the callback that starts playback. The fields are fixed at construction, so one
 * listener always repeats the same choice.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.EpisodeLinkObserver;
import app.listeners3.EpisodeListAdapter;
import app.listeners3.EpisodeQualityCallback;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;

/**
 * The "EasyPlex" (built-in player) entry of the player sheet: plays the chosen link in the app's
 * player and hides the sheet. Kind 0: a server of a season episode (DetailsFragment row); kind 1:
 * a resolved quality of a latest episode; kind 2: a server of a latest episode's response.
 */
public final class EasyPlexClickListener implements View.OnClickListener {
    /**
     * Selects how onClick casts owner, item and items; a combination that doesn't match the kind
     * throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object items;
    public final int position;
    public final int which;
    public final Dialog dialog;

    public EasyPlexClickListener(DetailsFragment.AdsItemOwner owner, ServerGroup episode, int position, int which, Dialog dialog) {
        this.kind = 0;
        this.owner = owner;
        this.item = episode;
        this.items = null;
        this.position = position;
        this.which = which;
        this.dialog = dialog;
    }

    /**
     * position is set to which here; only kind 0 reads position, so the copy has no effect on
     * kinds 1 and 2.
     */
    public EasyPlexClickListener(Object owner, LatestEpisodes episode, Object items, int which, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = episode;
        this.items = items;
        this.position = which;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DetailsFragment.AdsItemOwner adapter = (DetailsFragment.AdsItemOwner) this.owner;
                ServerGroup episode = (ServerGroup) this.item;
                // which indexes the episode's server list; a value outside it throws
                // IndexOutOfBoundsException before playback starts.
                ServerItem server = episode.getVideos().get(this.which);
                adapter.startPlayer(episode, this.position, server.getLink(), server);
                break;
            }
            case 1: {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) this.owner;
                LatestEpisodes episode = (LatestEpisodes) this.item;
                // items holds the resolved qualities; for example, which 1 plays the second
                // quality's url.
                String url = ((QualityOption) ((ArrayList) this.items).get(this.which)).url;
                ViewUtils.playLatestEpisode(callback.owner.screen.context, url, episode, callback.owner.screen.settings);
                break;
            }
            // Handles kind 2 and any other kind that isn't 0 or 1.
            default: {
                EpisodeLinkObserver observer = (EpisodeLinkObserver) this.owner;
                LatestEpisodes episode = (LatestEpisodes) this.item;
                HomeResponse response = (HomeResponse) this.items;
                // Only the response's first episode is read, so an empty episode list throws here.
                String link = response.getEpisodes().get(0).getVideos().get(this.which).getLink();
                EpisodeListAdapter.EpisodeListViewHolder.playEpisode(observer.owner, episode, link);
                break;
            }
        }
        // This runs after every branch; if a branch throws, the sheet stays visible.
        this.dialog.hide();
    }
}
