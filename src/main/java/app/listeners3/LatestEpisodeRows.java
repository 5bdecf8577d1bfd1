package app.listeners3;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.data.model.genres.Genre;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import ads.RewardedAdLoader;
import app.databinding.ItemLatestEpisodeBinding;
import app.factory.CompositeState;
import app.managers.AdConfig;
import app.managers.AppStatus;
import app.playback.PlaybackGate;
import settings.AppContext;

/**
 * What the home screen's latest-episode rows (series: EpisodeAdapter, anime: EpisodeListAdapter)
 * share: the episodes and data fields the home screen fills before notifyDataSetChanged(), the
 * card's name, genre and premium badge, and the rewarded ads a watch-ads-to-unlock tap shows.
 */
public abstract class LatestEpisodeRows<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<LatestEpisodes> items;
    public Context context;
    public AppContext appContext;
    public CompositeState mediaRepository;
    public AdConfig statusManager;
    public AppStatus sessionManager;

    /** The settings the tap checks and the ad loaders read. */
    public final AppContext settingsManager;
    /** Drops the web-view ad countdown when a subscriber's episode starts. */
    public final PlaybackGate premiumHandler;

    /** The web-view ad countdown shown before a free episode plays. */
    public CountDownTimer countDownTimer;

    // Rewarded ads of the network the settings name, loaded when the user chooses to watch one.
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    public RewardedAd rewardedAd;

    LatestEpisodeRows(AppContext settingsManager, PlaybackGate premiumHandler) {
        this.settingsManager = settingsManager;
        this.premiumHandler = premiumHandler;
    }

    /** The rewarded ads' network as this row reads it from the settings. */
    abstract String rewardedNetwork();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        if (startAppAd == null) {
            startAppAd = new StartAppAd(context);
        }
        if (rewardedAd == null && context.getString(R.string.admob).equals(rewardedNetwork())) {
            loadRewardedAd(context);
        }
    }

    /** Loads the AdMob rewarded ad that a watch-ads-to-unlock tap shows. */
    public void loadRewardedAd(Context context) {
        RewardedAdLoader.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), ad -> rewardedAd = ad);
    }

    /** Shows a latest episode's name, its last genre and the premium badge on its card. */
    static void bindRow(ItemLatestEpisodeBinding binding, LatestEpisodes episode) {
        binding.episodeName.setText(episode.getName());
        String genre = null;
        if (episode.getGenres() != null) {
            for (Genre g : episode.getGenres()) {
                genre = g.getName();
            }
        }
        binding.episodeGenre.setText(genre);
        Integer premium = episode.getPremium();
        binding.premiumBadge.setVisibility(premium != null && premium == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
