/*
 * Dialog click listener for choosing a stream, built in one of two modes by its constructors. Kind
 * 0 comes from an EpisodeQualityCallback with a list of QualityOption, and kind 1 from an
 * EpisodeLinkObserver with a HomeResponse; which is the clicked index into those options or into
 * the first episode's videos. Both modes route the same way: a connected cast session casts the
 * link; otherwise a stream selector of 1 opens a bottom sheet of player choices, and any other
 * value plays in the app. Kind 1 first records links and the genre, and it handles embed and
 * direct videos.
 */
package app.listeners3;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners2.DialogDismissListener2;
import app.listeners2.EasyPlexClickListener;
import app.response.HomeResponse;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import app.util.AppConfig;
import app.quality.QualityOption;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamSelectListener implements DialogInterface.OnClickListener {

    public final LatestEpisodes episodes;
    /**
     * These are kept as Object so both constructors can share them. onClick casts them back by
     * kind, so kind and contents must match.
     */
    public final Object owner;
    public final Object items;
    public final int kind;

    /**
     * Kind 0: items must be a list of QualityOption whose indexes match the dialog entries.
     */
    public StreamSelectListener(EpisodeQualityCallback owner, LatestEpisodes episodes, ArrayList items) {
        kind = 0;
        this.owner = owner;
        this.episodes = episodes;
        this.items = items;
    }

    /**
     * Kind 1: items holds the response whose first episode's videos list the dialog entries.
     */
    public StreamSelectListener(EpisodeLinkObserver owner, HomeResponse items, LatestEpisodes episodes) {
        kind = 1;
        this.owner = owner;
        this.items = items;
        this.episodes = episodes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ArrayList<QualityOption> plans = (ArrayList<QualityOption>) items;
                EpisodeQualityCallback item1 = (EpisodeQualityCallback) owner;
                LatestEpisodes item2 = episodes;
                // Here the adapter comes from item1.owner.screen, while kind 1 uses
                // item3.owner.outer. Both supply the context and streamSettingsProvider used
                // below.
                EpisodeListAdapter adapter = item1.owner.screen;
                // A missing session, or one that is not connected, keeps playback on the device. A
                // connected session casts the chosen URL instead.
                Session castSession = CastContext.getSharedInstance(adapter.context).getSessionManager().getCurrentCastSession();
                if (castSession == null || !castSession.isConnected()) {
                    // A selector of 1 shows the player-choice sheet; any other value plays
                    // plans.get(which).url directly.
                    if (adapter.streamSettingsProvider.getSettings().getStreamSelector() == 1) {
                        android.app.Dialog dialog1 = new android.app.Dialog(adapter.context);
                        WindowManager.LayoutParams sizer = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                DialogSetup.prepare(dialog1, 1, R.layout.dialog_bottom_stream, false));
                        sizer.copyFrom(dialog1.getWindow().getAttributes());
                        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet hangs from the
                        // bottom edge at full width.
                        sizer.gravity = 80;
                        sizer.width = -1;
                        sizer.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog1.findViewById(R.id.vlc);
                        LinearLayout mxplayer = dialog1.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = dialog1.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog1.findViewById(R.id.webCast);
                        // Each player row gets a listener built from the same callback, options,
                        // index, episode and dialog, with a kind argument for this mode. The kind
                        // 1 branch passes 1, and 2 for the EasyPlex row, in their place.
                        vlc.setOnClickListener(new DialogActionClickListener(item1, plans, which, item2, dialog1, 0));
                        mxplayer.setOnClickListener(new MenuActionListener(item1, plans, which, item2, dialog1, 0));
                        webCast.setOnClickListener(new DialogItemClickListener(item1, plans, which, item2, dialog1, 0));
                        easyplexPlayer.setOnClickListener(new EasyPlexClickListener(item1, item2, plans, which, dialog1, 1));
                        dialog1.show();
                        dialog1.getWindow().setAttributes(sizer);
                        View close = dialog1.findViewById(R.id.bt_close);
                        close.setOnClickListener(new DialogDismissListener2(dialog1, 6));
                        dialog1.show();
                        dialog1.getWindow().setAttributes(sizer);
                    } else {
                        EpisodeAdapter.AdHost.playStream(item1.owner, item2, plans.get(which).url);
                    }
                } else {
                    EpisodeAdapter.AdHost.castStream(item1.owner, item2, plans.get(which).url);
                }
                break;
            default:
                HomeResponse movieItem = (HomeResponse) items;
                EpisodeLinkObserver item3 = (EpisodeLinkObserver) owner;
                LatestEpisodes episodes1 = episodes;
                EpisodeListAdapter adapter1 = item3.owner.outer;
                // The video at which, taken from the first episode, is read repeatedly.
                // AppConfig's server and download URLs are overwritten only by non-empty links, so
                // an empty link keeps the previous global value.
                if (movieItem.getEpisodes().get(0).getVideos().get(which).getLink() != null && !movieItem.getEpisodes().get(0).getVideos().get(which).getLink().isEmpty()) {
                    AppConfig.serverUrl = movieItem.getEpisodes().get(0).getVideos().get(which).getLink();
                }
                if (movieItem.getEpisodes().get(0).getVideos().get(which).getDownloadLink() != null && !movieItem.getEpisodes().get(0).getVideos().get(which).getDownloadLink().isEmpty()) {
                    AppConfig.downloadUrl = movieItem.getEpisodes().get(0).getVideos().get(which).getDownloadLink();
                }
                // The loop leaves genreName set to the last genre in the list; an empty list
                // leaves it unchanged.
                Iterator<Genre> genreIterator = episodes1.getGenres().iterator();
                while (genreIterator.hasNext()) {
                    adapter1.genreName = genreIterator.next().getName();
                }
                int isEmbed = movieItem.getEpisodes().get(0).getVideos().get(which).getEmbed();
                // Embed videos open EmbedActivity with the raw link and skip the cast and selector
                // checks. Direct videos (isDirect 1) go to playDirect, also without the cast
                // check.
                if (isEmbed == 1) {
                    Intent intent = new Intent(adapter1.context, EmbedActivity.class);
                    String link = movieItem.getEpisodes().get(0).getVideos().get(which).getLink();
                    intent.putExtra("link", link);
                    adapter1.context.startActivity(intent);
                } else {
                    if (movieItem.getEpisodes().get(0).getVideos().get(which).getIsDirect() == 1) {
                        EpisodeAdapter.AdHost.playDirect(item3.owner, episodes1, movieItem.getEpisodes().get(0).getVideos().get(which).getLink());
                    } else {
                        // Non-direct videos follow the same cast and selector rules as kind 0,
                        // using the video link instead of a quality URL.
                        Session castSession1 = CastContext.getSharedInstance(adapter1.context).getSessionManager().getCurrentCastSession();
                        if (castSession1 == null || !castSession1.isConnected()) {
                            if (adapter1.streamSettingsProvider.getSettings().getStreamSelector() == 1) {
                                android.app.Dialog dialog1 = new android.app.Dialog(adapter1.context);
                                WindowManager.LayoutParams sizer = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                        DialogSetup.prepare(dialog1, 1, R.layout.dialog_bottom_stream, false));
                                sizer.copyFrom(dialog1.getWindow().getAttributes());
                                sizer.gravity = 80;
                                sizer.width = -1;
                                sizer.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                LinearLayout vlc = dialog1.findViewById(R.id.vlc);
                                LinearLayout mxplayer = dialog1.findViewById(R.id.mxPlayer);
                                LinearLayout easyplexPlayer = dialog1.findViewById(R.id.easyplexPlayer);
                                LinearLayout webCast = dialog1.findViewById(R.id.webCast);

                                vlc.setOnClickListener(new DialogActionClickListener(item3, movieItem, which, episodes1, dialog1, 1));
                                mxplayer.setOnClickListener(new MenuActionListener(item3, movieItem, which, episodes1, dialog1, 1));
                                webCast.setOnClickListener(new DialogItemClickListener(item3, movieItem, which, episodes1, dialog1, 1));
                                easyplexPlayer.setOnClickListener(new EasyPlexClickListener(item3, episodes1, movieItem, which, dialog1, 2));
                                dialog1.show();
                                dialog1.getWindow().setAttributes(sizer);
                                View close = dialog1.findViewById(R.id.bt_close);
                                close.setOnClickListener(new DialogDismissListener2(dialog1, 7));
                                dialog1.show();
                                dialog1.getWindow().setAttributes(sizer);
                            } else {
                                EpisodeAdapter.AdHost.playStream(item3.owner, episodes1, movieItem.getEpisodes().get(0).getVideos().get(which).getLink());
                            }
                        } else {
                            EpisodeAdapter.AdHost.castStream(item3.owner, episodes1, movieItem.getEpisodes().get(0).getVideos().get(which).getLink());
                        }
                    }
                }

                break;
        }
    }
}
