package com.quabevia.ui.seriedetails;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;
import cast.CastSessionHolder;

/**
 * What the resolver of an episode link reports on the series screen (startPlayback): several
 * qualities are offered in a dialog, one plays at once; the picked address goes to the cast
 * device when one is connected, else to the in-app player.
 */
public final class SessionCallback implements CastSessionHolder.QualityListener {
    public final SerieDetailsActivity.PlaybackHandler handler;
    public final HomeResponse response;

    public SessionCallback(SerieDetailsActivity.PlaybackHandler handler, HomeResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (!multipleQualities || options.size() == 1) {
            play(options.get(0).url);
            return;
        }
        String[] qualities = new String[options.size()];
        for (int i = 0; i < qualities.length; i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(handler.host, R.style.MyAlertDialogTheme)
                .setTitle(R.string.source_quality)
                .setItems(qualities, (dialog, which) -> play(options.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        ViewUtils.showToast(handler.host, handler.host.getString(R.string.dialog_no_stream_message));
    }

    private void play(String url) {
        SerieDetailsActivity host = handler.host;
        if (host.castSession != null && host.castSession.isConnected()) {
            handler.startCasting(response, url);
        } else {
            SerieDetailsActivity.playEpisodeUrl(host, url, handler.history, response, handler.media);
        }
    }
}
