/*
 * Observer with three roles chosen by its kind code. Kind 0 drives the loading and empty views
 * from a media page. Kind 1 fills the popular row from a home response. Any other kind ends the
 * session after showing a subscription-ended toast. The kind-0 branch also passes each non-null
 * page to the fragment's status manager before it changes any views.
 */
package app.ui.home;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.callbacks.ListenerAdapter;
import app.listeners3.MediaAdapter2;
import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.splash.SplashActivity;

import java.util.List;

import status.MediaPage;
import me.drakeet.support.toast.ToastCompat;

public final class MediaLiveDataObserver implements Observer {
    public final int kind;
    public final SeriesFragment owner;

    public MediaLiveDataObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                MediaPage mediaPage = (MediaPage) obj;
                // A null page is read as still loading, which is why the else branch shows the
                // spinner and hides the empty view.
                if (mediaPage != null) {
                    // The page is saved first, and the spinner is then hidden whatever the page
                    // contains.
                    seriesFragment.statusManager.saveStatus(mediaPage);
                    seriesFragment.binding.loadingView.setVisibility(8);
                    // getTotal is unboxed, so a null total throws NullPointerException. A total of
                    // 0 shows the empty view, while a total of 12 hides it; 8 is View.GONE and 0
                    // is View.VISIBLE.
                    if (mediaPage.getTotal().intValue() == 0) {
                        seriesFragment.binding.emptyView.setVisibility(0);
                        return;
                    } else {
                        seriesFragment.binding.emptyView.setVisibility(8);
                        return;
                    }
                } else {
                    seriesFragment.binding.emptyView.setVisibility(8);
                    seriesFragment.binding.loadingView.setVisibility(0);
                    return;
                }
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) obj;
                MediaAdapter2 mediaAdapter2 = seriesFragment.mediaAdapter2;
                // The popular list replaces the adapter's items and context, and
                // notifyDataSetChanged then rebinds all rows.
                List<Media> list = homeResponse.getPopular();
                FragmentActivity activity = seriesFragment.requireActivity();
                mediaAdapter2.items = list;
                mediaAdapter2.context = activity;
                mediaAdapter2.notifyDataSetChanged();
                return;
            }
            default:
                Fragment fragment = this.owner;
                MediaPage mediaPage2 = (MediaPage) obj;
                int i = SeriesFragment.REQUEST_CODE;
                // As in HomeDataObserver, API level 25 uses ToastCompat with a bad-token listener
                // and every other level uses the plain Toast.
                if (Build.VERSION.SDK_INT == 25) {
                    ToastCompat toast = ToastCompat.makeText(fragment.requireActivity(), "You Subscription has ended !", 0);
                    toast.setBadTokenListener(ListenerAdapter.FACTORY_5);
                    toast.show();
                } else {
                    Toast.makeText(fragment.requireActivity(), "You Subscription has ended !", 0).show();
                }
                // The splash activity starts before this activity finishes, so the user lands on
                // the splash screen with no way back to this one.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
                return;
        }
    }
}
