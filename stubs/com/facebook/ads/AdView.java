// Stand-in for the Facebook Audience Network SDK (not served): a banner that is a plain view;
// loadAd() fills it with a placeholder at once.
package com.facebook.ads;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Unlike the Audience Network SDK, which fetches a banner over the network, this stub adds a
 * placeholder at once, posts loaded and impression together, and stores adSize without using it.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder() {
            private AdListener adListener;

            @Override
            public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
                this.adListener = listener;
                return this;
            }

            @Override
            public AdViewLoadConfig build() {
                AdListener chosen = adListener;
                return () -> chosen;
            }
        };
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.getAdListener();
        removeAllViews();
        addView(AdPlaceholder.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onLoggingImpression(this);
            }
        });
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        removeAllViews();
        listener = null;
    }

    public interface AdViewLoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener listener);

        AdViewLoadConfig build();
    }

    public interface AdViewLoadConfig {
        AdListener getAdListener();
    }
}
