package app.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.featureds.Featured;

import java.util.List;

import app.databinding.ItemFeaturedBinding;
import app.factory.CompositeState;
import app.managers.AdConfig;
import app.managers.AppStatus;
import app.media.MediaItem2;
import app.util.ViewUtils;
import factory.AuthRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.settings.SettingsRepository;
import settings.AppContext;

/**
 * The home screen's featured slider (filled by SeriesFragment from HomeResponse.getFeatured()).
 * Each slide offers play (loads the title's details) and add/remove from the watchlist; the
 * listeners and observers of those actions reach the adapter through the holder's outer field.
 */
public final class DialogMediaAdapter extends RecyclerView.Adapter<DialogMediaAdapter.DialogMediaViewHolder> {

    public List<Featured> items;
    public Context context;
    public SharedPreferences preferences;
    public CompositeState mediaRepository;
    public AdConfig statusManager;
    public AppContext appContext;
    public AppStatus sessionManager;
    public AuthRepository authRepository;
    public SettingsRepository settingsRepository;

    // Watchlist state of the slide last toggled: queueMode true means the item is listed, so the
    // next click removes it; pendingSeries is the local row written when the server list is off.
    public boolean queueMode;
    public Series pendingSeries;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public DialogMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeaturedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_featured, parent, false);
        return new DialogMediaViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(DialogMediaViewHolder holder, int position) {
        Featured featured = items.get(position);
        String title = featured.getTitle() != null ? featured.getTitle() : featured.getName();
        holder.binding.title.setText(title);
        holder.binding.image.setContentDescription(title);
        ViewUtils.loadImage(holder.itemView.getContext(), holder.binding.image, featured.getImage());
        // TODO attach FeaturedClickListener2(holder, featured, 0) to playButton and
        // FeaturedWatchlistClickListener(holder, featured, 1) to favoriteButton once those
        // listeners compile (they still read members and observers that are missing).
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        disposables.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** One slide; nested classes are the per-action callbacks that keep the slide as parent. */
    public static final class DialogMediaViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public static final int VIEW_TYPE = 0;
        // Milliseconds between progress updates of the reward countdown.
        public static final int updateInterval = 1000;

        // The adapter, read as outer and (as in EpisodeAdapter's holder) this$0.
        public final DialogMediaAdapter outer;
        public final DialogMediaAdapter this$0;
        public final ItemFeaturedBinding binding;

        public DialogMediaViewHolder(DialogMediaAdapter outer, ItemFeaturedBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.this$0 = outer;
            this.binding = binding;
        }

        /** Plays video number position of media (the chosen quality's url) in the app's player. */
        public static void startStream(DialogMediaViewHolder holder, Media media, String url, String quality, int position) {
            List<MediaItem2> videos = media.getVideos();
            MediaItem2 video = videos != null && position >= 0 && position < videos.size() ? videos.get(position) : null;
            ViewUtils.startStream(holder.outer.context, media, url, video);
        }

        /** The slide waiting for a rewarded ad before playback. */
        public static final class RewardAdSlot {
            public final DialogMediaViewHolder parent;

            public RewardAdSlot(DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }

        /** The slide while a title's details are resolved. */
        public static final class MediaDetailsHolder {
            public final DialogMediaViewHolder parent;

            public MediaDetailsHolder(DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }

        /** The slide while a movie's stream links are resolved. */
        public static final class MediaHolder {
            public final DialogMediaViewHolder parent;

            public MediaHolder(DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }

        /** The slide while an episode's stream links are resolved. */
        public static final class EpisodeHolder {
            public final DialogMediaViewHolder parent;

            public EpisodeHolder(DialogMediaViewHolder parent) {
                this.parent = parent;
            }
        }
    }
}
