package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

/**
 * The built-in player entry of a featured movie's cast-aware chooser. It takes the same values,
 * in the same order, as EpisodePlayerClickListener (the chooser's other build) and launches the
 * player through it.
 */
public final class QualityPlayerLaunchListener implements View.OnClickListener {
    public final EpisodePlayerClickListener launcher;

    public QualityPlayerLaunchListener(DialogMediaAdapter.DialogMediaViewHolder.StreamQualityCallback parent, Media media,
            String name, String poster, String backdrop, ArrayList qualities, int which, String subtitle,
            Integer season, String year, String genre, String overview, String language, String quality,
            String country, int duration, String referer, Integer tmdbId, Integer progress, float rating,
            String summary, String extra, int count, Dialog dialog) {
        this.launcher = new EpisodePlayerClickListener(parent, media, name, poster, backdrop, qualities, which,
                subtitle, season, year, genre, overview, language, quality, country, duration, referer, tmdbId,
                progress, rating, summary, extra, count, dialog);
    }

    @Override
    public void onClick(View view) {
        launcher.onClick(view);
    }
}
