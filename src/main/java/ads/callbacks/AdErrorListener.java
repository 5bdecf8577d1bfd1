/*
 * Appnext error callback for MovieDetailsActivity that shows the error string supplied by the SDK
 * as a toast, through ViewUtils and the activity's application context.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.util.ViewUtils;

public final class AdErrorListener implements OnAdError {
    public final MovieDetailsActivity activity;

    public AdErrorListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void adError(String s) {
        ViewUtils.showToast(activity.getApplicationContext(), s);
    }
}
