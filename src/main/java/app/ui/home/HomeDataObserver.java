/*
 * Observer that routes each value to one of three handlers on the series screen, chosen by its
 * kind code. Kind 0 puts the upcoming titles from a home response into the upcoming adapter. Kind
 * 1 puts a genre response's networks into the network adapter. Any other kind treats the value as
 * a signal that the subscription has ended: it shows a toast, opens the splash screen and closes
 * the current activity.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.handlers.ValueFactory;
import app.response.HomeResponse;

import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.networks.Network;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.splash.SplashActivity;

import java.util.List;

import settings.AppContext;
import app.genres.NetworkAdapter;
import status.MediaPage;
import me.drakeet.support.toast.ToastCompat;
import upcoming.UpcomingAdapter;

public final class HomeDataObserver implements Observer {
    public final int kind;
    public final SeriesFragment owner;

    public HomeDataObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                UpcomingAdapter upcomingAdapter = seriesFragment.upcomingAdapter;
                List<Upcoming> list = homeResponse.getUpcoming();
                AppContext appContext = seriesFragment.appContext;
                // The upcoming adapter gets only the app context and no activity, so this branch
                // never calls requireActivity.
                upcomingAdapter.items = list;
                upcomingAdapter.appContext = appContext;
                upcomingAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                GenresByID genresByID = (GenresByID) obj;
                NetworkAdapter networkAdapter = seriesFragment.networkAdapter;
                // The networks come from a genre response rather than a home response, so this
                // instance must observe a LiveData that emits GenresByID.
                List<Network> list = genresByID.getNetworks();
                FragmentActivity activity = seriesFragment.requireActivity();
                networkAdapter.networks = list;
                networkAdapter.context = activity;
                networkAdapter.notifyDataSetChanged();
                return;
            }
            default:
                Fragment fragment = this.owner;
                MediaPage mediaPage = (MediaPage) obj;
                int i = SeriesFragment.REQUEST_CODE;
                // Only API level 25 goes through ToastCompat with a bad-token listener; every
                // other level uses the platform Toast. Duration 0 is Toast.LENGTH_SHORT.
                if (Build.VERSION.SDK_INT == 25) {
                    ToastCompat toast = ToastCompat.makeText(fragment.requireActivity(), "You Subscription has ended !", 0);
                    toast.setBadTokenListener(ValueFactory.THREE_FACTORY);
                    toast.show();
                } else {
                    Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", 0).show();
                }
                // startActivity runs while the activity is still alive. finish then removes the
                // current activity, so the back button cannot return to it.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
        }
    }
}
