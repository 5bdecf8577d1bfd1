package com.quabevia.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;

import app.listeners.StreamPlayerChoiceListener;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;
import cast.CastSessionHolder;

/**
 * What the resolver of an episode link reports on the series screen (startPlayback): several
 * qualities are offered in a dialog, one is taken at once; either way the pick goes through
 * StreamPlayerChoiceListener (cast device, player chooser or in-app player), which reads this
 * object as its SerieDetailsHolder.
 */
public final class SessionCallback extends SerieDetailsHolder implements CastSessionHolder.QualityListener {
    public final HomeResponse response;

    public SessionCallback(SerieDetailsActivity.PlaybackHandler handler, HomeResponse response) {
        super(handler);
        this.response = response;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (options == null || options.isEmpty()) {
            onError();
            return;
        }
        StreamPlayerChoiceListener pick = new StreamPlayerChoiceListener(this, response, options, handler.history, handler.media);
        if (!multipleQualities || options.size() == 1) {
            pick.onClick(null, 0);
            return;
        }
        String[] qualities = new String[options.size()];
        for (int i = 0; i < qualities.length; i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(handler.host, R.style.MyAlertDialogTheme)
                .setTitle(R.string.source_quality)
                .setItems(qualities, pick)
                .show();
    }

    @Override
    public void onError() {
        ViewUtils.showToast(handler.host, handler.host.getString(R.string.dialog_no_stream_message));
    }
}
