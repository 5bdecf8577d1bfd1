package app.ads2;

import com.quabevia.data.local.entity.Media;

import app.model.StreamResponse;
import io.reactivex.rxjava3.core.Observer;

/**
 * The stream request of one row of the player's media list (MediaAdapter2's loadEpisode): it
 * receives the episode's stream and keeps the row and the media it plays, which
 * QualityPickCallback reads once the qualities are resolved.
 */
public abstract class StreamRequest implements Observer<StreamResponse> {
    public final AnimeAdapter.MediaAdHost holder;
    // The same row, as the quality dialog's click listener reads it.
    public final Media media;

    protected StreamRequest(AnimeAdapter.MediaAdHost holder, Media media) {
        this.holder = holder;
        this.media = media;
    }
}
