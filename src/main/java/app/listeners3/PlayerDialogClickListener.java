/*
 * Click handler for a media dialog that starts playback of a chosen source and then hides the
 * dialog. kind 0, set by the first constructor, launches EasyPlexMainPlayer with a PlaybackRequest
 * and the Media as extras. kind 1, set by the second constructor, opens the url of one quality
 * from a list through Tools.openStream. The constructors place different types in owner and extra,
 * and onClick casts them back by kind.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.io.Serializable;
import java.util.ArrayList;

import settings.AppContext;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import app.util.Tools;

public final class PlayerDialogClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor used: 0 for the player launch and 1 for the quality list. onClick
     * sends any value other than 0 down the quality path.
     */
    public final int kind;
    public final Object owner;
    public final Serializable extra;
    /**
     * Playlist position for kind 0 and index into the quality list for kind 1.
     */
    public final int position;
    public final Media media;
    public final MediaItem2 detail;
    public final Dialog dialog;

    public PlayerDialogClickListener(DialogMediaAdapter.DialogMediaViewHolder adapter, Media item, String lang, int playlistPos, MediaItem2
            source, Dialog dialog) {
        this.kind = 0;
        this.owner = adapter;
        this.media = item;
        this.extra = lang;
        this.position = playlistPos;
        this.detail = source;
        this.dialog = dialog;
    }

    public PlayerDialogClickListener(DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder holder, ArrayList qualities, int index, Media item, MediaItem2 sourceRef, Dialog dialog) {
        this.kind = 1;
        this.owner = holder;
        this.extra = qualities;
        this.position = index;
        this.media = item;
        this.detail = sourceRef;
        this.dialog = dialog;
    }

    public final void onClick(View v) {

        switch (this.kind) {
            case 0 -> {

                DialogMediaAdapter.DialogMediaViewHolder adapter = (DialogMediaAdapter.DialogMediaViewHolder) owner;
                Media item = this.media;
                String lang = (String) extra;
                int position1 = this.position;
                MediaItem2 source = this.detail;
                Dialog dialog2 = this.dialog;

                String poster = item.getPosterPath();
                String title = item.getName();
                Intent animeIntent = new Intent(adapter.host.context, EasyPlexMainPlayer.class);

                // The request carries the media id, "streaming", the title, lang in the slot where
                // ItemClickListener passes a stream url, the poster, the playlist position and the
                // source's DRM uuid, license uri and flag; the remaining arguments are null or
                // zero.
                animeIntent.putExtra("easyplex_media_key",
                        PlaybackRequest.create(item.getId(), null, null, "streaming", title, lang, poster, null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                position1, null, null, null, 0, 0, null, null, 0.0F,
                                source.getDrmUuid(),
                                source.getDrmLicenseUri(),
                                source.getDrm()));
                // The whole Media goes along under "movie", next to the request under
                // "easyplex_media_key".
                animeIntent.putExtra("movie", item);
                adapter.host.context.startActivity(animeIntent);
                // The dialog is hidden only after startActivity returns.
                dialog2.hide();
            }
            default -> {
                DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder holder = (DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder) this.owner;
                ArrayList qualities = (ArrayList) extra;
                int index = this.position;
                Media item = this.media;
                MediaItem2 source = this.detail;
                Dialog dialog2 = this.dialog;
                Context context = holder.parent.host.context;
                // index must lie within qualities, otherwise get throws IndexOutOfBoundsException
                // before anything opens; the element must be a QualityOption.
                String link = ((QualityOption) qualities.get(index)).url;
                AppContext settingsManager = holder.parent.host.settingsManager;
                // openStream receives the chosen url together with the media and the source, and
                // the dialog is hidden after it returns.
                Tools.openStream(context, link, item, source);
                dialog2.hide();
            }
        }
    }
}
