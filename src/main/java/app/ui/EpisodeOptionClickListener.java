/*
 * Dialog item handler for two flows; kind is fixed by whichever constructor ran. Kind 0, built by
 * QualitySelectCallback, starts a download of the item at the chosen quality URL. Kind 1, built
 * with an EpisodeLinkLoadListener, plays a link of a latest episode. With player mode 1 it opens a
 * bottom dialog offering four players, each given the link list, the chosen index and the dialog;
 * otherwise it plays the chosen URL at once.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cast.CastSessionHolder;
import app.listeners.EpisodeLinkLoadListener;
import app.listeners2.DialogCloseListener;
import app.listeners2.PlayerOptionClickListener;
import app.listeners2.PlayerPickListener;
import app.listeners2.ServerPickListener;
import app.listeners3.MultiActionClickListener;
import app.media.MediaItem2;
import app.quality.QualityOption;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

public final class EpisodeOptionClickListener implements DialogInterface.OnClickListener {

    /**
     * The field is typed as QualityListener so that it can hold the callback from either
     * constructor; onClick casts it back according to kind.
     */
    public final CastSessionHolder.QualityListener callback;
    public final Object item;
    public final ArrayList items;
    public final int kind;

    public EpisodeOptionClickListener(QualitySelectCallback callback,
                                      MediaItem2 item,
                                      ArrayList items) {
        this.kind = 0;
        this.callback = callback;
        this.item = item;
        this.items = items;
    }

    public EpisodeOptionClickListener(EpisodeLinkLoadListener callback,
                                      ArrayList items,
                                      LatestEpisodes item) {
        this.kind = 1;
        this.callback = callback;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                QualitySelectCallback c = (QualitySelectCallback) callback;
                MediaItem2 item = (MediaItem2) this.item;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) items;
                // which is the index of the tapped label, and the labels were built from options
                // in the same order.
                c.owner.startDownload(item, options.get(which).url);
                break;
            }

            // Every kind other than 0 takes this branch, and only the second constructor sets such
            // a kind.
            default: {
                EpisodeLinkLoadListener el = (EpisodeLinkLoadListener) callback;
                ArrayList<QualityOption> links = (ArrayList<QualityOption>) items;
                LatestEpisodes ep = (LatestEpisodes) item;

                if (el.activity.appContext.getSettings().getPlayerMode() == 1) {
                    // Let the user pick a player in a bottom dialog
                    Dialog dialog = new Dialog(el.activity);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(
                            0,
                            android.support.v4.media.session.DialogSetup.prepare(
                                    dialog, 1, R.layout.dialog_bottom_stream, false
                            )
                    );
                    // The window's current attributes are copied into params, and then gravity and
                    // size are overridden, so the other window settings carry over.
                    params.copyFrom(dialog.getWindow().getAttributes());

                    params.gravity = Gravity.BOTTOM;
                    // -1 is MATCH_PARENT, so the dialog fills the width and the height while it is
                    // anchored to the bottom.
                    params.width = -1;
                    params.height = -1;

                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easy = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcast = dialog.findViewById(R.id.webCast);

                    // VLC
                    vlc.setOnClickListener(new PlayerOptionClickListener(el, links, which, ep, dialog, 8));

                    // MX Player
                    mx.setOnClickListener(new PlayerPickListener(el, links, which, ep, dialog, 7));

                    // The web cast option is wired like the others: each option listener gets the
                    // same links, index, episode and dialog, and they differ only in class and
                    // action code.
                    webcast.setOnClickListener(new ServerPickListener(el, links, which, ep, dialog, 6));

                    // EasyPlex
                    easy.setOnClickListener(new MultiActionClickListener(el, ep, links, which, dialog, 8));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);

                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogCloseListener(dialog, 9));

                    dialog.show();
                    dialog.getWindow().setAttributes(params);

                } else {
                    // Without player mode 1, the chosen link plays in the activity at once and no
                    // chooser is shown.
                    el.activity.playEpisode(
                            ep,
                            links.get(which).url
                    );
                }
                break;
            }
        }
    }
}
