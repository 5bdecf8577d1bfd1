package app.ads2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

import cast.CastSessionHolder;

/**
 * The player's media-ads list (MediaAdsAdapter) as its ad listeners name it: the Unity listener
 * holds the list as {@code AdHost}, the Vungle and AppLovin MAX listeners hold its row as
 * {@code AdHost.NetworkAdOwner}, and the quality picker holds the list's resolver callback as
 * {@code AdHost.QualityResolveListener}. MediaAdsAdapter extends it.
 */
public abstract class AdHost extends PagedListAdapter<Media, MediaAdsAdapter.MediaViewHolder> {

    protected AdHost(@NonNull DiffUtil.ItemCallback<Media> diffCallback) {
        super(diffCallback);
    }

    /** Plays the media once its ad is over. */
    public abstract void playMedia(Media media);

    /** One row of the list; host is the list it belongs to. */
    public abstract class NetworkAdOwner extends RecyclerView.ViewHolder {
        public final MediaAdsAdapter host = (MediaAdsAdapter) AdHost.this;

        protected NetworkAdOwner(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** The list's receiver of resolved qualities; outer is the list it plays them in. */
    public abstract class QualityResolveListener implements CastSessionHolder.QualityListener {
        public final MediaAdsAdapter outer = (MediaAdsAdapter) AdHost.this;
    }
}
