// Stand-in for Google Mobile Ads (AdMob, not served): a banner that is a plain view; loadAd() fills
// it with a placeholder at once.
package com.google.android.gms.ads;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        addView(AdPlaceholder.view(getContext()));
    }
}
