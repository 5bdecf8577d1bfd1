/*
 * Shows an ad error message as a short toast. The kind value picks the context: kind 0 reads it
 * from an episode row's owning adapter, and any other kind uses the owner itself as the activity.
 */
package app.listeners3;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

public final class AdErrorToastListener2
implements OnAdError {
    public final int kind;
    public final Object owner;

    @Override
    public final void adError(String error) {
        switch (this.kind) {
            case 0: {
                // Prefixing with "" turns the error into a String, so a null error still shows as
                // the text "null".
                Toast.makeText(((EpisodeAdapter.EpisodeViewHolder) this.owner).owner.context, "" + error, 0).show();
                return;
            }
            default: {
                MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) this.owner;
                Toast.makeText(activity, "" + error, 0).show();
                return;
            }
        }
    }

    public AdErrorToastListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
