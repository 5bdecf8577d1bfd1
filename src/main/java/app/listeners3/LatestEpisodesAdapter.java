package app.listeners3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.util.ViewUtils;
import cast.CastSessionHolder;

/**
 * The home screen's latest-episodes row (EpisodeAdapter.EpisodeViewHolder) as the server picker
 * and link callbacks name it: {@code LatestEpisodesAdapter.AdsHost} and
 * {@code LatestEpisodesAdapter.ViewHolder}. EpisodeAdapter's row holder extends them, so every cast
 * to these names reaches that row.
 */
public final class LatestEpisodesAdapter {

    private LatestEpisodesAdapter() {
    }

    /** One latest-episode row; adapter / host / outer is its list (context, settings, genre). */
    // outer is held by home.EpisodeAdapter.EpisodeViewHolder, the row as ClickActionListener#4 names it.
    public abstract static class AdsHost extends home.EpisodeAdapter.EpisodeViewHolder {
        public final EpisodeAdapter adapter;
        public final EpisodeAdapter host;
        public final EpisodeAdapter owner;
        // The list once more, as the player chooser's options (PlayerOptionClickListener) read it.

        protected AdsHost(View itemView, EpisodeAdapter adapter) {
            super(itemView, adapter);
            this.adapter = adapter;
            this.owner = adapter;
            this.host = adapter;
        }

        /** Plays a link of the episode: embed screen, cast device or the app's player. */
        public abstract void startStream(LatestEpisodes episode, String link, int position);

        // The same start under the names of the player-chooser rows.
        public void startPlayer(LatestEpisodes episode, String link, int position) {
            startStream(episode, link, position);
        }

        public void startEpisode(LatestEpisodes episode, String link, int position) {
            startStream(episode, link, position);
        }

        public void startPlayback(LatestEpisodes episode, String link, int position) {
            startStream(episode, link, position);
        }

        /** Casts a link of the episode to the connected device. */
        public static void castEpisode(AdsHost owner, LatestEpisodes episode, CastSession session, String link) {
            ViewUtils.castEpisode(owner.adapter.context, link, episode, owner.adapter.settingsManager);
        }
    }

    /** The same row, as the server picker's click listener (ItemClickListener mode 0) names it. */
    public abstract static class ViewHolder extends AdsHost {

        protected ViewHolder(View itemView, EpisodeAdapter adapter) {
            super(itemView, adapter);
        }

        /** Opens an embedded server's page in the embed screen. */
        public static void startEmbed(ViewHolder parent, String link) {
            Intent intent = new Intent(parent.host.context, EmbedActivity.class);
            intent.putExtra("link", link);
            parent.host.context.startActivity(intent);
        }

        /**
         * Resolves a link of a supported host into its stream addresses: one is cast or played at
         * once, several are offered in a quality picker first.
         */
        public static void startCastLink(ViewHolder parent, LatestEpisodes episode, String link) {
            Context context = parent.host.context;
            CastSessionHolder resolver = new CastSessionHolder(context);
            resolver.listener = new CastSessionHolder.QualityListener() {
                @Override
                public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
                    if (!multipleQualities) {
                        playResolved(parent, episode, options.get(0).url);
                        return;
                    }
                    QualityPicker.show(context, options, (dialog, which) -> playResolved(parent, episode, options.get(which).url));
                }

                @Override
                public void onError() {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            resolver.resolve(link);
        }

        /** Casts a link of the episode to the connected device. */
        public static void startCast(ViewHolder parent, LatestEpisodes episode, CastSession session, String link) {
            castEpisode(parent, episode, session, link);
        }

        /** Plays a link of the episode in the app's player. */
        public static void startPlayer(ViewHolder parent, LatestEpisodes episode, int position, String link) {
            ViewUtils.playLatestEpisode(parent.host.context, link, episode, parent.host.settingsManager);
        }

        private static void playResolved(ViewHolder parent, LatestEpisodes episode, String url) {
            CastSession session = CastContext.getSharedInstance(parent.host.context).getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                startCast(parent, episode, session, url);
            } else {
                startPlayer(parent, episode, 0, url);
            }
        }

        /** The row while its episode's servers are offered in the picker. */
        public static final class AdsHostHolder {
            public final ViewHolder parent;

            public AdsHostHolder(ViewHolder parent) {
                this.parent = parent;
            }
        }
    }
}
