/*
 * Starts the stream the user picked from a server list, choosing a route by the chosen video's
 * flags. Before routing, a non-empty user agent or referer on the video is copied into the static
 * AppConfig fields, where it stays for later requests until another video overwrites it. Then the
 * first matching rule wins. Embedded videos open EmbedActivity, supported-host videos go through a
 * new CastSessionHolder resolver, and a connected cast session casts directly. Otherwise,
 * player-chooser setting 1 shows a player dialog, and any other setting starts the built-in
 * player.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cast.CastSessionHolder;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.util.AppConfig;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.Objects;

/**
 * Handles a pick from the server list. `which` is the index of the chosen server in streamList, and
 * position is passed on separately as the stream instance.
 */
public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment.AdsItemOwner owner;
    /**
     * Indexed by which on every access, so which must be a valid index or the first lookup throws
     * IndexOutOfBoundsException.
     */
    public final ServerGroup streamList;
    public final CastSession castSession;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DetailsFragment.AdsItemOwner adapter = owner;
        ServerGroup stream = streamList;
        CastSession session = castSession;
        // instance reaches only the built-in player paths, the EasyPlex option and startPlayer;
        // the embed, resolver and cast routes use which alone.
        int instance = position;
        Objects.requireNonNull(adapter);
        // A null or empty value leaves the previous AppConfig value in place, so a video without
        // its own agent inherits the last one set.
        if (stream.getVideos().get(which).getUserAgent() != null && !stream.getVideos().get(which).getUserAgent().isEmpty()) {
            AppConfig.userAgent = stream.getVideos().get(which).getUserAgent();
        }
        if (stream.getVideos().get(which).getReferer() != null && !stream.getVideos().get(which).getReferer().isEmpty()) {
            AppConfig.referer = stream.getVideos().get(which).getReferer();
        }
        // Order matters here. A video with both embed and supportedHosts equal to 1 opens
        // EmbedActivity and never reaches the resolver.
        if (stream.getVideos().get(which).getEmbed() == 1) {
            Intent intent = new Intent(adapter.owner.context, EmbedActivity.class);
            intent.putExtra("link", stream.getVideos().get(which).getLink());
            adapter.owner.context.startActivity(intent);
        } else if (stream.getVideos().get(which).getSupportedHosts() == 1) {
            // A new holder replaces any previous one on the fragment each time a supported-host
            // video is chosen.
            adapter.owner.castSessionHolder = new CastSessionHolder(adapter.owner.context);
            if (adapter.owner.settingsManager.getSettings().getResolverToken() != null && !adapter.owner.settingsManager.getSettings().getResolverToken().isEmpty()) {
                DetailsFragment detailsFragment = adapter.owner;
                // The token goes into a static field, so it applies to the CastSessionHolder class
                // as a whole; an empty setting keeps whatever token was set earlier.
                CastSessionHolder.resolverToken = detailsFragment.settingsManager.getSettings().getResolverToken();
            }
            CastSessionHolder aCastSessionManager = adapter.owner.castSessionHolder;
            String str = AppConfig.resolverKey;

            Objects.requireNonNull(aCastSessionManager);
            // resolverKey is copied from AppConfig into the holder class's static field before the
            // lookup.
            CastSessionHolder.resolverKey = str;
            CastSessionHolder aCastSessionManager2 = adapter.owner.castSessionHolder;

            // The listener, carrying the adapter, stream and chosen index, is attached before
            // find() is called with the link.
            aCastSessionManager2.listener = new AdCompletionListener(adapter, stream, which);
            aCastSessionManager2.find(stream.getVideos().get(which).getLink());
        } else if (session != null && session.isConnected()) {
            adapter.startCasting(stream, session, stream.getVideos().get(which).getLink());
        } else if (adapter.owner.settingsManager.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(adapter.owner.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT, so the bottom-anchored window spans the full width and height.
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxplayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new VlcClickListener3(adapter, stream, which, dialog,0));
            mxplayer.setOnClickListener(new MxPlayerClickListener3(adapter, stream, which, dialog, 0));
            webCast.setOnClickListener(new WebCastClickListener(adapter, stream, which, dialog, 0));
            // The other three options receive only the chosen index, while the EasyPlex option
            // also gets instance.
            easyplex.setOnClickListener(new EasyPlexClickListener(adapter, stream, instance, which, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            androidx.appcompat.widget.DialogDisplay.show(dialog, 0, dialog.findViewById(R.id.bt_close), layoutParams);
        } else {
            adapter.startPlayer(stream, instance, stream.getVideos().get(which).getLink(), stream.getVideos().get(which));
        }
    }

    public StreamDialogClickListener(DetailsFragment.AdsItemOwner owner, ServerGroup streamList, CastSession castSession, int position) {
        this.owner = owner;
        this.streamList = streamList;
        this.castSession = castSession;
        this.position = position;
    }
}
