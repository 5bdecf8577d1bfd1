/*
 * Shows an Appnext ad error as a short Toast, using the context of the episode list holder's
 * parent adapter.
 */
package app.listeners3;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorListener implements OnAdError {
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    @Override
    public final void adError(String message) {
        // Concatenating with "" turns a null message into the text null, and duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.parent.context, "" + message, 0).show();
    }

    public AdErrorListener(EpisodeListAdapter.EpisodeListViewHolder adHost) {
        this.owner = adHost;
    }
}
