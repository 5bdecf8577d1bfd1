package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Opens AnimeDetailsActivity with the received Media under "movie". An error goes to the empty
 * a(), so a failed lookup opens nothing.
 */
public final class AnimeDetailsObserver
implements si.j_2 {
    public final LatestAnimesAdapter.QueueMenuOwner owner;

    @Override
    public final void c(@NotNull Object o) {
        Media media = (Media) o;
        Intent intent = new Intent(this.owner.this$0.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        this.owner.this$0.context.startActivity(intent);
    }

    @Override
    public final void b(@NotNull ti.b_2 disposable) {
    }

    @Override
    public final void a(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public AnimeDetailsObserver(LatestAnimesAdapter.QueueMenuOwner queueMenuOwner) {
        this.owner = queueMenuOwner;
    }
}
