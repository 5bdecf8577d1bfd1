/*
 * Receives the result of an AdMob interstitial load for an episode row and keeps the four values
 * needed to start that episode afterwards. On load it shows the ad over the context and attaches
 * AdmobFullScreenCallback2, which plays the episode when the ad is dismissed. A failed load starts
 * nothing here.
 */
package app.ads2;

import android.content.Context;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.servers.ServerGroup;

import java.util.Objects;

public final class AdmobLoadCallback2 extends InterstitialAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder outerHolder;
    public final Context context;
    public final ServerGroup streamSource;
    public final int requestCode;

    public AdmobLoadCallback2(EpisodeAdapter.EpisodeViewHolder outerHolder, Context context,
               ServerGroup streamSource, int requestCode) {
        super();
        this.outerHolder = outerHolder;
        this.context = context;
        this.streamSource = streamSource;
        this.requestCode = requestCode;
    }

    @Override
    public void onAdLoaded(InterstitialAd admobAd) {
        Objects.requireNonNull(outerHolder.adapter);
        // The cast throws ClassCastException if the context is not an EasyPlexMainPlayer activity.
        admobAd.show((EasyPlexMainPlayer) context);
        admobAd.setFullScreenContentCallback(new AdmobFullScreenCallback2(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.requireNonNull(outerHolder.adapter);
    }
}
