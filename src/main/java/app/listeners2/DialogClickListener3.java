/*
 * Plays the chosen video when an entry in a server-choice dialog is clicked, then hides the
 * dialog. kind sets the owner type of first and the data type of second, and index picks the video
 * in the list. Kind 0 and the default branch pass the link to handleEpisodeStream, kind 1 passes
 * it to playMovieStream and kind 2 to playEpisodeStream. Kind 2 and the default branch read the
 * video from the first episode of a home response.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.history.ui.HistoryAdapter;
import app.response.HomeResponse;
import com.quabevia.data.local.entity.Media;
import ads.CastHandler;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import app.media.MediaItem2;

public final class DialogClickListener3 implements View.OnClickListener {
    /**
     * Must be less than the size of the video list being read, or get() throws
     * IndexOutOfBoundsException and the dialog is not hidden.
     */
    public final int index;
    public final Dialog dialog;
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailsFragment.AdsItemOwner owner = (DetailsFragment.AdsItemOwner) this.first;
                ServerGroup group = (ServerGroup) this.second;
                int serverIndex = this.index;
                Dialog dialog = this.dialog;
                ViewUtils.handleEpisodeStream(owner.fragment.context, group.getVideos().get(serverIndex).getLink(), group, owner.fragment.settingsManager);
                // hide() rather than dismiss() keeps the dialog so it can be shown again.
                dialog.hide();
                return;
            case 1:
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) this.first;
                Media media = (Media) this.second;
                int videoIndex = this.index;
                Dialog dialog2 = this.dialog;
                Context context = castTarget.handler.context;
                MediaItem2 selectedVideo = media.getVideos().get(videoIndex);
                ViewUtils.playMovieStream(context, media.getVideos().get(videoIndex).getLink(), media, castTarget.handler.settingsManager);
                dialog2.hide();
                return;
            case 2:
                HistoryAdapter.ViewHolder.Row row = (HistoryAdapter.ViewHolder.Row) this.first;
                HomeResponse homeResponse = (HomeResponse) this.second;
                int rowVideoIndex = this.index;
                Dialog dialog3 = this.dialog;
                // getEpisodes().get(0) needs at least one episode; that whole episode is passed
                // along with the link.
                ViewUtils.playEpisodeStream(row.holder.adapter.context, homeResponse.getEpisodes().get(0).getVideos().get(rowVideoIndex).getLink(), homeResponse.getEpisodes().get(0), row.holder.adapter.settingsManager);
                dialog3.hide();
                return;
            default:
                HistoryAdapter.ViewHolder.Footer footer = (HistoryAdapter.ViewHolder.Footer) this.first;
                HomeResponse homeResponse2 = (HomeResponse) this.second;
                int footerVideoIndex = this.index;
                Dialog dialog4 = this.dialog;
                // Same lookup as the row branch, but the link goes to handleEpisodeStream instead
                // of playEpisodeStream.
                ViewUtils.handleEpisodeStream(footer.holder.adapter.context, homeResponse2.getEpisodes().get(0).getVideos().get(footerVideoIndex).getLink(), homeResponse2.getEpisodes().get(0), footer.holder.adapter.settingsManager);
                dialog4.hide();
                return;
        }
    }

    public DialogClickListener3(Object first, Object second, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
        this.dialog = dialog;
    }
}
