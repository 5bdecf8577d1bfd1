/*
 * Starts playback of one chosen video from a list dialog and then closes the dialog. kind fixes
 * how holder and payload are cast, and position indexes the video within that payload's video
 * list.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadTask;
import app.listeners3.DialogMediaAdapter;
import app.servers.ServerGroup;
import servers.ServerItem;
import seasons.SeasonItem;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;

public final class ItemActionListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DetailsFragment.AdsItemOwner) this.holder).playEpisode((ServerGroup) this.payload, this.position);
                this.dialog.dismiss();
                return;
            case 1:
                DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.holder;
                ViewUtils.launchEpisodeStream(dialogMediaViewHolder.outer.context,
                        ((Media) this.payload).getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.position).getLink(),
                        ((Media) this.payload).getSeasons().get(0).getEpisodes().get(0),
                        dialogMediaViewHolder.outer.settingsManager);
                this.dialog.hide();
                return;
            default:
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.holder;
                // The same index rule as kind 1, applied directly to the server group's video
                // list.
                ViewUtils.launchEpisodeStream(castMenuOwner.outer.context, ((ServerGroup) this.payload).getVideos().get(this.position).getLink(), (ServerGroup) this.payload, castMenuOwner.outer.settingsManager);
                this.dialog.hide();
                return;
        }
    }

    public ItemActionListener(RecyclerView.ViewHolder holder, Object payload, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
        this.dialog = dialog;
    }
}
