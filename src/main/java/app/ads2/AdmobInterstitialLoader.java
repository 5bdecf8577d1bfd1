/*
 * Shows an AdMob interstitial as soon as it loads and, through FullScreenAdCallback, calls
 * onAdCompleted on the episode row with the stored server group, position and context when the ad
 * is dismissed. That callback reads these fields, which are set once at construction.
 */
package app.ads2;

import android.content.Context;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.servers.ServerGroup;

public final class AdmobInterstitialLoader extends InterstitialAdLoadCallback {
    public final EpisodeAdapter.EpisodeViewHolder parent;
    public final Context context;
    public final ServerGroup item;
    public final int position;

    /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
    public AdmobInterstitialLoader(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, Context context, ServerGroup request, int position) {
        // The row is cast to EpisodeViewHolder, so it must be one at runtime.
        this((EpisodeAdapter.EpisodeViewHolder) row, context, request, position);
    }

    public AdmobInterstitialLoader(EpisodeAdapter.EpisodeViewHolder callback, Context context, ServerGroup item, int position) {
        this.parent = callback;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        // The context must be an EasyPlexMainPlayer, the activity the ad is shown over.
        interstitialAd.show((EasyPlexMainPlayer) context);
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }

    /**
     * Load failures are ignored, so no completion call is made for this request.
     */
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
