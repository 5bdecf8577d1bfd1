package app.listeners4;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import app.ads2.MediaAdapter2;

/**
 * "Watch an ad to play" button of the player list's unlock dialog (view_watch_ads_to_play): loads
 * the rewarded ad of the settings' rewarded unit and, once the reward is earned, plays the media
 * in the row. The dialog closes when the ad shows. Without a unit or an activity to show in, or
 * when the ad fails to load, an error toast shows and the dialog stays. kind is the creator's
 * number for the button (3: the player list's media access check).
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final MediaAdapter2.MediaViewHolder holder;
    public final Media media;
    public final Dialog dialog;
    public final int kind;

    public WatchAdsClickListener(MediaAdapter2.MediaViewHolder holder, Media media, Dialog dialog, int kind) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String unitId = holder.adapter.prefs.getSettings().getAdUnitIdRewarded();
        if (unitId == null || !(holder.adapter.context instanceof Activity)) {
            Toast.makeText(holder.adapter.context, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        Activity activity = (Activity) holder.adapter.context;
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                dialog.dismiss();
                ad.show(activity, reward -> holder.bind(media));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
