package ads;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The VLC entry of the player sheet for a quality resolved for a movie's video: sends the picked
 * quality's link to VLC and hides the sheet.
 */
public final class VlcLinkListener implements View.OnClickListener {
    public final CastHandler.CastTarget.SeasonClickHandler holder;
    public final ArrayList links;
    public final int position;
    public final Media media;
    public final MediaItem2 video;
    public final Dialog dialog;

    public VlcLinkListener(CastHandler.CastTarget.SeasonClickHandler holder, ArrayList links, int position, Media media, MediaItem2 video, Dialog dialog) {
        this.holder = holder;
        this.links = links;
        this.position = position;
        this.media = media;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = ((QualityOption) this.links.get(this.position)).url;
        ViewUtils.streamMediaFromVlc(holder.castTarget.handler.context, url, media, holder.castTarget.handler.settingsManager);
        this.dialog.hide();
    }
}
