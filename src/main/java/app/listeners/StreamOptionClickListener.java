/*
 * Handles a pick from a list dialog of stream quality options, where which is the index of the
 * chosen option. Each variant first checks for a connected Cast session and, if there is one,
 * casts the chosen URL. Otherwise, when the player-choice setting is 1, it opens a full-screen
 * bottom dialog whose buttons each pass the same options, index, group and dialog to a
 * player-specific listener. Failing both, it plays the URL directly. Variant 0 serves the
 * season-row QualityListener; every other value serves the ServerListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.listeners2.DialogDismissListener;
import app.listeners2.PlayerPickListener;
import app.listeners2.ServerPickListener;
import app.listeners3.MultiActionClickListener;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.quality.QualityOption;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    /**
     * A QualityListener for variant 0 and a ServerListener otherwise, cast without checking.
     */
    public final Object listener;
    public final ServerGroup source;
    public final ArrayList options;
    /**
     * Episode position passed on to playback; in variant 0, direct playback still uses the group's
     * first video.
     */
    public final int position;

    public StreamOptionClickListener(Object listener, ServerGroup serverGroup, ArrayList options, int position, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.source = serverGroup;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0: {
                SeasonAdapter.ViewHolder.QualityListener qualityListener = (SeasonAdapter.ViewHolder.QualityListener) this.listener;
                ServerGroup source = this.source;
                ArrayList options = this.options;
                int position = this.position;
                // The shared CastContext is looked up from the adapter's context;
                // getCurrentCastSession returns null when there is no session, hence the null
                // check before isConnected.
                CastSession session = CastContext.getSharedInstance(qualityListener.viewHolder.adapter.context).getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    qualityListener.viewHolder.castEpisode(source, session, ((QualityOption) options.get(which)).url);
                } else if (qualityListener.viewHolder.adapter.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                    // Player chooser: the dialog is prepared with the bottom-stream layout. Its
                    // layout params are then copied from the window, pinned to the bottom (gravity
                    // 80 is Gravity.BOTTOM) and set to MATCH_PARENT (-1) in both directions.
                    Dialog dialog = new Dialog(qualityListener.viewHolder.adapter.context);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    LinearLayout vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // The trailing numbers are variant codes; in StreamChoiceClickListener, 0
                    // selects the QualityListener branch, matching the listener passed here, while
                    // the server branch passes 1.
                    vlcButton.setOnClickListener(new PlayerPickListener(qualityListener, options, which, source, dialog, 5));
                    mxPlayerButton.setOnClickListener(new ServerPickListener(qualityListener, options, which, source, dialog, 4));
                    webCastButton.setOnClickListener(new MultiActionClickListener(qualityListener, options, which, source, dialog, 6));
                    easyplexButton.setOnClickListener(new StreamChoiceClickListener(qualityListener, source, position, options, which, dialog, 0));
                    // show comes before setAttributes, so the bottom-anchored, full-size params
                    // reach the window of the shown dialog; the close button dismisses through a
                    // DialogDismissListener.
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Direct playback with the chosen URL and the group's first video, as in
                    // StreamChoiceClickListener variant 0.
                    qualityListener.viewHolder.playEpisode(source, position, ((QualityOption) options.get(which)).url, source.getVideos().get(0));
                }
                return;
            }
            default: {
                // Server variant: the same three-way choice written with early returns, except
                // that direct playback uses the video at position instead of the first.
                ServerListener serverListener = (ServerListener) this.listener;
                ServerGroup serverSource = this.source;
                ArrayList serverOptions = this.options;
                int serverPosition = this.position;
                CastSession serverSession = CastContext.getSharedInstance(serverListener.viewHolder.adapter.context).getSessionManager().getCurrentCastSession();
                // Runs when there is no session or it is not connected; only a connected session
                // reaches castEpisode below.
                if (serverSession == null || !serverSession.isConnected()) {
                    if (serverListener.viewHolder.adapter.settingsManager.getSettings().getPlayerChoiceMode() == 1) {
                        Dialog serverDialog = new Dialog(serverListener.viewHolder.adapter.context);
                        WindowManager.LayoutParams serverParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                android.support.v4.media.session.DialogSetup.prepare(serverDialog, 1, R.layout.dialog_bottom_stream, false));
                        serverParams.copyFrom(serverDialog.getWindow().getAttributes());
                        serverParams.gravity = 80;
                        serverParams.width = -1;
                        serverParams.height = -1;
                        LinearLayout serverVlcButton = (LinearLayout) serverDialog.findViewById(R.id.vlc);
                        LinearLayout serverMxPlayerButton = (LinearLayout) serverDialog.findViewById(R.id.mxPlayer);
                        LinearLayout serverEasyplexButton = (LinearLayout) serverDialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout serverWebCastButton = (LinearLayout) serverDialog.findViewById(R.id.webCast);
                        // The same buttons as in the quality branch, but with variant codes 6, 5,
                        // 7 and 1; code 1 routes StreamChoiceClickListener to its ServerListener
                        // branch.
                        serverVlcButton.setOnClickListener(new PlayerPickListener(serverListener, serverOptions, which, serverSource, serverDialog, 6));
                        serverMxPlayerButton.setOnClickListener(new ServerPickListener(serverListener, serverOptions, which, serverSource, serverDialog, 5));
                        serverWebCastButton.setOnClickListener(new MultiActionClickListener(serverListener, serverOptions, which, serverSource, serverDialog, 7));
                        serverEasyplexButton.setOnClickListener(new StreamChoiceClickListener(serverListener, serverSource, serverPosition, serverOptions, which, serverDialog, 1));
                        serverDialog.show();
                        serverDialog.getWindow().setAttributes(serverParams);
                        serverDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(serverDialog, 13));
                        serverDialog.show();
                        serverDialog.getWindow().setAttributes(serverParams);
                        return;
                    }
                    // Reached when the player-choice setting is anything other than 1.
                    serverListener.viewHolder.playEpisode(serverSource, serverPosition, ((QualityOption) serverOptions.get(which)).url, serverSource.getVideos().get(serverPosition));
                    return;
                }
                serverListener.viewHolder.castEpisode(serverSource, serverSession, ((QualityOption) serverOptions.get(which)).url);
                return;
            }
        }
    }
}
