/*
 * Observer for the series screen that picks one of three reactions from a fixed kind code: it
 * refreshes a list adapter from a home response, or it reacts to a subscription status. Kind 0
 * copies the latest media list into the new-releases adapter. Kind 1 fills the episode-list
 * adapter with the latest anime episodes and the fragment's shared helpers. Any other kind checks
 * the remaining subscription count. Each branch reads fields straight off the owning fragment, so
 * the fragment must have built its adapters before a value arrives, and requireActivity throws if
 * the fragment is not attached.
 */
package app.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.listeners3.EpisodeListAdapter;
import app.listeners3.NewReleasesAdapter;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.List;
import java.util.Objects;

import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AdConfig;
import factory.AuthRepository;
import app.factory.CompositeState;
import status.SubscriptionStatus;

public final class EpisodesDialogObserver implements Observer {
    /**
     * Selects the onChanged branch and is fixed at construction; any value other than 0 or 1, e.g.
     * 2 or -1, falls to the subscription check.
     */
    public final int kind;
    public final SeriesFragment owner;

    public EpisodesDialogObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // The branch depends on the stored kind, not on the value, so the incoming object is cast
        // without a check and a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                NewReleasesAdapter newReleasesAdapter = seriesFragment.newReleasesAdapter;
                List<Media> list = homeResponse.getLatest();
                FragmentActivity activity = seriesFragment.requireActivity();
                // The adapter's fields are assigned directly, and notifyDataSetChanged afterwards
                // makes the RecyclerView rebind every row from the list just set.
                newReleasesAdapter.items = list;
                newReleasesAdapter.context = activity;
                newReleasesAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                EpisodeListAdapter episodeListAdapter = seriesFragment.episodeListAdapter;
                FragmentActivity activity = seriesFragment.requireActivity();
                List<LatestEpisodes> list = homeResponse.getLatestEpisodesAnimes();
                AppContext appContext = seriesFragment.appContext;
                CompositeState mediaRepository = seriesFragment.mediaRepository;
                AdConfig statusManager = seriesFragment.statusManager;
                AppStatus sessionManager = seriesFragment.sessionManager;
                AuthRepository authRepository = seriesFragment.authRepository;
                // All seven adapter fields are set before notifyDataSetChanged, so the rows
                // rebound by that call see the new list and the fragment's repositories together.
                episodeListAdapter.items = list;
                episodeListAdapter.context = activity;
                episodeListAdapter.appContext = appContext;
                episodeListAdapter.mediaRepository = mediaRepository;
                episodeListAdapter.statusManager = statusManager;
                episodeListAdapter.sessionManager = sessionManager;
                episodeListAdapter.authRepository = authRepository;
                episodeListAdapter.notifyDataSetChanged();
                return;
            }
            default:
                SeriesFragment seriesFragment = this.owner;
                SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // getRemaining is unboxed, so a null count throws NullPointerException. A count of
                // 0 or -1 triggers a reload of the status, while 1 or more does nothing.
                if (subscriptionStatus.getRemaining().intValue() <= 0) {
                    seriesFragment.viewModel.loadSubscriptionStatus();
                    // The reloaded status is observed through the view lifecycle owner, so
                    // delivery stops once the fragment's view is destroyed.
                    seriesFragment.viewModel.subscriptionStatus.observe(seriesFragment.getViewLifecycleOwner(), new ListUpdateObserver(seriesFragment, 3));
                    return;
                }
                return;
        }
    }
}
