package app.listeners3;

import android.content.Context;
import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.featureds.Featured;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the details of a featured slide's title (FeaturedClickListener2 any mode but 0,
 * FeaturedClickListener) and opens the details screen of the title's type with it under "movie".
 * A failed load opens nothing.
 */
public final class FeaturedDetailsObserver implements Observer<Media> {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    public final Featured featured;

    public FeaturedDetailsObserver(DialogMediaAdapter.DialogMediaViewHolder holder, Featured featured) {
        this.holder = holder;
        this.featured = featured;
    }

    /** For a load that only needs the slide (FeaturedClickListener, both modes). */
    public FeaturedDetailsObserver(DialogMediaAdapter.DialogMediaViewHolder holder) {
        this(holder, null);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        holder.outer.disposables.add(disposable);
    }

    @Override
    public void onNext(Media media) {
        Context context = holder.outer.context;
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

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
