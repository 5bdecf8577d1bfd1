package com.quabevia.ui.animes;

import android.content.DialogInterface;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners2.AnimeStreamDialogClickListener;
import app.quality.QualityOption;
import app.response.HomeResponse;

/**
 * Despite the name, not a fragment: the second link-resolver listener of an anime episode (the
 * stream picker path). It resolves as AnimeDetailsAdapter does, but several qualities are offered
 * in a picker whose listener (AnimeStreamDialogClickListener) offers the player chooser.
 */
public final class AnimeStreamFragment extends AnimeDetailsAdapter {
    /** The screen's stream handler, under the name the satellites read here. */
    public final AnimeDetailsActivity.EpisodeStreamHandler owner;

    public AnimeStreamFragment(AnimeDetailsActivity.EpisodeStreamHandler handler, History history, HomeResponse response, Media media) {
        super(handler, history, response, media);
        this.owner = handler;
    }

    @Override
    DialogInterface.OnClickListener qualityPick(ArrayList<QualityOption> options) {
        return new AnimeStreamDialogClickListener(this, options, history, response, media);
    }
}
