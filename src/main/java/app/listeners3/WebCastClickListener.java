package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import ads.CastHandler;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The Web Video Caster entry of the player sheet for a quality resolved for a movie's video:
 * sends the picked quality's link to Web Video Caster and hides the sheet. index is the video's
 * place in the movie's list; kind is 1 for that sheet, the only one that builds this listener.
 */
public final class WebCastClickListener implements View.OnClickListener {
    public final CastHandler.CastTarget.SeasonClickHandler holder;
    public final ArrayList links;
    public final int position;
    public final Media media;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public WebCastClickListener(CastHandler.CastTarget.SeasonClickHandler holder, ArrayList links, int position, Media media, int index, Dialog dialog, int kind) {
        this.holder = holder;
        this.links = links;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String url = ((QualityOption) this.links.get(this.position)).url;
        ViewUtils.streamEpisode(holder.castTarget.handler.context, url, media, holder.castTarget.handler.settingsManager);
        this.dialog.hide();
    }
}
