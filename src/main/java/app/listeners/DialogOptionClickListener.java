/*
 * Handles a tap in a choice dialog, branching on type. For type 0 it takes the server picked from
 * the first episode of a response and decides how to play it. Embedded links open EmbedActivity.
 * Links flagged for supported hosts start a CastSessionHolder, whose result goes to a
 * SerieQualityListener. A connected cast session gets the link directly. With the player-chooser
 * setting on, a bottom sheet of player rows opens; otherwise the episode plays in the app. Every
 * other type opens the picked quality URL through ViewUtils.openLink.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieQualityListener;

import java.util.ArrayList;

import app.listeners2.DismissDialogListener2;
import app.listeners2.DialogClickListener4;
import app.listeners3.ActionDialogClickListener;
import app.listeners3.DialogClickListener;
import app.servers.ServerGroup;
import servers.ServerItem;
import cast.CastSessionHolder;
import app.response.HomeResponse;
import app.quality.QualityOption;
import app.util.ViewUtils;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 has its own handling, and every other value takes the
     * link-opening path.
     */
    public final int type;
    public final Object receiver;
    public final Object payload;
    public final Object detail;
    public final Object extra;

    public DialogOptionClickListener(Object receiver, Object payload, Object detail, Object extra, int type) {
        this.type = type;
        this.receiver = receiver;
        this.payload = payload;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // For type 0, receiver is a PlaybackHandler, payload the response, detail a History and
        // extra a Media. `which` indexes the servers of the first episode group.
        switch (this.type) {
            case 0:
                final SerieDetailsActivity.PlaybackHandler handler = (SerieDetailsActivity.PlaybackHandler) this.receiver;
                final HomeResponse homeResponse = (HomeResponse) this.payload;
                final History history = (History) this.detail;
                final Media media = (Media) this.extra;
                // The checks run in a fixed order: an embed flag of 1 wins over the
                // supported-hosts flag, and both win over casting. Reordering them changes which
                // route a link takes.
                if (homeResponse.getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(handler.host, EmbedActivity.class);
                    intent.putExtra("link", homeResponse.getEpisodes().get(0).getVideos().get(which).getLink());
                    handler.host.startActivity(intent);
                } else if (homeResponse.getEpisodes().get(0).getVideos().get(which).getSupportedHosts() == 1) {
                    // A new resolver replaces any earlier one on the activity. Its listener is set
                    // before resolve is called, so the quality result reaches a
                    // SerieQualityListener that holds this response, history and media.
                    handler.host.videoResolver = new CastSessionHolder(handler.host);
                    handler.host.videoResolver.listener = new SerieQualityListener(handler, homeResponse, history, media);
                    handler.host.videoResolver.resolve(homeResponse.getEpisodes().get(0).getVideos().get(which).getLink());
                } else if (handler.host.castSession != null && handler.host.castSession.isConnected()) {
                    handler.startCasting(homeResponse, homeResponse.getEpisodes().get(0).getVideos().get(which).getLink());
                } else if (handler.host.appSettings.getSettings().getPlayerChooser() == 1) {
                    final Dialog dialog = new Dialog(handler.host);
                    // The dialog is prepared with the bottom stream layout before any views are
                    // looked up, because findViewById searches that content.
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the chooser fills the window
                    // and is anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    final LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    // Each player row gets the server index `which` and the dialog, so the chosen row
                    // can act on that server and close the chooser.
                    vlcPlayer.setOnClickListener(new DialogClickListener4(handler, homeResponse, which, dialog, 3));
                    mxPlayer.setOnClickListener(new ActionDialogClickListener(handler, homeResponse, which, dialog, 4));
                    // The in-app row also receives the history and media, which the other two
                    // player rows are not given.
                    easyplexPlayer.setOnClickListener(new DialogClickListener(handler, history, homeResponse, media, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button gets the dialog so it can shut the chooser without playing
                    // anything.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(dialog, 13));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Fallback when no embed, resolver, cast or chooser route applies: plays in
                    // the app with the history, response and media.
                    SerieDetailsActivity.playEpisode(handler.host, history, homeResponse, media);
                }
                return;
            // For any other type, receiver is a Context and payload and extra are strings. detail
            // is a list of QualityOption, and entry `which` gives the URL to open.
            default:
                // The casts throw ClassCastException if the objects passed in have other types,
                // and `which` must be a valid index into the detail list.
                ViewUtils.openLink((Context) this.receiver, (String) this.payload, ((QualityOption) ((ArrayList) this.detail).get(which)).url, (String) this.extra);
                return;
        }
    }
}
