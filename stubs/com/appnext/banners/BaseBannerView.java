// Stand-in for the Appnext SDK (not served): a banner that is a plain view; loadAd() fills it with
// a placeholder at once.
package com.appnext.banners;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize;

    public BaseBannerView(Context context) {
        super(context);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void loadAd(BannerAdRequest request) {
        removeAllViews();
        addView(AdPlaceholder.view(getContext()));
    }
}
