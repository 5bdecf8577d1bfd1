/*
 * Handles a tap on an item of a choice dialog, where which is the chosen index, and routes it to
 * playback in one of four ways picked by mode. Mode 0 starts a latest-episode video. Modes 1 and 2
 * build a PlaybackRequest for a chosen quality and hand it to the player. Any other mode plays a
 * server group's video by embed, link resolution, casting or a player-choice sheet. Modes 0 and
 * default also write the chosen video's header and user agent into static AppConfig fields. The
 * Object fields are cast back according to mode, so callers must pair each mode with the matching
 * objects.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import app.player.PlayerInfo;
import cast.CastSessionHolder;
import app.listeners.ExtractorCallback;
import app.listeners.PlayLinkClickListener;
import app.listeners.ServerListAdapter;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.ItemActionListener;
import app.listeners2.MediaActionClickListener;
import app.listeners2.PlayerLaunchListener;
import app.playback.PlaybackRequest;
import app.player.QualitySelectionListener;
import app.ads2.QualityPickListener;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.AppConfig;
import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    /**
     * 0, 1 and 2 select their own branch; every other value falls into the server-group branch.
     */
    public final int mode;
    public final Object owner;
    public final Object media;
    public final Object list;
    public final int position;

    /**
     * Both constructors fill the same five fields and differ only in argument order and declared
     * types.
     */
    public ItemClickListener(Object owner, Media media, int position, ArrayList list, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.list = list;
    }

    public ItemClickListener(Object owner, Object media, Object list, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.media = media;
        this.list = list;
        this.position = position;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0 -> {
                // Mode 0 expects the latest-episode ads holder as owner, the streaming response as
                // media and the episode as list.
                LatestEpisodesAdapter.ViewHolder.AdsHostHolder host = (LatestEpisodesAdapter.ViewHolder.AdsHostHolder) this.owner;
                HomeResponse streamingData = (HomeResponse) this.media;
                LatestEpisodes episodes = (LatestEpisodes) this.list;
                int position = this.position;

                // Only the first episode's videos are consulted, and which indexes into them; a
                // which past their size throws IndexOutOfBoundsException. A null or empty header
                // leaves the previous AppConfig.header in place.
                if (streamingData.getEpisodes().get(0).getVideos().get(which).getHeader() != null && !streamingData.getEpisodes().get(0).getVideos().get(which).getHeader().isEmpty()) {
                    AppConfig.header = streamingData.getEpisodes().get(0).getVideos().get(which).getHeader();
                }


                // The same rule applies to the user agent: an empty value does not clear a user
                // agent set by an earlier click.
                if (streamingData.getEpisodes().get(0).getVideos().get(which).getUserAgent() != null && !streamingData.getEpisodes().get(0).getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = streamingData.getEpisodes().get(0).getVideos().get(which).getUserAgent();
                }


                // Each genre overwrites mediaGenre, so the last genre wins; with no genres the
                // earlier value remains.
                for (Genre genre : episodes.getGenres()) {
                    host.parent.host.mediaGenre = genre.getName();
                }
                // Embed takes precedence over resolvable, which takes precedence over casting; a
                // video flagged both embed and resolvable goes to the embed screen.
                if (streamingData.getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    LatestEpisodesAdapter.ViewHolder.startEmbed(host.parent, streamingData.getEpisodes().get(0).getVideos().get(which).getLink());
                } else if (streamingData.getEpisodes().get(0).getVideos().get(which).getResolvable() == 1) {
                    LatestEpisodesAdapter.ViewHolder.startCastLink(host.parent, episodes, streamingData.getEpisodes().get(0).getVideos().get(which).getLink());
                } else {
                    // The cast session is read at click time. Only a connected session sends the
                    // link to the cast device; otherwise the local player starts with the episode
                    // position.
                    CastSession mCastSession = CastContext.getSharedInstance(host.parent.host.context).getSessionManager().getCurrentCastSession();
                    if (mCastSession != null && mCastSession.isConnected()) {
                        LatestEpisodesAdapter.ViewHolder.startCast(host.parent, episodes, mCastSession, streamingData.getEpisodes().get(0).getVideos().get(which).getLink());
                    } else {
                        LatestEpisodesAdapter.ViewHolder.startPlayer(host.parent, episodes, position, streamingData.getEpisodes().get(0).getVideos().get(which).getLink());
                    }

                }
            }

            case 1 -> {
                // Mode 1 expects a QualitySelectionListener owner, a Media, the index of the
                // movie's video and the list of declared qualities.
                QualitySelectionListener sl = (QualitySelectionListener) this.owner;
                Media movieItem = (Media) this.media;
                int intentMoviePosition = this.position;
                ArrayList<QualityOption> declaredQualities = (ArrayList<QualityOption>) this.list;
                // Both id arguments are the movie id as a String. Server, stream type and DRM data
                // come from the video at intentMoviePosition, and only the url comes from the
                // quality picked by which. Intro start and end are taken from the player's current
                // PlayerInfo.
                sl.player.playbackRequest = PlaybackRequest.create(String.valueOf(movieItem.getId()), String.valueOf(movieItem.getId()), movieItem.getVideos().get(intentMoviePosition).getServer(), "0", movieItem.getTitle(),
                        declaredQualities.get(which).url, movieItem.getBackdropPath(),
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
                        movieItem.getVideos().get(intentMoviePosition).getStreamType(),
                        null, movieItem.getExternalId(), movieItem.getPosterPath(), sl.player.getPlayerInfo().getIntroStart(),
                        sl.player.getPlayerInfo().getIntroEnd(),
                        sl.player.mediaGenre,
                        null,
                        movieItem.getVoteAverage(),
                        movieItem.getVideos().get(intentMoviePosition).getDrmUuid(),
                        movieItem.getVideos().get(intentMoviePosition).getDrmLicenseUri(), movieItem.getVideos().get(intentMoviePosition).getDrm());

                sl.player.playMedia(sl.player.playbackRequest);
            }
            case 2 -> {
                // Mode 2 expects a QualityPickListener owner and otherwise the same media, index
                // and quality list as mode 1.
                QualityPickListener sl = (QualityPickListener) this.owner;
                Media movieItem = (Media) this.media;
                int intentMoviePosition = this.position;
                ArrayList<QualityOption> declaredQualities = (ArrayList<QualityOption>) this.list;
                // This request differs from mode 1's in its arguments: the id goes in unconverted,
                // null is passed as the second argument, and the movie's anime, premium and
                // subtitle flags are included. The owner's context is then cast to
                // EasyPlexMainPlayer to play it, so this mode only works when that context is that
                // activity; otherwise the cast throws ClassCastException.
                sl.owner.playbackRequest = PlaybackRequest.create(movieItem.getId(), null, movieItem.getVideos().get(intentMoviePosition).getServer(),
                        "0", movieItem.getTitle(),
                        declaredQualities.get(which).url,
                        movieItem.getBackdropPath(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        movieItem.getIsAnime(),
                        movieItem.getVideos().get(intentMoviePosition).getStreamType(),
                        null,
                        movieItem.getExternalId(),
                        movieItem.getPosterPath(),
                        movieItem.getPremium(),
                        movieItem.getEnableSubtitles(),
                        sl.owner.mediaGenre,
                        null,
                        movieItem.getVoteAverage(),
                        movieItem.getVideos().get(intentMoviePosition).getDrmUuid(),
                        movieItem.getVideos().get(intentMoviePosition).getDrmLicenseUri(), movieItem.getVideos().get(intentMoviePosition).getDrm());
                ((EasyPlexMainPlayer) (sl.owner.context)).playMedia(sl.owner.playbackRequest);
            }
            default -> {
                // The default mode expects the server-list cast menu owner, a ServerGroup as media
                // and, as list, the CastSession captured when the listener was built; that session
                // may be null.
                ServerListAdapter.CastMenuOwner chosenServer = (ServerListAdapter.CastMenuOwner) this.owner;
                ServerGroup groups = (ServerGroup) this.media;
                CastSession mCastSession = (CastSession) this.list;
                int position = this.position;
                int selectedMode = ServerListAdapter.CastMenuOwner.selectedMode;

                // Header and user agent follow the same rule as in mode 0: only non-empty values
                // replace the AppConfig ones.
                if (groups.getVideos().get(which).getHeader() != null && !groups.getVideos().get(which).getHeader().isEmpty()) {
                    AppConfig.header = groups.getVideos().get(which).getHeader();
                }


                if (groups.getVideos().get(which).getUserAgent() != null && !groups.getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConfig.userAgent = groups.getVideos().get(which).getUserAgent();
                }


                // Embedded videos open EmbedActivity with the raw link under the "link" extra,
                // skipping resolution and casting.
                if (groups.getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(chosenServer.host.context, EmbedActivity.class);
                    intent.putExtra("link", groups.getVideos().get(which).getLink());
                    chosenServer.host.context.startActivity(intent);
                } else if (groups.getVideos().get(which).getResolvable() == 1) {

                    // Unlike the captured mCastSession, this path reads the current session at
                    // click time and hands it to ExtractorCallback together with the group and the
                    // chosen index.
                    CastSession session = CastContext.getSharedInstance(chosenServer.host.context).getSessionManager().getCurrentCastSession();
                    // A fresh holder replaces any earlier one on the host on each click, so the
                    // host keeps a reference only to the most recent resolution.
                    chosenServer.host.sessionHolder = new CastSessionHolder(chosenServer.host.context);
                    // The extractor config from settings is copied only when non-empty; otherwise
                    // customConfig keeps whatever the new holder starts with.
                    if (chosenServer.host.settingsManager.getSettings().getExtractorConfig() != null &&
                            !chosenServer.host.settingsManager.getSettings().getExtractorConfig().isEmpty()) {
                        chosenServer.host.sessionHolder.customConfig = chosenServer.host.settingsManager.getSettings().getExtractorConfig();
                    }
                    chosenServer.host.sessionHolder.config = AppConfig.extractorConfig;

                    chosenServer.host.sessionHolder.callback = new ExtractorCallback(chosenServer, groups,
                            which, session);
                    // start runs last, after config and callback are set on the holder, with the
                    // link of the chosen video.
                    chosenServer.host.sessionHolder.start(groups.getVideos().get(which).getLink());
                } else if (mCastSession != null && mCastSession.isConnected()) {
                    // A session captured at construction time that is still connected receives the
                    // link through the owner's castTo.
                    chosenServer.castTo(groups, mCastSession, groups.getVideos().get(which).getLink());
                } else {

                    // A setting of 1 lets the user pick a player from a bottom sheet; any other
                    // value goes straight to the owner's link menu.
                    if (chosenServer.host.settingsManager.getSettings().getShowPlayerDialog() == 1) {

                        final Dialog mBottomSheetDialog = new Dialog(chosenServer.host.context);
                        WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                                DialogSetup.prepare(mBottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
                        // copyFrom takes the window's current attributes into these params;
                        // gravity and size are then set to bottom and match-parent.
                        layoutParams.copyFrom(mBottomSheetDialog.getWindow().getAttributes());
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                        LinearLayout mVLC = mBottomSheetDialog.findViewById(R.id.vlc);
                        LinearLayout mMXPlayer = mBottomSheetDialog.findViewById(R.id.mxPlayer);
                        LinearLayout mEasyplexPlayer = mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout mEasyplexPlayer2 = mBottomSheetDialog.findViewById(R.id.webCast);

                        // Each row gets a listener bound to the same owner, group, chosen index
                        // and dialog; the trailing numbers select a kind inside those listener
                        // classes. Only the easyplexPlayer row's listener also receives position.
                        mVLC.setOnClickListener(new PlayerLaunchListener(chosenServer, groups, which, mBottomSheetDialog, 4));
                        mMXPlayer.setOnClickListener(new MediaActionClickListener(chosenServer, groups, which, mBottomSheetDialog, 2));
                        mEasyplexPlayer2.setOnClickListener(new ItemActionListener(chosenServer, groups, which, mBottomSheetDialog, 2));
                        mEasyplexPlayer.setOnClickListener(new PlayLinkClickListener(chosenServer, groups, position, which, mBottomSheetDialog));
                        mBottomSheetDialog.show();
                        // setAttributes follows show, applying the bottom, full-size params to the
                        // shown window.
                        mBottomSheetDialog.getWindow().setAttributes(layoutParams);


                        // The close button gets a dismiss listener of kind 14 bound to this
                        // dialog.
                        mBottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(mBottomSheetDialog, 14));
                        mBottomSheetDialog.show();
                        mBottomSheetDialog.getWindow().setAttributes(layoutParams);


                    } else {
                        // Without the sheet, the owner's link menu receives the group, position,
                        // link and the chosen video itself.
                        chosenServer.showLinkMenu(groups, position, groups.getVideos().get(which).getLink(), groups.getVideos().get(which));
                    }

                }
            }
        }
    }
}
