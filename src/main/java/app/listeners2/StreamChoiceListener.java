/*
 * A dialog click listener shared by two flows, chosen by mode, where `which` is the tapped quality
 * index. Mode 0 plays the quality on the picked server through an MxPlayerClickListener2's helper.
 * Any other mode plays an episode's quality through a SeasonClickHandler's cast target. The
 * untyped host, data and extra are cast per mode, so each construction must pair them with the
 * mode it means.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.List;

import ads.CastHandler;
import ads.CastHandler.CastTarget.SeasonClickHandler;
import ads.LinkSelectListener;
import ads.VlcLinkListener;
import app.listeners3.DialogButtonClickListener;
import app.listeners3.WebCastClickListener;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.media.MediaItem2;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object data;
    public final ArrayList qualities;
    public final Object extra;
    public final int position;

    public StreamChoiceListener(Object host, Object data, ArrayList qualities, Object extra, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.data = data;
        this.qualities = qualities;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            // Mode 0: host is an MxPlayerClickListener2, data is the ServerGroup, extra is the
            // server list and position is the server; `which` selects the quality.
            case 0:
                MxPlayerClickListener2 mxPlayerClickListener2 = (MxPlayerClickListener2) this.host;
                ServerGroup serverGroup = (ServerGroup) this.data;
                ArrayList qualityList = this.qualities;
                List list = (List) this.extra;
                int serverIndex = this.position;
                mxPlayerClickListener2.helper.playQuality(serverGroup, ((QualityOption) qualityList.get(which)).url, (ServerItem) list.get(serverIndex));
                return;
            // In any other mode host is a SeasonClickHandler, data the Media, extra a MediaItem2,
            // and position an index into the media's videos.
            default:
                SeasonClickHandler seasonClickHandler = (SeasonClickHandler) this.host;
                Media media = (Media) this.data;
                ArrayList qualityList2 = this.qualities;
                MediaItem2 mediaItem2 = (MediaItem2) this.extra;
                int videoIndex = this.position;
                // The Cast session is read at click time. A connected session receives the quality
                // URL; otherwise playback stays on the device.
                Session session = CastContext.getSharedInstance(seasonClickHandler.castTarget.handler.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    // A chooser setting of 1 opens the four-option bottom sheet; any other value
                    // starts the player directly.
                    if (seasonClickHandler.castTarget.handler.settingsManager.getSettings().getPlayerChooserStatus() == 1) {
                        Dialog dialog = new Dialog(seasonClickHandler.castTarget.handler.context);
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        params.copyFrom(dialog.getWindow().getAttributes());
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                        // window from the bottom.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        View vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                        View mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        View easyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        View webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Only the VLC option receives mediaItem2; the MX, web cast and EasyPlex
                        // options receive videoIndex instead.
                        vlc.setOnClickListener(new VlcLinkListener(seasonClickHandler, qualityList2, which, media, mediaItem2, dialog));
                        mxPlayer.setOnClickListener(new LinkSelectListener(seasonClickHandler, qualityList2, which, media, videoIndex, dialog));
                        webCast.setOnClickListener(new WebCastClickListener(seasonClickHandler, qualityList2, which, media, videoIndex, dialog, 1));
                        easyplex.setOnClickListener(new DialogButtonClickListener(seasonClickHandler, media, qualityList2, which, videoIndex, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);

                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 12));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // Returning here means the direct player start below runs only when the
                        // chooser setting is not 1.
                        return;
                    }
                    // The server info comes from the media's video at videoIndex, not from the
                    // MediaItem2 held in extra.
                    CastHandler.CastTarget.startPlayer(seasonClickHandler.castTarget, media, ((QualityOption) qualityList2.get(which)).url, ((MediaItem2) media.getVideos().get(videoIndex)).getServerInfo());
                } else if (session.isConnected()) {
                    seasonClickHandler.castTarget.startCast(media, ((QualityOption) qualityList2.get(which)).url);
                }
                return;
        }
    }
}
