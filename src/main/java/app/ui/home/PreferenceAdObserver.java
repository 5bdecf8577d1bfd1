/*
 * LiveData observer for the series screen with two modes. Mode 0 checks a PurchaseInfo against the
 * fragment's expected item id and writes the valid or invalid license value to shared preferences,
 * storing the purchase code on a match and switching the ad settings to Unity Ads on a mismatch.
 * Any other mode loads the popular-series list from a HomeResponse into mediaListAdapter and
 * rebinds it.
 */
package app.ui.home;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import settings.AppContext;
import app.listeners3.MediaListAdapter;
import app.response.HomeResponse;
import app.video.sources.PurchaseInfo;

public final class PreferenceAdObserver implements Observer {
    public final int mode;
    public final SeriesFragment fragment;

    public PreferenceAdObserver(SeriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = this.fragment;
                PurchaseInfo purchaseInfo = (PurchaseInfo) object;
                // A null PurchaseInfo writes nothing, so the stored license value stays as it was.
                if (purchaseInfo != null) {
                    // purchaseItemId must parse as an int, or parseInt throws
                    // NumberFormatException; for example "12" matches an item id of 12.
                    if (purchaseInfo.getItem().getId().intValue() == Integer.parseInt(seriesFragment.purchaseItemId)) {
                        // Each putString is applied on its own, so license value and code are
                        // saved in two separate asynchronous writes.
                        seriesFragment.preferencesEditor.putString(seriesFragment.licenseKey, seriesFragment.licenseValidValue).apply();
                        seriesFragment.preferencesEditor.putString("brx", purchaseInfo.getCode()).apply();
                    } else {
                        // The invalid value is saved first; the ad changes below go through
                        // settingsManager.getSettings(), not the preferences editor.
                        seriesFragment.preferencesEditor.putString(seriesFragment.licenseKey, seriesFragment.licenseInvalidValue).apply();
                        // Item id does not match: switch the ad settings over to Unity Ads
                        AppContext settingsManager = seriesFragment.settingsManager;
                        settingsManager.getSettings().setUnityGameId("YOUR_UNITY_GAME_ID");
                        settingsManager.getSettings().setDefaultNetworkAds("UnityAds");
                        settingsManager.getSettings().setUnityBannerPlacementId("banner_example");
                        settingsManager.getSettings().setUnityInterstitialPlacementId("inter_example");
                        settingsManager.getSettings().setUnityRewardPlacementId("reward_example");
                    }
                }
                break;
            }
            default: {
                SeriesFragment seriesFragment = this.fragment;
                HomeResponse response = (HomeResponse) object;
                MediaListAdapter adapter = seriesFragment.mediaListAdapter;
                List<Media> list = response.getPopularSeries();
                FragmentActivity activity = seriesFragment.requireActivity();
                // The adapter takes the new list and the activity as context, then rebinds every
                // row.
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
