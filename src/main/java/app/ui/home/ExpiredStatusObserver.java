/*
 * Observer that uses its kind code to fill either the recommended row or the trending row of the
 * series screen from a home response, or to inspect a watchlist response's status. Kinds 0 and 1
 * replace an adapter's list and context and then refresh it. Any other kind acts only on an
 * "expired" status: it asks the fragment's view model to load the expired status and observes that
 * result tied to the view's lifecycle.
 */
package app.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import account.WatchlistResponse;
import app.listeners2.MediaAdapter;
import app.listeners3.MediaAdapter5;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;

import java.util.List;
import java.util.Objects;

public final class ExpiredStatusObserver implements Observer {
    public final int kind;
    public final SeriesFragment owner;

    public ExpiredStatusObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                MediaAdapter mediaAdapter = seriesFragment.mediaAdapter;
                List<Media> list = homeResponse.getRecommended();
                FragmentActivity activity = seriesFragment.requireActivity();
                mediaAdapter.items = list;
                mediaAdapter.context = activity;
                mediaAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                // This adapter keeps its list in mediaList rather than items, unlike the other
                // adapters filled by these observers.
                MediaAdapter5 mediaAdapter5 = seriesFragment.mediaAdapter5;
                List<Media> list = homeResponse.getTrending();
                FragmentActivity activity = seriesFragment.requireActivity();
                mediaAdapter5.mediaList = list;
                mediaAdapter5.context = activity;
                mediaAdapter5.notifyDataSetChanged();
                return;
            }
            default:
                SeriesFragment seriesFragment = this.owner;
                WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // The literal is compared on the right side, so a null status throws
                // NullPointerException. The match is exact and case-sensitive, so "Expired" does
                // nothing.
                if (watchlistResponse.getStatus().equals("expired")) {
                    seriesFragment.viewModel.loadExpiredStatus();
                    // Observation starts right after the load request and uses the view lifecycle
                    // owner, so results stop arriving once the view is gone.
                    seriesFragment.viewModel.expiredStatus.observe(seriesFragment.getViewLifecycleOwner(), new SubscriptionEndObserver(seriesFragment, 1));
                    return;
                }
                return;
        }
    }
}
