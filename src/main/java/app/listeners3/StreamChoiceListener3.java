/*
 * Handles the choice of a stream entry in a list dialog. The constructor that is used fixes the
 * kind: the MediaDetailsHolder constructor sets 0 and the QualityPickListener constructor sets 1.
 * The click parameter named position is the tapped index, while this.position is the value stored
 * at construction. In kind 0 the tapped index picks the quality entry and the stored value is
 * passed on as animation. In kind 1 the tapped index picks the URL and the stored value goes into
 * the playback request.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.DismissClickListener;
import app.player.QualityPickListener;
import app.player.PlayerInfo;
import cast.CastSessionHolder;
import app.playback.PlaybackRequest;
import app.quality.QualityOption;
import app.media.MediaItem2;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Handles the choice of a stream in a list dialog. Kind 0 casts the stream,
 * offers the player picker or streams it directly; other kinds build a
 * playback request for the in-app player and start it.
 */
public final class StreamChoiceListener3 implements DialogInterface.OnClickListener {

    /**
     * Only the constructors set this, to 0 or 1, so the default branch always handles kind 1.
     */
    public final int kind;
    public final CastSessionHolder.QualityListener owner;
    public final Media media;
    public final Object extra;         // MediaItem2 or String language
    public final ArrayList sources;
    /**
     * Inside onClick the parameter of the same name shadows this field, so the field must be read
     * as this.position.
     */
    public final int position;

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        switch (kind) {
            case 0: {
                app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder h = (app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder) owner;
                Media contentData = media;
                ArrayList<QualityOption> data = sources;
                MediaItem2 dataA = (MediaItem2) extra;
                int animation = this.position;
                // The session is read at click time; a null or disconnected session leads to the
                // chooser or direct stream.
                final CastSession mCastSession = CastContext.getSharedInstance(h.host.outer.context).getSessionManager().getCurrentCastSession();

                if (mCastSession != null && mCastSession.isConnected()) {
                    // The tapped index selects the quality entry whose URL is cast.
                    h.host.startCast(contentData, mCastSession, data.get(position).url);
                } else {
                    // Only a chooser value of 1 shows the picker; any other value streams
                    // directly.
                    if (h.host.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(h.host.outer.context);
                        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        // Gravity and size are set after copyFrom, because copyFrom would
                        // overwrite earlier values with the window's current attributes.
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout castStream = dialog.findViewById(R.id.webCast);

                        // This option receives the MediaItem2, while the other three receive the
                        // stored position as animation.
                        vlc.setOnClickListener(new app.listeners3.PlayerDialogClickListener(h, data, position, contentData, dataA, dialog));
                        mxPlayer.setOnClickListener(new app.listeners3.QualityClickListener(h, data, position, contentData, animation, dialog, 0));
                        castStream.setOnClickListener(new app.listeners3.DialogButtonClickListener(h, data, position, contentData, animation, dialog));
                        easyplex.setOnClickListener(new QualityClickListener2(h, contentData, data, position, animation, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        // Direct streaming passes both the URL and the quality label of the tapped
                        // entry, plus the stored position.
                        DialogMediaAdapter.DialogMediaViewHolder.startStream(h.host, contentData, data.get(position).url, data.get(position).quality, animation);
                    }
                }

                break;
            }
            default: {
                QualityPickListener h = (QualityPickListener) owner;
                Media contentData = media;
                String language = (String) extra;
                ArrayList<QualityOption> itemList = sources;
                int languagePos = position;
                // The URL comes from the tapped entry, but server, language and link come from the
                // first video, so tapping entry 2 still records getVideos().get(0); an empty video
                // list throws here.
                h.player.currentRequest = PlaybackRequest.create(
                        String.valueOf(contentData.getId()),
                        String.valueOf(contentData.getId()),
                        language,
                        "0",
                        contentData.getTitle(),
                        itemList.get(languagePos).url,
                        contentData.getBackdropPath(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        this.position,
                        null,
                        contentData.getImdbId(),
                        contentData.getPosterPath(),
                        h.player.getBinding().audioTrack.getValue(),
                        h.player.getBinding().subtitleTrack.getValue(),
                        h.player.playerMode,
                        null,
                        contentData.getGenre(),
                        contentData.getVideos().get(0).getServer(),
                        contentData.getVideos().get(0).getLang(),
                        contentData.getVideos().get(0).getLink());


                // The request is kept in currentRequest before playback starts, so the player
                // holds the request it is playing.
                h.player.startPlayback(h.player.currentRequest);
                break;
            }
        }
    }

    /**
     * languageId is stored as extra and timeStamp as the stored position used in the request.
     */
    public StreamChoiceListener3(QualityPickListener host, Media data, String languageId, ArrayList dataAct, int timeStamp) {
        this.kind = 1;
        this.owner = host;
        this.media = data;
        this.extra = languageId;
        this.sources = dataAct;
        this.position = timeStamp;
    }

    /**
     * The MediaItem2 is stored as extra, and position becomes the animation value for the picker
     * and direct stream.
     */
    public StreamChoiceListener3(app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder host, Media media, ArrayList sources, MediaItem2 video, int position) {
        this.kind = 0;
        this.owner = host;
        this.media = media;
        this.sources = sources;
        this.extra = video;
        this.position = position;
    }
}
