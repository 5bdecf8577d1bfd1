/*
 * StartApp load listener for the movie details screen that shows the activity's startAppAd as soon
 * as an ad is received; a failed receive does nothing.
 */
package ads.callbacks;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class MovieDetailsStartAppListener implements AdEventListener
{
    public final MovieDetailsActivity activity;

    public MovieDetailsStartAppListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        activity.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {}


}
