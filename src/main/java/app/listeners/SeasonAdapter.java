package app.listeners;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.comments.CommentsAdapter;
import app.databinding.RowSerieEpisodeBinding;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;
import settings.AppContext;

/**
 * The episode list of a season on the series details screen, under the name its row satellites
 * use (SerieSelectionListener builds one per season). It is the DownloadTask list with the row
 * holders those satellites take: ViewHolder (a row with its resolver callbacks) and AdRequest2 (a
 * row with its unlock ads), and with what the rows' menu and ads keep on the list.
 */
public class SeasonAdapter extends DownloadTask {
    /** The season's name, shown in the mini-player and report titles. */
    public final String seasonNumber;
    /** The series' title, shown in the report title. */
    public final String serieName;
    /** The AppLovin rewarded ad of the last unlock; made when the user picks it. */
    public MaxRewardedAd maxRewardedAd;
    /** The Appnext rewarded video, loaded with the list when a placement is configured. */
    public RewardedVideo appnextRewardedVideo;
    /** The list of the last comments dialog opened from a row's menu. */
    public CommentsAdapter commentsController;

    public SeasonAdapter(String serieId, String seasonId, String seasonName, String seasonPoster,
            SharedPreferences preferences, AppStatus tokenManager, AppContext settingsManager,
            CompositeState repository, String title, String backdrop, AuthManager authManager,
            SerieDetailsActivity context, String poster, String mediaKey, String serieTitle,
            Object playbackOptions) {
        super(serieId, seasonId, seasonName, seasonPoster, preferences, tokenManager, settingsManager, repository,
                title, backdrop, authManager, context, poster, mediaKey, serieTitle, playbackOptions);
        this.seasonNumber = seasonName;
        this.serieName = serieTitle;
        String placement = settingsManager.getSettings().getAppnextPlacementId();
        if (placement != null && !placement.isEmpty()) {
            appnextRewardedVideo = new RewardedVideo(context, placement);
            appnextRewardedVideo.loadAd();
        }
    }

    /** Hands the episode to the download manager (the unlock ad of a download was watched). */
    public static void downloadEpisode(SeasonAdapter adapter, ServerGroup episode) {
        startDownload(adapter, episode);
    }

    @Override
    public CastMenuOwner onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSerieEpisodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_serie_episode, parent, false);
        return new AdRequest2(binding);
    }

    /** An episode row: plays a resolved link of the episode, on the cast device when one is connected. */
    public class ViewHolder extends CastMenuOwner {
        public final SeasonAdapter adapter = SeasonAdapter.this;

        public ViewHolder(RowSerieEpisodeBinding binding) {
            super(binding);
        }

        /** Sends the link to the connected cast device. */
        public void castEpisode(ServerGroup episode, CastSession session, String url) {
            ViewUtils.castLink(context, url, episode, episode.getStillPath());
        }

        /** Plays the link of the episode's server in the app's player. */
        public void playEpisode(ServerGroup episode, int position, String url, ServerItem server) {
            loadLink(episode, url, server);
        }

        /**
         * The resolver callback of the row's first server, as the player rows of its quality
         * dialog (StreamOptionClickListener variant 0, StreamChoiceClickListener,
         * MultiActionClickListener kind 6) reach the row.
         */
        public class QualityListener {
            public final ViewHolder viewHolder = ViewHolder.this;
        }
    }

    /** An episode row with the unlock ads of its episodes: once an ad is watched the episode plays. */
    public class AdRequest2 extends ViewHolder {
        public final SeasonAdapter owner = SeasonAdapter.this;

        public AdRequest2(RowSerieEpisodeBinding binding) {
            super(binding);
        }

        /** Plays the episode unlocked by an ad. */
        public void playEpisode(ServerGroup episode, int position) {
            playGroup(episode, position);
        }
    }
}
