/*
 * Click handler for a dialog row that starts playback and then hides the dialog, with type
 * choosing between two paths. Type 0 treats the view holder as a DetailsFragment.AdsItemOwner and
 * starts the first video of a ServerGroup. Any other type treats it as a CastHandler.CastTarget
 * and streams the video at position from the first episode of the first season of a Media.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.CastHandler;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import com.quabevia.data.local.entity.Media;

import java.util.Objects;

public final class ActionClickListener7 implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final RecyclerView.ViewHolder arg;
    /**
     * On type 0 this index is passed through to startServer. On any other type it selects the
     * video within the first episode's video list, so it must lie inside that list.
     */
    public final int position;
    public final Object item;




    public ActionClickListener7(RecyclerView.ViewHolder viewHolder, Object item, int position, Dialog dialog, int type) {
        this.type = type;
        this.arg = viewHolder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException if the row is not an AdsItemOwner, and item
                // must be a ServerGroup with at least one video because get(0) is read twice.
                final DetailsFragment.AdsItemOwner owner = (DetailsFragment.AdsItemOwner) this.arg;
                Objects.requireNonNull(owner);
                owner.startServer((ServerGroup) item, position, ((ServerGroup) item).getVideos().get(0).getLink(),
                        ((ServerGroup) item).getVideos().get(0));

                // hide() only makes the dialog invisible and does not dismiss it, so the same
                // Dialog object stays usable after playback starts.
                this.dialog.hide();
                break;
            }
            default: {
                // The holder must be a CastTarget whose outer supplies both the context and the
                // settings manager passed to startStreaming.
                final CastHandler.CastTarget via = (CastHandler.CastTarget) this.arg;
                ViewUtils.startStreaming(via.outer.context, ((Media) item).getSeasons().get(0).getEpisodes().get(0).getVideos().get(position).getLink(),
                        ((Media) item).getSeasons().get(0).getEpisodes().get(0), via.outer.settingsManager);

                this.dialog.hide();
                break;
            }
        }

    }
}
