/*
 * Sends the chosen quality's URL on one of three paths. With a connected Cast session it goes to
 * owner.holder.castStream. Otherwise, when the player chooser setting is 1, a bottom sheet of four
 * player options opens. Failing both, the URL goes straight to owner.holder.startPlayback with the
 * server at position.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Handles a pick in the quality dialog: `which` is the chosen quality and position is the server within
 * serverGroup.
 */
public final class QualityClickListener implements DialogInterface.OnClickListener {
    /**
     * The enclosing listener; its holder and helper supply the context, settings manager and
     * playback methods.
     */
    public final AdCompletionListener owner;
    public final ServerGroup serverGroup;
    /**
     * A list of QualityOption entries, indexed by the dialog's `which`.
     */
    public final ArrayList qualities;
    public final int position;

    public QualityClickListener(AdCompletionListener adCompletionListener, ServerGroup serverGroup, ArrayList arrayList, int i) {
        owner = adCompletionListener;
        this.serverGroup = serverGroup;
        qualities = arrayList;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdCompletionListener owner = this.owner;
        ServerGroup serverGroup = this.serverGroup;
        ArrayList qualityList = this.qualities;
        int serverIndex = this.position;
        // The Cast session is read at click time, so each pick sees the current connection state.
        CastSession session = CastContext.getSharedInstance(owner.holder.helper.context).getSessionManager().getCurrentCastSession();
        if (session == null || !session.isConnected()) {
            if (owner.holder.helper.settingsManager.getSettings().getPlayerChooserStatus() == 1) {
                Dialog dialog = new Dialog(owner.holder.helper.context);
                WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                params.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from
                // the bottom after copyFrom takes the window's current attributes.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                View easyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each player option receives the chosen quality index `which` and the dialog itself.
                vlc.setOnClickListener(new PlayerOptionClickListener(owner, qualityList, which, serverGroup, dialog, 2));
                mxPlayer.setOnClickListener(new PlayerPickListener(owner, qualityList, which, serverGroup, dialog, 1));
                webCast.setOnClickListener(new ServerPickListener(owner, qualityList, which, serverGroup, dialog, 1));
                // Only the EasyPlex option also receives serverIndex; the other three receive the
                // quality index, group and dialog.
                easyplex.setOnClickListener(new ItemSelectClickListener(owner, serverGroup, serverIndex, qualityList, which, dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);

                // The close button gets DialogCloseListener in mode 2 with this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 2));

                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // Direct playback passes the quality URL and the ServerItem at serverIndex in the
                // group's videos.
                owner.holder.startPlayback(serverGroup, serverIndex, ((QualityOption) qualityList.get(which)).url, serverGroup.getVideos().get(serverIndex));
            }
        } else if (session.isConnected()) {
            owner.holder.castStream(serverGroup, session, ((QualityOption) qualityList.get(which)).url);
        }
    }
}
