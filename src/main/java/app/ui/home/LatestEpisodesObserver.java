/*
 * Observer whose kind code picks its job. Kind 0 feeds the series screen's latest-media row and
 * kind 1 its latest-episodes row, both from a home response. Any other kind checks a watchlist
 * response for an expired status. The kind is fixed at construction, and each branch casts the
 * incoming value to the type its LiveData is expected to emit.
 */
package app.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import account.WatchlistResponse;
import app.listeners3.EpisodeAdapter;
import app.listeners3.MediaAdapter3;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.List;
import java.util.Objects;

import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AdConfig;
import app.factory.CompositeState;

public final class LatestEpisodesObserver implements Observer {
    public final int kind;
    public final SeriesFragment owner;

    public LatestEpisodesObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                MediaAdapter3 mediaAdapter3 = seriesFragment.mediaAdapter3;
                // Reads the same getLatest list that EpisodesDialogObserver's kind 0 uses, but
                // feeds it to a different adapter.
                List<Media> list = homeResponse.getLatest();
                FragmentActivity activity = seriesFragment.requireActivity();
                mediaAdapter3.items = list;
                mediaAdapter3.context = activity;
                mediaAdapter3.notifyDataSetChanged();
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                EpisodeAdapter episodeAdapter = seriesFragment.episodeAdapter;
                FragmentActivity activity = seriesFragment.requireActivity();
                // Here getLatestEpisodes is used, not the anime episode list that feeds the
                // episode-list adapter.
                List<LatestEpisodes> list = homeResponse.getLatestEpisodes();
                AppContext appContext = seriesFragment.appContext;
                CompositeState mediaRepository = seriesFragment.mediaRepository;
                AdConfig statusManager = seriesFragment.statusManager;
                AppStatus sessionManager = seriesFragment.sessionManager;
                // Five adapter fields are set before the refresh; unlike the episode-list adapter,
                // this adapter receives no auth repository.
                episodeAdapter.items = list;
                episodeAdapter.context = activity;
                episodeAdapter.appContext = appContext;
                episodeAdapter.mediaRepository = mediaRepository;
                episodeAdapter.statusManager = statusManager;
                episodeAdapter.sessionManager = sessionManager;
                episodeAdapter.notifyDataSetChanged();
                return;
            }
            default:
                SeriesFragment seriesFragment = this.owner;
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // A null status throws NullPointerException here. Only the exact string "expired"
                // starts the reload; any other value, such as "Expired", leaves the screen
                // unchanged.
                if (watchlistResponse.getStatus().equals("expired")) {
                    seriesFragment.viewModel.loadExpiredStatus();
                    // The expired-status result goes to a MediaLiveDataObserver of kind 2. Its
                    // default branch shows the subscription-ended toast and restarts the app at
                    // the splash screen.
                    seriesFragment.viewModel.expiredStatus.observe(seriesFragment.getViewLifecycleOwner(), new MediaLiveDataObserver(seriesFragment, 2));
                    return;
                }
                return;
        }
    }
}
