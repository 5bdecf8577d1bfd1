/*
 * Routes the end of a rewarded ad or an ad video to the holder of a media item, using three
 * untyped fields whose meaning depends on which event fires. onVideoCompleted reads target as a
 * dialog media view holder and mode as a media type. onUserEarnedReward reads target as a cast
 * target and mode as a choice string. Each instance therefore fits only the event whose types
 * match its fields; for the other event, the casts throw ClassCastException.
 */
package app.listeners3;

import com.quabevia.data.local.entity.Media;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import ads.CastHandler;

import java.util.Objects;

/**
 * Shared listener.
 * Handles multiple interfaces:
 * 1. VideoListener (ad video completed, dispatched by media type)
 * 2. OnUserEarnedRewardListener (reward earned, dispatched by choice)
 */
public final class MultiEventListener implements VideoListener, OnUserEarnedRewardListener {
    /**
     * Held as Object so that one class can serve both events; the value is cast at the moment of
     * use.
     */
    public final Object target;
    public final Object mode;
    public final Object media;

    public MultiEventListener(Object target, Object mode, Object media) {
        this.target = target;
        this.mode = mode;
        this.media = media;
    }

    @Override
    public void onVideoCompleted() {
        DialogMediaAdapter.DialogMediaViewHolder host = (DialogMediaAdapter.DialogMediaViewHolder) target;
        String type = (String) mode;
        Media media = (Media) this.media;
        
        Objects.requireNonNull(host);
        Objects.requireNonNull(type);
        // The type must be exactly "movie", "anime", "streaming" or "serie"; any other string
        // throws IllegalStateException, and a null type already fails at requireNonNull.
        switch (type) {
            case "movie":
                host.onMovie(media);
                break;
            case "anime":
                host.onAnime(media);
                break;
            case "streaming":
                host.onStreaming(media);
                break;
            case "serie":
                host.onSerie(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        CastHandler.CastTarget host = (CastHandler.CastTarget) target;
        String type = (String) mode;
        Media media = (Media) this.media;

        Objects.requireNonNull(host);
        Objects.requireNonNull(type);
        // Unlike the video path, an unknown choice never throws here: anything other than "0", "1"
        // or "2", such as "5", goes to onFallback.
        switch (type) {
            case "0":
                host.onPrimary(media);
                break;
            case "1":
                host.onSecondary(media);
                break;
            case "2":
                host.onTertiary(media);
                break;
            default:
                host.onFallback(media);
                break;
        }
    }
}
