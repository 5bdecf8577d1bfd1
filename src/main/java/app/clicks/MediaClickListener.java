package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import app.listeners3.GenreAdapter;

/**
 * A tap on a title of the genre grid (GenreAdapter, kind 1): opens the details screen of the
 * title's type with the title under "movie"; a serie, an anime or a live stream opens its own
 * screen, every other type the movie details.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final GenreAdapter adapter;
    public final Media media;
    public final int kind;

    public MediaClickListener(GenreAdapter adapter, Media media, int kind) {
        this.adapter = adapter;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        String type = media.getType();
        Class<?> screen;
        if ("serie".equals(type)) {
            screen = SerieDetailsActivity.class;
        } else if ("anime".equals(type)) {
            screen = AnimeDetailsActivity.class;
        } else if ("streaming".equals(type)) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
