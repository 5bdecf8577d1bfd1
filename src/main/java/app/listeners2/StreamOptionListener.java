/*
 * Turns a pick from a stream-choice list dialog into playback. Kind 0 (anime episodes) resolves an
 * embedded link through a new CastSessionHolder, offers a bottom sheet of external players, or
 * streams directly. Kind 1 (trailers) launches EasyPlexMainPlayer with the chosen quality and
 * closes the trailer screen. The default branch (episodes) offers the player sheet with an extra
 * web-cast row or starts the stream at once. The external-player sheet appears only when the
 * settings' external player option equals 1.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cast.CastSessionHolder;
import app.episodes.EpisodeLinkListener;
import app.episodes.EpisodeStreamClickListener;
import app.episodes.EpisodesAdapter;
import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.playback.PlaybackRequest;
import app.response.HomeResponse;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles a choice from a list dialog. `which` is the index of the chosen entry, and kind decides how
 * first to fourth are cast.
 */
public final class StreamOptionListener implements DialogInterface.OnClickListener {
    /**
     * 0 and 1 select their own branches; any other value, including the 2 set by the four-argument
     * constructor, runs the default branch.
     */
    public final int kind;
    /**
     * Per kind the four objects hold: for 0, handler, response, history and media; for 1, trailer
     * listener, title, option list and extra string; for the default, link listener, response,
     * history and option list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StreamOptionListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                AnimeDetailsActivity.EpisodeStreamHandler handler = (AnimeDetailsActivity.EpisodeStreamHandler) this.first;
                HomeResponse homeResponse = (HomeResponse) this.second;
                History history = (History) this.third;
                Media media = (Media) this.fourth;
                Objects.requireNonNull(handler);
                // Only the video at index which in the first episode is inspected; an embed value
                // of 1 sends its link through CastSessionHolder.resolve, and an
                // AnimeDetailsAdapter receives the outcome.
                if (homeResponse.getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    // A fresh holder replaces any earlier one on the activity, and its listener is
                    // set before resolve is called.
                    handler.outer.castSessionHolder = new CastSessionHolder(handler.outer);
                    handler.outer.castSessionHolder.listener = new AnimeDetailsAdapter(handler, history, homeResponse, media);
                    handler.outer.castSessionHolder.resolve(homeResponse.getEpisodes().get(0).getVideos().get(which).getLink());
                } else if (handler.outer.settingsManager.getSettings().getExternalPlayerOption() == 1) {
                    Dialog dialog = new Dialog(handler.outer);
                    // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView;
                    // the transparent ColorDrawable(0) lets the layout's own background show.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // Gravity.BOTTOM, MATCH_PARENT in both directions
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    // Each player row gets its own listener carrying the handler, response, chosen
                    // index and this dialog, so the choice made here carries forward; the easyplex
                    // row gets history and media instead of the index.
                    linearLayout.setOnClickListener(new PlayerLaunchListener(handler, homeResponse, which, dialog, 0));
                    linearLayout2.setOnClickListener(new MediaActionClickListener(handler, homeResponse, which, dialog, 0));
                    linearLayout3.setOnClickListener(new MultiActionClickListener(handler, history, homeResponse, media, dialog, 0));
                    dialog.show();
                    // The layout parameters are applied after show(), once the window is
                    // displayed; the show-and-apply pair is then repeated below.
                    dialog.getWindow().setAttributes(layoutParams);
                    // Because setCancelable(false) stops back presses and outside taps from
                    // closing the sheet, bt_close is the way to close it.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // With no embed and no external-player option, streaming starts right away
                    // with history, response and media.
                    AnimeDetailsActivity.startStreaming(handler.outer, history, homeResponse, media);
                }
                return;
            }
            case 1: {
                TrailerPreviewActivity.TrailerLinkListener trailerLinkListener = (TrailerPreviewActivity.TrailerLinkListener) this.first;
                String title = (String) this.second;
                ArrayList options = (ArrayList) this.third;
                String extra = (String) this.fourth;
                Objects.requireNonNull(trailerLinkListener);
                Intent intent = new Intent(trailerLinkListener.outer, EasyPlexMainPlayer.class);
                // The chosen QualityOption's url becomes the playback link, so which must be a
                // valid index into options.
                intent.putExtra("easyplex_media_key",
                        PlaybackRequest.create("4", null, null, "trailer", title, ((QualityOption) options.get(which)).url, extra, null, null, null, null,
                        null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0F, null, null,
                        0));
                trailerLinkListener.outer.startActivity(intent);
                // Finishing after startActivity removes the trailer screen, so leaving the player
                // does not return to it.
                trailerLinkListener.outer.finish();
                return;
            }
            default: {
                EpisodeLinkListener episodeLinkListener = (EpisodeLinkListener) this.first;
                ArrayList options = (ArrayList) this.fourth;
                HomeResponse homeResponse = (HomeResponse) this.second;
                History history = (History) this.third;
                // Same chooser as case 0, plus a webCast entry. options holds LinkOption entries
                // indexed by `which`.
                if (episodeLinkListener.callback.outer.outer.settingsManager.getSettings().getExternalPlayerOption() == 1) {
                    Dialog dialog = new Dialog(episodeLinkListener.callback.outer.outer.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // Gravity.BOTTOM, MATCH_PARENT in both directions
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Four rows are wired here: vlc, mxPlayer and webCast get listeners of kinds
                    // 7, 11 and 10 carrying the options, index and response, while easyplex gets
                    // an EpisodeStreamClickListener that also carries history.
                    linearLayout.setOnClickListener(new LinkItemClickListener(episodeLinkListener, options, which, homeResponse, dialog, 7));
                    linearLayout2.setOnClickListener(new LinkOptionClickListener(episodeLinkListener, options, which, homeResponse, dialog, 11));
                    linearLayout4.setOnClickListener(new LinkActionClickListener(episodeLinkListener, options, which, homeResponse, dialog, 10));
                    linearLayout3.setOnClickListener(new EpisodeStreamClickListener(episodeLinkListener, homeResponse, history, options, which, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 19));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // The option at which is cast to QualityOption, and its url is streamed
                    // through the episode view holder with a fixed 0 argument.
                    EpisodesAdapter.EpisodeViewHolder.startStream(episodeLinkListener.callback.outer, homeResponse, history, 0, ((QualityOption) options.get(which)).url);
                }
                return;
            }
        }
    }

    /**
     * Sets kind 2, which routes clicks to the default branch; the arguments arrive in the order
     * first, fourth, second, third.
     */
    public StreamOptionListener(EpisodeLinkListener first, ArrayList fourth, HomeResponse second, History third) {
        this.kind = 2;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }
}
