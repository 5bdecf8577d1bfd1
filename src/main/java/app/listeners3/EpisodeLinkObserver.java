/*
 * Receives the episode details response and starts playback along the first matching path, checked
 * in this order. First comes a server picker when quality selection is on, then EmbedActivity for
 * embed links, then the supported-hosts helper, then an active cast session, then a bottom sheet
 * of player choices when the external player option is on, and finally playEpisode. Every path
 * after the picker first copies the episode's header and user agent into AppConfig and records its
 * genre on the adapter. Errors show as a toast, and the other callbacks are empty. The row, its
 * adapter, and the adapter's context and settings are all reached through owner.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import org.jetbrains.annotations.NotNull;

import app.listeners2.DialogClickListener;
import app.listeners2.DialogDismissListener;
import app.ui.home.DialogActionListener;
import app.servers.ServerGroup;
import servers.ServerItem;
import app.response.HomeResponse;
import app.util.AppConfig;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.android.gms.cast.framework.CastContext;

public final class EpisodeLinkObserver
implements Observer {
    public final EpisodeListAdapter.EpisodeListViewHolder owner;
    // The same row, as the server picker's click listener names it.
    public final EpisodeListAdapter.EpisodeListViewHolder handler;
    public final LatestEpisodes episode;

    @Override
    public final void onNext(@NotNull Object o) {
        HomeResponse homeResponse = (HomeResponse) o;
        // Quality selection 1 returns here. The header, user agent and genre updates below run
        // only for other values, and StreamSelectListener takes over after the user picks.
        if (this.owner.owner.settingsManager.getSettings().getQualitySelection() == 1) {
            // let the user pick one of the episode's servers first
            String[] servers = new String[((ServerGroup) homeResponse.getEpisodes().get(0)).getVideos().size()];
            for (int n = 0; n < ((ServerGroup) homeResponse.getEpisodes().get(0)).getVideos().size(); ++n) {
                servers[n] = String.valueOf(((ServerItem) ((ServerGroup) homeResponse.getEpisodes().get(0)).getVideos().get(n)).getServer());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.context,
                    R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            LatestEpisodes latestEpisodes = this.episode;
            builder.setItems(servers, new StreamSelectListener(this, homeResponse, latestEpisodes));
            builder.show();
            return;
        }
        // A null or empty header or user agent leaves the AppConfig value untouched. These are
        // static fields, so they keep whatever was last set.
        if (this.episode.getHeader() != null && !this.episode.getHeader().isEmpty()) {
            AppConfig.header = this.episode.getHeader();
        }
        if (this.episode.getUserAgent() != null && !this.episode.getUserAgent().isEmpty()) {
            AppConfig.userAgent = this.episode.getUserAgent();
        }
        String link = this.episode.getLink();
        // Each genre overwrites currentGenre, so after the loop it holds the last genre's name.
        // With no genres it keeps its previous value.
        for (Genre genre : this.episode.getGenres()) {
            this.owner.owner.currentGenre = genre.getName();
        }
        // Embed links go straight to EmbedActivity with the raw link and skip casting and the
        // player choices.
        if (this.episode.getEmbed().equals("1")) {
            Intent intent = new Intent(this.owner.owner.context, EmbedActivity.class);
            intent.putExtra("link", link);
            this.owner.owner.context.startActivity(intent);
            return;
        }
        // Supported-hosts episodes play the first video of the response's first server group
        // rather than the episode's own link.
        if (this.episode.getSupportedHosts() == 1) {
            EpisodeListAdapter.EpisodeListViewHolder.playWithSupportedHosts(this.owner, this.episode,
                    ((ServerItem) ((ServerGroup) homeResponse.getEpisodes().get(0)).getVideos().get(0)).getLink());
            return;
        }
        // A connected cast session takes priority over the external-player option and receives the
        // episode's own link.
        Session session = CastContext.getSharedInstance(this.owner.owner.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            EpisodeListAdapter.EpisodeListViewHolder.castEpisode(this.owner, this.episode, this.episode.getLink());
            return;
        }
        // With the external player option at 1, a bottom sheet offers four players. Each button
        // listener gets this observer, the episode and the dialog, and its kind number selects the
        // branch that casts them back.
        if (this.owner.owner.settingsManager.getSettings().getExternalPlayer() == 1) {
            Dialog dialog = new Dialog(this.owner.owner.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is pinned to the bottom at
            // full width and height.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new OptionClickListener(this, this.episode, dialog, 0));
            mxPlayer.setOnClickListener(new DialogClickListener3(this, this.episode, dialog, 0));
            webCast.setOnClickListener(new DialogClickListener(this, this.episode, dialog, 2));
            easyplexPlayer.setOnClickListener(new DialogActionListener(this, this.episode, dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 5));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }
        // Reached only when no earlier condition applied; the episode's own link goes to
        // playEpisode.
        EpisodeListAdapter.EpisodeListViewHolder.playEpisode(this.owner, this.episode, this.episode.getLink());
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        // The throwable's text is shown as a short toast, and nothing is retried.
        Toast.makeText(this.owner.owner.context, throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    public EpisodeLinkObserver(EpisodeListAdapter.EpisodeListViewHolder adHost, LatestEpisodes latestEpisodes) {
        this.handler = adHost;
        this.owner = adHost;
        this.episode = latestEpisodes;
    }
}
