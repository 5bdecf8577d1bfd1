/*
 * LiveData observer that refreshes one part of the series home screen, chosen by mode. Modes 0 and
 * 1 copy the featured or top-10 list from a HomeResponse into their adapter, with the activity as
 * context, and notify a full rebind. Mode 2 shows watch history with the last stored entry first
 * and hides its section when empty. Any other mode treats a non-null MediaPage as an ended
 * subscription and restarts at the splash screen.
 */
package app.ui.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.List;

import status.MediaPage;
import history.HistoryAdapter;
import app.listeners3.MediaAdapter4;
import app.listeners3.TopMediaAdapter;
import app.response.HomeResponse;
import app.util.Tools;

public final class ListUpdateObserver implements Observer {
    public final SeriesFragment fragment;
    /**
     * 0 featured, 1 top 10, 2 history, any other value subscription end.
     */
    public final int mode;

    public ListUpdateObserver(SeriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = this.fragment;
                // The response must not be null, since getFeaturedStreaming is called on it
                // directly.
                HomeResponse response = (HomeResponse) object;
                MediaAdapter4 adapter = seriesFragment.mediaAdapter4;
                List<Media> list = response.getFeaturedStreaming();
                FragmentActivity activity = seriesFragment.requireActivity();
                adapter.mediaList = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                SeriesFragment seriesFragment = this.fragment;
                HomeResponse response = (HomeResponse) object;
                TopMediaAdapter adapter = seriesFragment.topMediaAdapter;
                List<Media> list = response.getTop10();
                FragmentActivity activity = seriesFragment.requireActivity();
                adapter.mediaList = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                SeriesFragment seriesFragment = this.fragment;
                List list = (List) object;
                // Collections.reverse works in place, so the emitted list itself is reordered with
                // its last element first.
                Collections.reverse(list);
                HistoryAdapter historyAdapter = seriesFragment.historyAdapter;
                historyAdapter.items = list;
                historyAdapter.notifyDataSetChanged();
                // The adapter is reattached on every emission, after its items are replaced.
                seriesFragment.binding.historyRecyclerView.setAdapter(seriesFragment.historyAdapter);
                // An item count of 0 hides title and section (8 is View.GONE); any other count
                // shows both (0 is View.VISIBLE).
                if (seriesFragment.historyAdapter.getItemCount() == 0) {
                    seriesFragment.binding.historyTitle.setVisibility(8);
                    seriesFragment.binding.historyLayout.setVisibility(8);
                } else {
                    seriesFragment.binding.historyTitle.setVisibility(0);
                    seriesFragment.binding.historyLayout.setVisibility(0);
                }
                break;
            }
            default: {
                Fragment host = this.fragment;
                MediaPage page = (MediaPage) object;
                // A null page means no ended subscription and does nothing.
                if (page != null) {
                    Tools.showToast(host.requireActivity(), "You Subscription has ended !");
                    host.startActivity(new Intent(host.requireActivity(), SplashActivity.class));
                    // Finishing removes this activity from the back stack, so back from splash
                    // does not return here.
                    host.requireActivity().finish();
                }
                break;
            }
        }
    }
}
