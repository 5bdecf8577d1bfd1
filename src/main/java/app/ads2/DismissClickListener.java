package app.ads2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.servers.ServerGroup;

/**
 * The player's episode list (EpisodeAdapter) as its AppLovin retry listener names its row
 * ({@code DismissClickListener.AdLoadOwner}). MediaDetailsAdapter.AdCompletionListener, and with
 * it EpisodeAdapter's row holder, extends it.
 */
public final class DismissClickListener {

    private DismissClickListener() {
    }

    /** One episode row waiting for an ad; outer is the list it belongs to. */
    public abstract static class AdLoadOwner extends RecyclerView.ViewHolder {
        public final EpisodeAdapter outer;

        protected AdLoadOwner(@NonNull View itemView, EpisodeAdapter outer) {
            super(itemView);
            this.outer = outer;
        }

        /** Continues with the episode picked at position once the ad is over. */
        public abstract void onAdFinished(ServerGroup episode, int position, Context context);
    }
}
