/*
 * Handles a tap on a player row: it reads the url of the chosen quality, opens it through
 * ViewUtils.openStream with the media and the app config, then hides the sheet. The context and
 * config come from the SeasonClickHandler's parent controller, so that chain must be set up before
 * a tap.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.media.MediaItem2;
import app.quality.QualityOption;
import settings.AppContext;
import app.util.ViewUtils;

public final class LinkSelectListener implements View.OnClickListener {
    /**
     * Gives access, through parent.handler, to the context and config used when opening the
     * stream.
     */
    public final StreamHandler.MediaPlaybackController.SeasonClickHandler holder;
    /**
     * List of QualityOption; position indexes into it.
     */
    public final ArrayList links;
    public final int position;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    public LinkSelectListener(StreamHandler.MediaPlaybackController.SeasonClickHandler holder, ArrayList links, int position, Media media, int index, Dialog dialog) {
        this.holder = holder;
        this.links = links;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    /** The same entry for the player sheet of a movie row's resolved qualities (StreamChoiceListener). */
    public LinkSelectListener(CastHandler.CastTarget.SeasonClickHandler handler, ArrayList links, int position, Media media, int index, Dialog dialog) {
        // Wraps the handler's castTarget in a new SeasonClickHandler of that controller; this
        // works only when castTarget is a StreamHandler.MediaPlaybackController, and any other
        // type throws ClassCastException.
        this(((StreamHandler.MediaPlaybackController) handler.castTarget).new SeasonClickHandler(), links, position, media, index, dialog);
    }

    @Override
    public void onClick(View v) {
        Context context = this.holder.parent.handler.context;
        // position is the quality chosen in the earlier dialog; for example, position 1 opens the
        // url of links.get(1).
        String url = ((QualityOption) this.links.get(this.position)).url;
        AppContext config = this.holder.parent.handler.config;
        // Index into the media's video list; an index past its end throws before the stream is
        // opened.
        MediaItem2 video = (MediaItem2) this.media.getVideos().get(this.index);
        ViewUtils.openStream(context, url, this.media, config);
        // hide() leaves the dialog instance in place instead of dismissing it.
        this.dialog.hide();
    }
}
