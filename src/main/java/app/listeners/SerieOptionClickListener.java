/*
 * Handles the pick from the series quality list. With a connected cast session the chosen URL is
 * cast. When the player-chooser setting is 1 it opens a bottom-sheet dialog whose rows each get
 * the qualities and the picked index. Otherwise it plays the URL in the app. Every route goes
 * through the playback handler of the SerieQualityListener that created this listener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieQualityListener;

import java.util.ArrayList;

import app.listeners2.DialogCloseListener;
import app.listeners2.PlayerOptionClickListener;
import app.listeners2.PlayerPickListener;
import app.listeners2.ServerPickListener;
import app.response.HomeResponse;
import app.quality.QualityOption;

public final class SerieOptionClickListener implements DialogInterface.OnClickListener {
    public final SerieQualityListener listener;
    public final HomeResponse response;
    public final ArrayList qualities;
    public final History history;
    public final Media media;

    public SerieOptionClickListener(SerieQualityListener listener, HomeResponse homeResponse, ArrayList qualities, History history, Media media) {
        this.listener = listener;
        this.response = homeResponse;
        this.qualities = qualities;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final SerieQualityListener qualityListener = this.listener;
        final HomeResponse homeResponse = this.response;
        final ArrayList qualities = this.qualities;
        final History history = this.history;
        final Media media = this.media;
        // Casting is checked first, so a connected session skips the chooser setting entirely; a
        // null or disconnected session falls through.
        if (qualityListener.playbackHandler.host.castSession != null && qualityListener.playbackHandler.host.castSession.isConnected()) {
            qualityListener.playbackHandler.startCasting(homeResponse, ((QualityOption) qualities.get(which)).url);
        } else if (qualityListener.playbackHandler.host.appSettings.getSettings().getPlayerChooser() == 1) {
            // The dialog is prepared with the bottom stream layout before views are looked up,
            // because findViewById searches that content.
            final Dialog dialog = new Dialog(qualityListener.playbackHandler.host);
            WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            params.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the chooser fills the window from
            // the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
            final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            // Each option gets qualities together with the picked index `which`, so the chosen quality
            // is read when that option is tapped.
            dialog.findViewById(R.id.webCast).setOnClickListener(new PlayerOptionClickListener(qualityListener, homeResponse, qualities, which, dialog, 9));
            vlcPlayer.setOnClickListener(new PlayerPickListener(qualityListener, homeResponse, qualities, which, dialog, 8));
            mxPlayer.setOnClickListener(new ServerPickListener(qualityListener, homeResponse, qualities, which, dialog));
            // The in-app row also needs history and media, which the other three rows are not
            // given.
            easyplexPlayer.setOnClickListener(new SerieLinkClickListener(qualityListener, qualities, which, history, homeResponse, media, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            // The close button gets the dialog so it can shut the chooser without playing.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 10));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {
            // Direct playback uses entry `which` with the same history, response and media that the
            // chooser rows would use.
            SerieDetailsActivity.playEpisodeUrl(qualityListener.playbackHandler.host, ((QualityOption) qualities.get(which)).url, history, homeResponse, media);
        }
    }
}
