/*
 * Click handler for the player buttons of a stream dialog. It stores the caller, what to play and
 * the chosen option, and on click starts playback and hides the dialog. The variant, fixed by the
 * constructor, picks the branch. Variant 0 plays a season-row episode using the group's first
 * video. Variant 1 plays through a ServerListener using the video at the stored position. Any
 * other value, which the Media constructor sets as 2, streams a Media URL through
 * ViewUtils.startStreaming.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import settings.AppContext;
import app.history.ui.CastQualityCallback;
import app.media.MediaItem2;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.quality.QualityOption;
import app.util.ViewUtils;

public final class StreamChoiceClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Typed per variant: a QualityListener for 0, a ServerListener for 1 and a CastQualityCallback
     * otherwise; onClick casts it without checking.
     */
    public final Object listener;
    /**
     * A ServerGroup for variants 0 and 1, a Media for the cast variant.
     */
    public final Object item;
    public final int position;
    public final ArrayList options;
    public final int selection;
    public final Dialog dialog;

    public StreamChoiceClickListener(Object listener, ServerGroup serverGroup, int position, ArrayList options, int selection, Dialog dialog, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.item = serverGroup;
        this.position = position;
        this.options = options;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                SeasonAdapter.ViewHolder.QualityListener qualityListener = (SeasonAdapter.ViewHolder.QualityListener) this.listener;
                ServerGroup source = (ServerGroup) this.item;
                int position = this.position;
                ArrayList options = this.options;
                int selection = this.selection;
                Dialog qualityDialog = this.dialog;
                // The URL comes from the option chosen in the dialog (selection), while the video
                // is always the group's first, whatever the position.
                qualityListener.viewHolder.playEpisode(source, position, ((QualityOption) options.get(selection)).url, source.getVideos().get(0));
                qualityDialog.hide();
                return;
            }
            case 1: {
                ServerListener serverListener = (ServerListener) this.listener;
                ServerGroup serverSource = (ServerGroup) this.item;
                int serverPosition = this.position;
                ArrayList serverOptions = this.options;
                int serverSelection = this.selection;
                Dialog serverDialog = this.dialog;
                serverListener.viewHolder.playEpisode(serverSource, serverPosition, ((QualityOption) serverOptions.get(serverSelection)).url, serverSource.getVideos().get(serverPosition));
                serverDialog.hide();
                return;
            }
            default: {
                CastQualityCallback castQualityCallback = (CastQualityCallback) this.listener;
                ArrayList mediaOptions = this.options;
                // Here the fields play swapped roles compared with the first constructor: position
                // indexes the options list and selection indexes the Media's videos.
                int optionIndex = this.position;
                Media media = (Media) this.item;
                int videoIndex = this.selection;
                Dialog mediaDialog = this.dialog;
                Context context = castQualityCallback.clickListener.viewHolder.adapter.context;
                String str = ((QualityOption) mediaOptions.get(optionIndex)).url;
                AppContext appContext = castQualityCallback.clickListener.viewHolder.adapter.appContext;
                MediaItem2 mediaItem = media.getVideos().get(videoIndex);
                ViewUtils.startStreaming(context, str, media, appContext);
                mediaDialog.hide();
                return;
            }
        }
    }

    /**
     * Cast-variant constructor; variant is fixed at 2, so onClick always takes the default branch.
     */
    public StreamChoiceClickListener(CastQualityCallback castQualityCallback, ArrayList options, int position, Media media, int selection, Dialog dialog) {
        this.variant = 2;
        this.listener = castQualityCallback;
        this.options = options;
        this.position = position;
        this.item = media;
        this.selection = selection;
        this.dialog = dialog;
    }
}
