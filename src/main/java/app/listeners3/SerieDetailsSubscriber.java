package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the series details screen for the Media passed to c. The methods a, b and onComplete are
 * empty, so a failed load shows nothing to the user.
 */
public final class SerieDetailsSubscriber implements si.j_2 {
    public final WebCastItemListener.EpisodeActionHandler owner;

    public SerieDetailsSubscriber(WebCastItemListener.EpisodeActionHandler handler) {
        this.owner = handler;
    }

    @Override
    public void c(@NotNull Object result) {
        // Throws ClassCastException if the result is not a Media.
        Media media = (Media) result;
        Intent i = new Intent(this.owner.host.context, SerieDetailsActivity.class);
        i.putExtra("movie", media);
        this.owner.host.context.startActivity(i);
    }

    
    @Override
    public void a(@NotNull Throwable throwable) {
    }

    @Override
    public void b(@NotNull ti.b_2 disposable) {
    }

    @Override
    public void onComplete() {
    }
}
