package com.quabevia.ui.seriedetails;

import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners.SerieOptionClickListener;
import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import cast.CastSessionHolder;

/**
 * What the resolver reports for the server picked on the series screen (DialogOptionClickListener):
 * several qualities are offered in a dialog, one is taken at once; either way the pick goes through
 * SerieOptionClickListener (cast, player chooser or in-app player).
 */
public class SerieQualityListener extends SeasonEpisodesHandler implements CastSessionHolder.QualityListener {
    public final SerieDetailsActivity.PlaybackHandler playbackHandler;
    public final HomeResponse response;
    public final History history;
    public final Media media;

    public SerieQualityListener(SerieDetailsActivity.PlaybackHandler playbackHandler, HomeResponse response, History history, Media media) {
        super(playbackHandler);
        this.playbackHandler = playbackHandler;
        this.response = response;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (options == null || options.isEmpty()) {
            onError();
            return;
        }
        SerieOptionClickListener pick = new SerieOptionClickListener(this, response, options, history, media);
        if (!multipleQualities || options.size() == 1) {
            pick.onClick(null, 0);
            return;
        }
        QualityPicker.show(playbackHandler.host, options, pick);
    }

    @Override
    public void onError() {
        Toast.makeText(playbackHandler.host, playbackHandler.host.getString(R.string.dialog_no_stream_message), Toast.LENGTH_SHORT).show();
    }
}
