/*
 * LiveData observer for the series screen: mode 0 puts the recents list from a HomeResponse into
 * mediaAdapter6 and refreshes it, while any other mode shows the subscription-ended toast, opens
 * the splash screen and finishes the current activity.
 */
package app.ui.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.splash.SplashActivity;

import java.util.List;

import status.MediaPage;
import app.listeners3.MediaAdapter6;
import app.response.HomeResponse;
import app.util.Tools;

public final class SubscriptionEndObserver implements Observer {
    public final int mode;
    public final SeriesFragment fragment;

    public SubscriptionEndObserver(SeriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = this.fragment;
                HomeResponse response = (HomeResponse) object;
                MediaAdapter6 adapter = seriesFragment.mediaAdapter6;
                List<Media> list = response.getRecents();
                FragmentActivity activity = seriesFragment.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                // Unlike the matching branch of ListUpdateObserver, this runs on every emission, a
                // null page included, because the value is never checked.
                Fragment host = this.fragment;
                MediaPage page = (MediaPage) object;
                Tools.showToast(host.requireActivity(), "You Subscription has ended !");
                host.startActivity(new Intent(host.requireActivity(), SplashActivity.class));
                // finish runs after startActivity, so the splash launch is issued before this
                // activity closes.
                host.requireActivity().finish();
                break;
            }
        }
    }
}
