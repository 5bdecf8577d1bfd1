/*
 * Routes a tapped entry in the video list dialog to a playback path, using which to pick a
 * MediaItem2 from the Media's videos. Before routing, the item's non-empty primary and secondary
 * params are copied into AppConfig's static fields, where they outlast the click for later
 * readers. The choice then goes, in order of precedence, to the embed screen, the stream resolver,
 * local playback or a cast session.
 */
package ads.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EmbedActivity;

import java.util.Objects;
import app.media.MediaItem2;
import app.util.AppConfig;

/**
 * Dialog click handler with two uses chosen by mode. Mode 0 plays the tapped video of a Media in
 * MovieDetailsActivity. Any other value does nothing.
 */
public final class PlaybackChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                Media media = (Media) payload;
                int i = MovieDetailsActivity.initMarker;
                Objects.requireNonNull(movieDetailsActivity);
                // which comes straight from the dialog, so it must be a valid index into
                // getVideos(); a null or empty param leaves the previous AppConfig value in place.
                if (((MediaItem2) media.getVideos().get(which)).getPrimaryParam() != null && !((MediaItem2) media.getVideos().get(which)).getPrimaryParam().isEmpty()) {
                    AppConfig.primaryParam = ((MediaItem2) media.getVideos().get(which)).getPrimaryParam();
                }
                if (((MediaItem2) media.getVideos().get(which)).getSecondaryParam() != null && !((MediaItem2) media.getVideos().get(which)).getSecondaryParam().isEmpty()) {
                    AppConfig.secondaryParam = ((MediaItem2) media.getVideos().get(which)).getSecondaryParam();
                }
                // An embed flag of 1 wins over everything else: the link goes to EmbedActivity
                // under the extra key "link", and no resolve or cast check runs.
                if (((MediaItem2) media.getVideos().get(which)).getEmbedFlag() == 1) {
                    String link = ((MediaItem2) media.getVideos().get(which)).getLink();
                    Intent intent = new Intent(movieDetailsActivity, (Class<?>) EmbedActivity.class);
                    intent.putExtra("link", link);
                    movieDetailsActivity.startActivity(intent);
                } else {
                    // A resolve flag of 1 hands the item to resolveStream even when a cast session
                    // is connected.
                    boolean needsResolve = ((MediaItem2) media.getVideos().get(which)).getResolveFlag() == 1;
                    if (needsResolve) {
                        movieDetailsActivity.resolveStream(media, which, (MediaItem2) media.getVideos().get(which));
                    } else if (movieDetailsActivity.castSession == null || !movieDetailsActivity.castSession.isConnected()) {
                        // Player selection 1 shows player options; any other value starts the
                        // player directly.
                        if (movieDetailsActivity.appContext.getSettings().getPlayerSelection() == 1) {
                            movieDetailsActivity.showPlayerOptions(media, which, ((MediaItem2) media.getVideos().get(which)).getLink(), (MediaItem2) media.getVideos().get(which));
                        } else {
                            movieDetailsActivity.startPlayer(media, which, ((MediaItem2) media.getVideos().get(which)).getLink(), (MediaItem2) media.getVideos().get(which));
                        }
                    } else {
                        movieDetailsActivity.startCasting(media, ((MediaItem2) media.getVideos().get(which)).getLink());
                    }
                }
                break;
        }
    }

    /**
     * i becomes mode. owner and payload must match the types cast in onClick for that mode.
     */
    public PlaybackChoiceListener(Object owner, Object payload, int i) {
        mode = i;
        this.owner = owner;
        this.payload = payload;
    }
}
