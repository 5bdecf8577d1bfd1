/*
 * Dialog click handler that starts playback of one video of a media item, chosen by position, at
 * the quality picked in the dialog. It prefers a connected cast session, then the alternate player
 * when the settings' player mode is 1, and otherwise the default player. All three paths reach the
 * launch activity through the CastSessionHolder's owner.
 */
package ads.callbacks;

import android.content.DialogInterface;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.android.gms.cast.framework.Session;

import app.media.MediaItem2;
import app.quality.QualityOption;
import app.util.ViewUtils;

import java.util.ArrayList;

public final class GenreDialogClickListener implements DialogInterface.OnClickListener {
    public final MovieNotificationLaunchActivity.CastSessionHolder activity;
    public final Media media;
    /**
     * Indexes both media.getGenres() and media.getVideos(), so both lists need an entry at this
     * index or get throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Quality options listed in the dialog; the clicked row index n selects one, and its url
     * replaces the video's own link for the local players.
     */
    public final ArrayList items;

    @Override
    public final void onClick( DialogInterface dialogInterface, int n) {
        MovieNotificationLaunchActivity.CastSessionHolder castSessionHolder = this.activity;
        Media media = this.media;
        int n2 = this.position;
        ArrayList arrayList = this.items;
        Session session = castSessionHolder.owner.castSession;
        // The cast path ignores the chosen quality: it sends the video's own link and the genre
        // name at position, and also passes the next button.
        if (session != null && session.isConnected()) {
            ViewUtils.startCast(castSessionHolder.owner, media, ((Genre) media.getGenres().get(n2)).getName(), ((MediaItem2) media.getVideos().get(n2)).getLink(), castSessionHolder.owner.binding.nextButton);
        } else if (castSessionHolder.owner.settingsManager.getSettings().getPlayerMode() == 1) {
            castSessionHolder.owner.startAlternatePlayer(media, n2, ((QualityOption)arrayList.get(n)).url, (MediaItem2)media.getVideos().get(n2));
        } else {
            MovieNotificationLaunchActivity movieNotificationLaunchActivity = castSessionHolder.owner;
            movieNotificationLaunchActivity.startDefaultPlayer(media, n2, movieNotificationLaunchActivity.mediaType, ((QualityOption)arrayList.get(n)).url, (MediaItem2)media.getVideos().get(n2));
        }
    }

    public GenreDialogClickListener(MovieNotificationLaunchActivity.CastSessionHolder activity, Media media, int position, ArrayList items) {
        this.activity = activity;
        this.media = media;
        this.position = position;
        this.items = items;
    }
}
