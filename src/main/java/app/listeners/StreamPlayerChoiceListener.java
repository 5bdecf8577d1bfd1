/*
 * Starts a chosen stream source after the user picks an item in the quality list, routing it to a
 * connected Cast session, to a dialog of player choices, or straight to SerieDetailsActivity's
 * player. The index passed to onClick selects the QualityOption from the captured source list, and
 * the same index is handed to each player button's listener. The holder's handler owner supplies
 * the cast session, settings and context.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsHolder;
import com.google.android.gms.cast.framework.Session;
import app.listeners2.DialogDismissListener2;
import app.listeners3.DialogActionClickListener;
import app.listeners3.DialogItemClickListener;
import app.listeners3.MenuActionListener;
import app.quality.QualityOption;
import app.response.HomeResponse;

import java.util.ArrayList;

public final class StreamPlayerChoiceListener implements DialogInterface.OnClickListener {
    public final SerieDetailsHolder holder;
    public final HomeResponse episodeItem;
    public final ArrayList sources;
    public final History history;
    public final Media media;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SerieDetailsHolder serieDetailsHolder = this.holder;
        HomeResponse homeResponse = this.episodeItem;
        ArrayList arrayList = this.sources;
        History history = this.history;
        Media media = this.media;

        Session castSession = serieDetailsHolder.handler.owner.castSession;
        // Without a session, or with one that is not connected, the source is played on the
        // device.
        if (castSession == null || !castSession.isConnected()) {
            // An external player choice of 1 opens a bottom dialog of players; any other value
            // plays directly in SerieDetailsActivity.
            if (serieDetailsHolder.handler.owner.appSettings.getSettings().getExternalPlayerChoice() == 1) {
                Dialog dialog2 = new Dialog(serieDetailsHolder.handler.owner);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog2, 1, R.layout.dialog_bottom_stream, false));
                layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                // Full-size dialog anchored to the bottom
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = -1;
                layoutParams.height = -1;
                View vlcButton = dialog2.findViewById(R.id.vlc);
                View mxPlayerButton = dialog2.findViewById(R.id.mxPlayer);
                View easyplexPlayerButton = dialog2.findViewById(R.id.easyplexPlayer);
                View webCastButton = dialog2.findViewById(R.id.webCast);
                // Each player button gets the same holder, source list and index plus this dialog;
                // the easyplexPlayer button uses ResumePlayClickListener, which plays in
                // SerieDetailsActivity and hides this dialog.
                vlcButton.setOnClickListener(new MenuActionListener(serieDetailsHolder, arrayList, which, history, dialog2, 6));
                mxPlayerButton.setOnClickListener(new DialogItemClickListener(serieDetailsHolder, arrayList, which, history, dialog2, 5));
                easyplexPlayerButton.setOnClickListener(new ResumePlayClickListener(serieDetailsHolder, arrayList, which, history, homeResponse, media, dialog2));
                webCastButton.setOnClickListener(new DialogActionClickListener(serieDetailsHolder, homeResponse, arrayList, which, dialog2, 8));
                // Attributes go on after show(), once the window is displayed, so the bottom
                // gravity and full size apply.
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog2, 13));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams);
                return;
            }
            // The index must lie within the source list, which must be ordered like the list the
            // user picked from; the cast to QualityOption is needed because the list is raw.
            SerieDetailsActivity.playWithSource(serieDetailsHolder.handler.owner, ((QualityOption) arrayList.get(which)).url, history, homeResponse, media);
            return;
        }
        // A connected session sends the episode and the selected url to the handler's
        // startCasting, and no dialog is shown.
        serieDetailsHolder.handler.startCasting(homeResponse, ((QualityOption) arrayList.get(which)).url);
    }

    public StreamPlayerChoiceListener(SerieDetailsHolder serieDetailsHolder, HomeResponse homeResponse, ArrayList arrayList, History history, Media media) {
        this.holder = serieDetailsHolder;
        this.episodeItem = homeResponse;
        this.sources = arrayList;
        this.history = history;
        this.media = media;
    }
}
