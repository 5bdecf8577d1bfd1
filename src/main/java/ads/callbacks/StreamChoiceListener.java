/*
 * Handles a pick from a list of stream qualities, where which indexes the sources list of
 * QualityOption entries. Mode 0 plays the chosen URL from the movie details screen, or casts it
 * when a session is connected. Mode 1 plays a history entry, either directly through
 * AdConfigs.AdConfigHolder or by first showing a bottom dialog of player rows. Each row is wired
 * to its own listener with the same list, choice and response, so on that path the launch happens
 * in those listeners, not here.
 */
package ads.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.history.ui.AdConfigs;
import app.history.ui.DirectPlayerClickListener;
import app.history.ui.HistoryStreamPickCallback;
import cast.CastSessionHolder;
import app.listeners2.ActionClickListener4;
import app.listeners2.DialogClickHandler;
import app.listeners3.DialogActionClickListener;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.response.HomeResponse;
import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import java.util.ArrayList;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    // 0: stream picked on the movie details screen, otherwise picked from history
    public final int mode;

    /**
     * Declared as CastSessionHolder.QualityListener so both callback types fit; onClick casts it
     * back according to mode.
     */
    public final CastSessionHolder.QualityListener owner;
    public final Object media;
    public final ArrayList sources;
    public final int index;
    /**
     * Holds a MediaItem2 in mode 0 and a History in mode 1.
     */
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MovieDetailsActivity.StreamLinksCallback callback = (MovieDetailsActivity.StreamLinksCallback) owner;
                Media media1 = (Media) media;
                ArrayList arrayList = sources;
                int i = index;
                MediaItem2 mediaItem = (MediaItem2) extra;
                // A connected cast session takes precedence over the player setting, so the picked
                // URL is cast even when player selection is 1.
                if (callback.activity.castSession != null && callback.activity.castSession.isConnected()) {
                    callback.activity.startCasting(media1, ((QualityOption) arrayList.get(which)).url);
                } else if (callback.activity.appContext.getSettings().getPlayerSelection() == 1) {
                    // This branch reads the MediaItem2 again from the media's videos at index i
                    // rather than using the stored mediaItem, so i must be in range for
                    // getVideos().
                    callback.activity.showPlayerOptions(media1, i, ((QualityOption) arrayList.get(which)).url, (MediaItem2) media1.getVideos().get(i));
                } else {
                    callback.activity.startPlayer(media1, i, ((QualityOption) arrayList.get(which)).url, mediaItem);
                }
                break;
            default:
                HistoryStreamPickCallback historyStreamPickCallback = (HistoryStreamPickCallback) owner;
                ArrayList streamList = sources;
                HomeResponse homeResponse = (HomeResponse) media;
                int position = index;
                History history = (History) extra;
                // Player selection 1 shows the player dialog; any other value streams the picked
                // quality at once.
                if (historyStreamPickCallback.owner.holder.host.appContext.getSettings().getPlayerSelection() == 1) {
                    final Dialog dialogAdsPlayer = new Dialog(historyStreamPickCallback.owner.holder.host.context);
                    // Builds the dialog from dialog_bottom_stream through helper calls whose
                    // returned LayoutParams are refilled on the next line.
                    final WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(
                            0,
                            android.support.v4.media.session.DialogSetup.prepare(
                                    dialogAdsPlayer,
                                    1,
                                    R.layout.dialog_bottom_stream,
                                    false
                            )
                    );
                    // copyFrom first loads the window's current attributes, so only the bottom
                    // gravity and full-screen size set next differ from them.
                    params.copyFrom(dialogAdsPlayer.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = dialogAdsPlayer.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialogAdsPlayer.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialogAdsPlayer.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialogAdsPlayer.findViewById(R.id.webCast);
                    // The row listeners share the list, the picked index and the response, and
                    // each one also receives the dialog.
                    vlc.setOnClickListener(new DialogClickHandler(
                            historyStreamPickCallback,
                            streamList,
                            which,
                            homeResponse,
                            dialogAdsPlayer,
                            9
                    ));
                    mxPlayer.setOnClickListener(new ActionClickListener4(
                            historyStreamPickCallback,
                            streamList,
                            which,
                            homeResponse,
                            dialogAdsPlayer,
                            9
                    ));
                    webCast.setOnClickListener(new DialogActionClickListener(
                            historyStreamPickCallback,
                            streamList,
                            which,
                            homeResponse,
                            dialogAdsPlayer,
                            11
                    ));
                    // Only the easyplexPlayer row also receives the History and the position, the
                    // same values the direct startStream call below uses.
                    easyplexPlayer.setOnClickListener(new DirectPlayerClickListener(
                            historyStreamPickCallback,
                            homeResponse,
                            history,
                            position,
                            streamList,
                            which,
                            dialogAdsPlayer
                    ));
                    // show() comes before setAttributes, so the bottom, full-size layout is
                    // applied to the window as displayed.
                    dialogAdsPlayer.show();
                    dialogAdsPlayer.getWindow().setAttributes(params);
                    androidx.appcompat.widget.DialogDisplay.show(dialogAdsPlayer, 18, dialogAdsPlayer.findViewById(R.id.bt_close), params);
                } else {
                    // Direct path: streams the picked quality's url for the history entry at
                    // position, with no dialog.
                    AdConfigs.AdConfigHolder.startStream(
                            historyStreamPickCallback.owner.holder,
                            homeResponse,
                            history,
                            position,
                            ((QualityOption) streamList.get(which)).url
                    );
                }
                break;
        }
    }

    /**
     * Movie-details form. It sets mode 0, index indexes the media's videos, and mediaItem is passed on
     * to startPlayer.
     */
    public StreamChoiceListener(MovieDetailsActivity.StreamLinksCallback callback, Media media, ArrayList arrayList, int index, MediaItem2 mediaItem) {
        mode = 0;
        this.owner = callback;
        this.media = media;
        this.sources = arrayList;
        this.index = index;
        this.extra = mediaItem;
    }

    /**
     * History form; sets mode 1 and stores the History in extra, with index as the position passed
     * to startStream.
     */
    public StreamChoiceListener(HistoryStreamPickCallback historyStreamPickCallback, ArrayList arrayList, HomeResponse homeResponse, History history, int index) {
        mode = 1;
        this.owner = historyStreamPickCallback;
        this.sources = arrayList;
        this.media = homeResponse;
        this.extra = history;
        this.index = index;
    }
}
