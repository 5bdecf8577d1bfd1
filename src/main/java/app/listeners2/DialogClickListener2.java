/*
 * Handles a tap on an entry in a media or server selection dialog: the tap starts playback for the
 * chosen video link, or hands the selection to a view holder, and then hides the dialog. A single
 * listener class serves five dialogs, so the constructor stores an untyped owner, an untyped data
 * object, the tapped position, the dialog and a kind code. onClick later casts owner and data to
 * the types that kind expects. A mismatch between kind and the objects passed in fails with a
 * ClassCastException at tap time, not at construction.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import settings.AppContext;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.history.ui.ActivityHolder;
import app.history.ui.ActivityHolderSecond;
import app.history.ui.ActivityHolderThird;
import app.listeners3.DialogMediaAdapter;
import app.response.HomeResponse;
import app.util.ViewUtils;
import app.media.MediaItem2;

import java.util.Objects;

/**
 * Each instance is bound to one dialog row, so position is fixed when the row's listener is
 * created rather than read from the view.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    // Selects which dialog's click handling runs in onClick.
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {

        // Java matches labels by value, not by position, so kind 0 reaches its own case even
        // though default comes first; only kinds other than 0 to 3 reach default, which opens an
        // episode from an ActivityHolderThird owner.
        switch (this.kind) {
            case 3:
                final ActivityHolderSecond activityHolderSecond = (ActivityHolderSecond) this.owner;
                final HomeResponse homeResponse = (HomeResponse) this.data;
                final Context context2 = activityHolderSecond.holder.adConfigs.context;
                // The episode is always the first in the response; position selects the video
                // within that episode, so it must be below that episode's video count.
                final String url2 = homeResponse.getEpisodes().get(0).getVideos().get(this.position).getLink();
                // The first episode object is cast to ServerGroup, so the response's episode
                // entries must be ServerGroup instances.
                final ServerGroup serverGroup2 = (ServerGroup) homeResponse.getEpisodes().get(0);
                final AppContext appContext2 = activityHolderSecond.holder.adConfigs.appContext;
                ViewUtils.startEpisodePlayback(context2, url2, serverGroup2, appContext2);
                // The dialog is hidden only after the playback call returns, so an exception
                // thrown while starting playback leaves it on screen.
                this.dialog.hide();
                break;
            case 2:
                final ActivityHolder activityHolder = (ActivityHolder) this.owner;
                final Media media = (Media) this.data;
                final Context context = activityHolder.holder.adConfigs.context;
                final String url = media.getVideos().get(this.position).getLink();
                final AppContext appContext = activityHolder.holder.adConfigs.appContext;
                final MediaItem2 mediaItem2 = media.getVideos().get(this.position);
                ViewUtils.startMoviePlayback(context, url, media, appContext);
                this.dialog.hide();
                break;
            case 1:
                final DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                final Media media3 = (Media) this.data;
                final int position = this.position;
                final Dialog selectDialog = this.dialog;
                Objects.requireNonNull(dialogMediaViewHolder);
                // The link always comes from the first video; position is passed to select
                // separately and does not pick the link here.
                final String url3 = media3.getVideos().get(0).getLink();
                dialogMediaViewHolder.select(media3, position, url3);
                selectDialog.hide();
                break;
            default:
                final ActivityHolderThird activityHolderThird = (ActivityHolderThird) this.owner;
                final HomeResponse homeResponse2 = (HomeResponse) this.data;
                final Context context3 = activityHolderThird.holder.adConfigs.context;
                final String url4 = homeResponse2.getEpisodes().get(0).getVideos().get(this.position).getLink();
                final ServerGroup serverGroup3 = (ServerGroup) homeResponse2.getEpisodes().get(0);
                final AppContext appContext3 = activityHolderThird.holder.adConfigs.appContext;
                ViewUtils.openEpisodeWithServer(context3, url4, serverGroup3, appContext3);
                this.dialog.hide();
                break;
            // Kind 0 takes the server list straight from a ServerGroup, not from a response, and
            // reads context and settings from the owner's fragment.
            case 0:
                final ServerPickerAdapter.AdsItemOwner adsItemOwner = (ServerPickerAdapter.AdsItemOwner) this.owner;
                final ServerGroup serverGroup = (ServerGroup) this.data;
                final Context context4 = adsItemOwner.fragment.context;
                // Position indexes the group's video list, so a position of 2 opens the third
                // server's link.
                final ServerItem serverItem = serverGroup.getVideos().get(this.position);
                final String url5 = serverItem.getLink();
                final AppContext appContext4 = adsItemOwner.fragment.appContext;
                ViewUtils.openEpisodeWithServer(context4, url5, serverGroup, appContext4);
                this.dialog.hide();
        }
    }

    /**
     * The constructor takes kind last, while the fields list it first; callers must pass it in the
     * last slot.
     */
    public DialogClickListener2(Object owner, Object data, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }
}
