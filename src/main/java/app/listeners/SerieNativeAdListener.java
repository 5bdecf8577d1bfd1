/*
 * Shows a loaded AdMob native ad in the series screen's nativeAdContainer and keeps it in the
 * activity's nativeAd field, so at most one ad stays alive. Each load either discards the ad when
 * the screen is going away, or destroys the previous ad, stores the new one, inflates ad_unified,
 * binds and fills its asset views, and swaps that view into the container.
 */
package app.listeners;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Shows the AdMob native ad of the series screen in binding.nativeAdContainer. An ad that arrives
 * while the screen is leaving is destroyed at once; a new ad replaces (and destroys) the previous
 * one.
 */
public final class SerieNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final SerieDetailsActivity activity;

    public SerieNativeAdListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives while the activity is destroyed, finishing or being recreated is
        // destroyed and never stored, so nothing keeps it past the screen.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        // The old ad must be destroyed before the field is overwritten; otherwise it would stay
        // alive with nothing left to release it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        // Inflated without a parent; the container receives it only after every asset is filled.
        NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        view.setMediaView((MediaView) view.findViewById(R.id.ad_media));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        view.getMediaView().setMediaContent(ad.getMediaContent());
        // A missing body or call to action is made INVISIBLE, keeping its space, while a missing
        // icon below is GONE and frees its space.
        if (ad.getBody() == null) {
            view.getBodyView().setVisibility(android.view.View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(android.view.View.VISIBLE);
            ((TextView) view.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(android.view.View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(android.view.View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            view.getIconView().setVisibility(android.view.View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            view.getIconView().setVisibility(android.view.View.VISIBLE);
        }
        // Called after all asset views are registered and filled, so the SDK tracks the ad's
        // finished views.
        view.setNativeAd(ad);
        // Clearing first leaves the container holding only the new ad's view.
        activity.binding.nativeAdContainer.removeAllViews();
        activity.binding.nativeAdContainer.addView(view);
    }
}
