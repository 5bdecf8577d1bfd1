/*
 * Click handler for a stream dialog that starts playback of a chosen URL and then hides the
 * dialog, with the target chosen by mode. Mode 0 plays a String URL from the movie details
 * activity with its MediaItem2. Mode 1 passes a String URL to ViewUtils.launchStreamWithConfig,
 * using a CastHandler.CastTarget's context and settings. Any other mode plays the url of the first
 * QualityOption in an ArrayList, using a season click handler's context. The untyped owner and
 * choices fields are cast according to mode, so a mismatch throws ClassCastException at click
 * time.
 */
package ads.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.CastHandler;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;
import settings.AppContext;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.util.ViewUtils;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;

    public final Object owner;
    public final Object choices;
    public final Media media;
    public final MediaItem2 source;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                String url = (String) choices;
                Media media1 = media;
                MediaItem2 mediaItem2 = source;
                Dialog dialog1 = dialog;
                AppContext appContext = movieDetailsActivity.appContext;
                ViewUtils.launchStream(movieDetailsActivity, url, media1, mediaItem2);
                // hide() keeps the dialog attached to its window, so it can be shown again later.
                dialog1.hide();
                break;
            case 1:
                CastHandler.CastTarget castTarget = (CastHandler.CastTarget) owner;
                String castUrl = (String) choices;
                Media media2 = media;
                Dialog dialog2 = dialog;
                CastHandler castHandler = castTarget.handler;
                // Unlike the other modes, this path passes the handler's AppContext in place of
                // the MediaItem2, and source is not read.
                ViewUtils.launchStreamWithConfig(castHandler.context, castUrl, media2, castHandler.appContext);
                dialog2.hide();
                break;
            default:
                CastHandler.CastTarget.SeasonClickHandler seasonClickHandler = (CastHandler.CastTarget.SeasonClickHandler) owner;
                ArrayList arrayList = (ArrayList) choices;
                Media media3 = media;
                MediaItem2 mediaItem3 = source;
                Dialog dialog3 = dialog;
                Context context = seasonClickHandler.target.handler.context;
                // Entry 0 is always taken, so an empty list throws IndexOutOfBoundsException
                // before anything launches.
                String firstUrl = ((QualityOption) arrayList.get(0)).url;
                AppContext appContext2 = seasonClickHandler.target.handler.appContext;
                ViewUtils.launchStream(context, firstUrl, media3, mediaItem3);
                dialog3.hide();
                break;
        }
    }

    /**
     * i becomes mode; owner and choices must match the types cast in onClick for that mode, and
     * mediaItem is not read in mode 1.
     */
    public DialogActionListener(Object owner, Object choices, Media media, MediaItem2 mediaItem, Dialog dialog, int i) {
        mode = i;
        this.owner = owner;
        this.choices = choices;
        this.media = media;
        this.source = mediaItem;
        this.dialog = dialog;
    }
}
