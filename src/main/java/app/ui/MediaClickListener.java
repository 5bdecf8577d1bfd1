/*
 * Opens the detail screen for a media item after finishing the current activity, so the context
 * must be an Activity. The constructor's argument order sets the mode. The (Context, Media) form
 * always opens movie details. The (Media, Context) form opens anime details when the media's anime
 * value is 1 and series details otherwise. The media goes into the intent under "movie" on every
 * path.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class MediaClickListener implements View.OnClickListener {
    public final Context context;
    public final Media media;
    /**
     * Fixed by the constructor used: 0 for movies, 1 for anime or series.
     */
    public final int type;

    /**
     * Context first selects movie details.
     */
    public MediaClickListener(Context context, Media media) {
        this.type = 0;
        this.context = context;
        this.media = media;
    }

    /**
     * Media first selects the anime or series screen.
     */
    public MediaClickListener(Media media, Context context) {
        this.type = 1;
        this.media = media;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch(this.type) {
            case 0:
                Activity fActivity = (Activity)this.context;
                // The current screen is finished before the new one starts, so Back does not
                // return to it.
                fActivity.finish();
                Intent intent1 = new Intent(this.context, MovieDetailsActivity.class);
                intent1.putExtra("movie", this.media);
                this.context.startActivity(intent1);
                break;
            default:
                // Exactly 1 selects anime; any other value opens series details.
                if (this.media.getAnime() == 1) {
                    fActivity = (Activity)this.context;
                    fActivity.finish();
                    Intent intent2 = new Intent(this.context, AnimeDetailsActivity.class);
                    intent2.putExtra("movie", this.media);
                    this.context.startActivity(intent2);
                } else {
                    fActivity = (Activity)this.context;
                    fActivity.finish();
                    Intent intent2 = new Intent(this.context, SerieDetailsActivity.class);
                    intent2.putExtra("movie", this.media);
                    this.context.startActivity(intent2);
                }
        }

    }
}
