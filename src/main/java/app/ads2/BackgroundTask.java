/*
 * Runs deferred work chosen by kind, with three untyped arguments; only kind 0 does anything. Kind
 * 0 takes a downloaded subtitle for an episode row and points the row adapter's subtitleUrl at the
 * local file for that format. It then builds a PlaybackRequest from the player's current
 * PlayerInfo. Playback restarts with the request the host holds, the source is prepared, and the
 * subtitle link is set. Both branches keep that same order of play, then prepareSource, then
 * setSubtitle.
 */
package app.ads2;

import android.net.Uri;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.playback.PlaybackRequest;
import app.player.PlayerInfo;
import app.util.ViewUtils;

import java.util.Objects;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the switch case in run; any value other than 0 makes run return without doing
     * anything.
     */
    public final int kind;
    /**
     * The three arguments are cast per kind inside run, so a value of the wrong type fails with
     * ClassCastException only when the task runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The kind comes last, after the three payload values; nothing is checked or cast until run.
     */
    public BackgroundTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // arg1 is the holder, arg2 the subtitle format and arg3 the subtitle link (the
                // downloaded file).
                final String type = (String) this.arg2;
                final String link = (String) this.arg3;
                // type and link were cast first, and those casts accept null; a null holder throws
                // NullPointerException here, before any state changes.
                EpisodeAdapter2.Holder holder = (EpisodeAdapter2.Holder) (Objects.requireNonNull(this.arg1));

                // The format picks the extension of a fixed local file named 1. "ass" gives 1.ass
                // and "vtt" gives 1.vtt. Null, empty or any other value, such as "srt", gives
                // 1.srt. equals is case-sensitive, so "VTT" also ends up as 1.srt.
                if (type != null && !type.isEmpty() && type.equals("ass")) {
                    holder.adapter.subtitleUrl = "file:///storage/emulated/0/Android/data/" + holder.adapter.host.getPackageName() + "/files/data/" + "1.ass";
                } else if (type != null && !type.isEmpty() && type.equals("vtt")) {
                    holder.adapter.subtitleUrl = "file:///storage/emulated/0/Android/data/" + holder.adapter.host.getPackageName() + "/files/data/" + "1.vtt";
                } else {
                    holder.adapter.subtitleUrl = "file:///storage/emulated/0/Android/data/" + holder.adapter.host.getPackageName() + "/files/data/" + "1.srt";
                }
                // Source type "0" with a non-null format takes the first branch. A null format
                // always takes the else branch, even for type "0". A null source type throws
                // NullPointerException on equals before either branch runs.
                if (((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSourceType().equals("0") && type != null) {

                    // This branch passes the downloaded link where the else branch passes the
                    // slug, and leaves the season, quality, release, country and language slots
                    // null. The size slot holds the value ViewUtils.getFileSize returns for the
                    // subtitleUrl chosen just above, converted to a string.
                    holder.adapter.request = PlaybackRequest.create(
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getTitle(),
                            link,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getOriginalTitle(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSourceType(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getPoster(),
                            String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getEpisodeNumber()),
                            String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getDuration()),
                            String.valueOf(ViewUtils.getFileSize(holder.adapter.host, Uri.parse(holder.adapter.subtitleUrl))),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getOverview(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).subtitleTrack.getValue(),
                            type,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getGenre(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getRating(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).audioTrack.getValue(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).videoTrack.getValue(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getTrailer(),
                            null,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).languageTrack.getValue(), ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getRuntime(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSubtitleLabel(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).qualityTrack.getValue()
                    );
                    // What plays goes on with the subtitle: the request playing keeps its media, link and title.
                    holder.adapter.request = holder.adapter.host.playbackRequest;
                    ((EasyPlexMainPlayer) holder.adapter.host).play(holder.adapter.request);
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).prepareSource();
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).setSubtitle(link);


                } else {
                    // Integer.parseInt on the season number throws NumberFormatException for a
                    // null or non-numeric season such as "S1". This branch therefore needs a
                    // numeric season such as "2". The format type is passed beside the current
                    // subtitle track value, as in the first branch.
                    holder.adapter.request = PlaybackRequest.create(
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getTitle(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSlug(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getOriginalTitle(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSourceType(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getPoster(),
                            String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getEpisodeNumber()),
                            String.valueOf(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getDuration()),
                            String.valueOf(ViewUtils.getFileSize(holder.adapter.host, Uri.parse(holder.adapter.subtitleUrl))),
                            Integer.parseInt(((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSeasonNumber()),
                            null,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getQuality(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getReleaseDate(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getCountry(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getReleaseDate(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).captionTrack.getValue(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getQuality(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getOverview(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).subtitleTrack.getValue(),
                            type,
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getGenre(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getRating(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).audioTrack.getValue(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).videoTrack.getValue(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getTrailer(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getLanguage(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).languageTrack.getValue(), ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getRuntime(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).getSubtitleLabel(),
                            ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).qualityTrack.getValue()
                    );
                    // What plays goes on with the subtitle: the request playing keeps its media, link and title.
                    holder.adapter.request = holder.adapter.host.playbackRequest;
                    ((EasyPlexMainPlayer) holder.adapter.host).play(holder.adapter.request);
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).prepareSource();
                    ((PlayerInfo) ((EasyPlexMainPlayer) holder.adapter.host).getPlayerInfo()).setSubtitle(link);

                }
            }
            // An exception in any earlier step, such as a failed season parse, leaves subtitleUrl
            // already updated but playback and the subtitle untouched.
            break;

        }
    }
}
