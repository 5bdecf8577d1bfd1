package com.quabevia.ui.animes;

import android.content.DialogInterface;
import android.widget.Toast;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.AnimeServerClickListener;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import cast.CastSessionHolder;

/**
 * Despite the name, not a list adapter: the link-resolver listener of an anime episode's embed
 * server. Several qualities are offered in a picker (AnimeServerClickListener); a single one
 * plays at once.
 */
public class AnimeDetailsAdapter implements CastSessionHolder.QualityListener {
    /**
     * The screen's stream handler. The satellites read it under three field names; all three
     * hold the same object (as the handler itself does for its screen).
     */
    public final AnimeDetailsActivity.EpisodeStreamHandler holder;
    public final AnimeDetailsActivity.EpisodeStreamHandler detailsContext;
    public final AnimeDetailsActivity.EpisodeStreamHandler parent;
    public final History history;
    public final HomeResponse response;
    public final Media media;

    public AnimeDetailsAdapter(AnimeDetailsActivity.EpisodeStreamHandler handler, History history, HomeResponse response, Media media) {
        this.holder = handler;
        this.detailsContext = handler;
        this.parent = handler;
        this.history = history;
        this.response = response;
        this.media = media;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        AnimeDetailsActivity activity = holder.outer;
        if (options == null || options.isEmpty()) {
            Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (multipleQualities) {
            QualityPicker.show(activity, options, qualityPick(options));
            return;
        }
        AnimeDetailsActivity.startPlayback(activity, options.get(0).url, history, response, media);
    }

    /** The listener of the quality picker shown when there are several qualities. */
    DialogInterface.OnClickListener qualityPick(ArrayList<QualityOption> options) {
        return new AnimeServerClickListener(this, options, history, response, media);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
