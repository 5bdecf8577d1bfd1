/*
 * Handles a tap on a quality choice: each branch picks a url from the captured list, starts
 * playback through the owner, then hides the dialog. The general constructor serves branches 0 and
 * 1 with a ServerGroup, while the second constructor fixes actionType 2 and stores a Media. As a
 * result, item, position and index change meaning with the branch.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import settings.AppContext;
import app.history.ui.CastQualityCallback;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import app.util.ViewUtils;

import java.util.ArrayList;

public final class ItemSelectClickListener implements View.OnClickListener {

    // Selects which captured action runs on click.
    public final int actionType;
    public final Object owner;
    public final int position;
    public final Object item;
    public final int index;
    /**
     * Quality options; each branch indexes this list with index (branches 0 and 1) or with
     * position (branch 2).
     */
    public final ArrayList links;
    public final Dialog dialog;

    public ItemSelectClickListener(Object owner, ServerGroup serverGroup, int position, ArrayList arrayList, int index, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.item = serverGroup;
        this.position = position;
        this.links = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Fixes actionType at 2, which onClick handles in its default branch.
     */
    public ItemSelectClickListener(CastQualityCallback castQualityCallback, ArrayList qualityOption, int position, Media mediaItem,
                                   int index, Dialog qualityDialog) {
        this.actionType = 2;
        this.owner = castQualityCallback;
        this.links = qualityOption;
        this.position = position;
        this.item = mediaItem;
        this.index = index;
        this.dialog = qualityDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 reaches the default branch, which casts owner to
        // CastQualityCallback.
        switch (this.actionType) {
            case 0:
                AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback adCallback = (AnimeDetailsHelper.DetailsHolder.AnimeLinksCallback) this.owner;
                ServerGroup server2 = (ServerGroup) this.item;
                int position = this.position;
                ArrayList<QualityOption> qualityOption1 = (ArrayList<QualityOption>) this.links;
                int qualityIndex = this.index;
                Dialog choiceDialog1 = (Dialog) this.dialog;
                // The quality url is chosen by index, but the video is always the first of the
                // group whatever position holds; e.g. position 3 with index 1 streams option 1
                // with video 0.
                adCallback.parent.startStream(server2, position, qualityOption1.get(qualityIndex).url,
                        server2.getVideos().get(0));
                choiceDialog1.hide();
                return;
            case 1:
                AdCompletionListener completionListener = (AdCompletionListener) this.owner;
                ServerGroup server7 = (ServerGroup) this.item;
                int serverPosition = this.position;
                ArrayList<QualityOption> qualityOption4 = (ArrayList<QualityOption>) this.links;
                int selectedQuality = this.index;
                Dialog choiceDialog4 = (Dialog) this.dialog;
                // Here position both selects the video and is passed on as the server position, so
                // it must lie within the group's video list.
                completionListener.holder.startStream(server7, serverPosition, qualityOption4.get(selectedQuality).url, server7.getVideos().get(serverPosition));
                choiceDialog4.hide();
                return;
            default:
                CastQualityCallback qualityCallback = (CastQualityCallback) this.owner;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) this.links;
                int optionIndex = this.position;
                Media mediaItem = (Media) this.item;
                int videoIndex = this.index;
                Dialog qualityDialog = (Dialog) this.dialog;
                Context context = qualityCallback.holder.parent.owner.context;
                // In this branch position indexes the quality list and index indexes the media's
                // videos, the reverse of the first constructor's roles.
                String serverLink1 = qualityOptions.get(optionIndex).url;
                AppContext appContext1 = qualityCallback.holder.parent.owner.appContext;
                MediaItem2 downList = mediaItem.getVideos().get(videoIndex);
                // streamMediaFromVlc receives the chosen url together with the whole Media.
                ViewUtils.streamMediaFromVlc(context, serverLink1, mediaItem, appContext1);
                qualityDialog.hide();
                return;
        }
    }
}
