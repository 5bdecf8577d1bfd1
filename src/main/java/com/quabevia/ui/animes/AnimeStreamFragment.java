package com.quabevia.ui.animes;

import android.widget.Toast;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.AnimeStreamDialogClickListener;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import cast.CastSessionHolder;

/**
 * Despite the name, not a fragment: the second link-resolver listener of an anime episode (the
 * stream picker path). Several qualities are offered in a picker (AnimeStreamDialogClickListener,
 * which offers the player chooser); a single one starts the player at once.
 */
public final class AnimeStreamFragment implements CastSessionHolder.QualityListener {
    /**
     * The screen's stream handler. The satellites read it under two field names; both hold the
     * same object.
     */
    public final AnimeDetailsActivity.EpisodeStreamHandler holder;
    public final AnimeDetailsActivity.EpisodeStreamHandler parent;
    public final AnimeDetailsActivity.EpisodeStreamHandler owner;
    public final History history;
    public final HomeResponse response;
    public final Media media;

    public AnimeStreamFragment(AnimeDetailsActivity.EpisodeStreamHandler handler, History history, HomeResponse response, Media media) {
        this.holder = handler;
        this.parent = handler;
        this.owner = handler;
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
            QualityPicker.show(activity, options, new AnimeStreamDialogClickListener(this, options, history, response, media));
            return;
        }
        AnimeDetailsActivity.startPlayer(activity, options.get(0).url, history, response, media);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
