/*
 * Finds the player screen's 29 named views once from the inflated root and keeps them as final
 * fields. No variables are bound: the only state is dirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quabevia.R;
import com.quabevia.ui.player.views.EasyPlexPlayerView;

/**
 * The binding of R.layout.activity_easyplex_player, the in-app player screen: the video view, the
 * title and controls bar, the up-next panel shown by the next-episode countdown and the side panel
 * with the genre spinners and the in-player lists.
 */
public final class ActivityEasyplexPlayerBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    public final EasyPlexPlayerView playerView;
    public final TextView playerTitle;
    public final LinearLayout playerControls;
    public final FrameLayout overlayLayout;
    public final View nextEpisodeBackground;
    public final LinearLayout nextEpisodeLayout;
    public final ImageView episodeBackdrop;
    public final ImageView episodeImage;
    public final TextView upNextTimer;
    public final TextView episodeTitle;
    public final TextView seasonsCount;
    public final RatingBar ratingBar;
    public final TextView ratingValue;
    public final TextView episodeOverview;
    public final LinearLayout listLayout;
    public final ImageView closeListButton;
    public final TextView genreTitle;
    public final TextView episodesGenreTitle;
    public final TextView liveTvGenreTitle;
    public final SmartMaterialSpinner genreSpinner;
    public final SmartMaterialSpinner genresSpinner;
    public final SmartMaterialSpinner seasonsSpinner;
    public final RecyclerView playlistRecycler;
    public final RecyclerView videosRecycler;
    public final RecyclerView castRecyclerView;
    /** castRecyclerView under the name the live TV genre observer (ObserverDispatcher kind 6) reads. */
    public final RecyclerView castsRecyclerView;
    public final RecyclerView episodesRecyclerView;
    public final LinearLayout mediaListLayout;
    public final LinearLayout episodesLayout;
    public final LinearLayout channelsLayout;

    static {
        // Each slot number here must equal the bindings index the private constructor reads for
        // that view.
        viewIdToIndex.put(R.id.player_view, 1);
        viewIdToIndex.put(R.id.player_title, 2);
        viewIdToIndex.put(R.id.player_controls, 3);
        viewIdToIndex.put(R.id.overlay_layout, 4);
        viewIdToIndex.put(R.id.next_episode_background, 5);
        viewIdToIndex.put(R.id.next_episode_layout, 6);
        viewIdToIndex.put(R.id.episode_backdrop, 7);
        viewIdToIndex.put(R.id.episode_image, 8);
        viewIdToIndex.put(R.id.up_next_timer, 9);
        viewIdToIndex.put(R.id.episode_title, 10);
        viewIdToIndex.put(R.id.seasons_count, 11);
        viewIdToIndex.put(R.id.rating_bar, 12);
        viewIdToIndex.put(R.id.rating_value, 13);
        viewIdToIndex.put(R.id.episode_overview, 14);
        viewIdToIndex.put(R.id.list_layout, 15);
        viewIdToIndex.put(R.id.close_list_button, 16);
        viewIdToIndex.put(R.id.genre_title, 17);
        viewIdToIndex.put(R.id.episodes_genre_title, 18);
        viewIdToIndex.put(R.id.live_tv_genre_title, 19);
        viewIdToIndex.put(R.id.genre_spinner, 20);
        viewIdToIndex.put(R.id.genres_spinner, 21);
        viewIdToIndex.put(R.id.seasons_spinner, 22);
        viewIdToIndex.put(R.id.playlist_recycler, 23);
        viewIdToIndex.put(R.id.videos_recycler, 24);
        viewIdToIndex.put(R.id.cast_recycler_view, 25);
        viewIdToIndex.put(R.id.episodes_recycler_view, 26);
        viewIdToIndex.put(R.id.media_list_layout, 27);
        viewIdToIndex.put(R.id.episodes_layout, 28);
        viewIdToIndex.put(R.id.channels_layout, 29);
    }

    public ActivityEasyplexPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the root's slot 0 plus the 29 ids mapped to slots 1 to 29; adding a view needs a
        // new slot and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdToIndex));
    }

    private ActivityEasyplexPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Slot 0, the root, is not kept in a field; the named views start at slot 1.
        this.playerView = (EasyPlexPlayerView) bindings[1];
        this.playerTitle = (TextView) bindings[2];
        this.playerControls = (LinearLayout) bindings[3];
        this.overlayLayout = (FrameLayout) bindings[4];
        // Cast to plain View, so any view type in the layout fits here.
        this.nextEpisodeBackground = (View) bindings[5];
        this.nextEpisodeLayout = (LinearLayout) bindings[6];
        this.episodeBackdrop = (ImageView) bindings[7];
        this.episodeImage = (ImageView) bindings[8];
        this.upNextTimer = (TextView) bindings[9];
        this.episodeTitle = (TextView) bindings[10];
        this.seasonsCount = (TextView) bindings[11];
        this.ratingBar = (RatingBar) bindings[12];
        this.ratingValue = (TextView) bindings[13];
        this.episodeOverview = (TextView) bindings[14];
        this.listLayout = (LinearLayout) bindings[15];
        this.closeListButton = (ImageView) bindings[16];
        this.genreTitle = (TextView) bindings[17];
        this.episodesGenreTitle = (TextView) bindings[18];
        this.liveTvGenreTitle = (TextView) bindings[19];
        this.genreSpinner = (SmartMaterialSpinner) bindings[20];
        this.genresSpinner = (SmartMaterialSpinner) bindings[21];
        this.seasonsSpinner = (SmartMaterialSpinner) bindings[22];
        this.playlistRecycler = (RecyclerView) bindings[23];
        this.videosRecycler = (RecyclerView) bindings[24];
        this.castRecyclerView = (RecyclerView) bindings[25];
        // Both fields hold the same RecyclerView, so an adapter or layout set through one shows
        // through the other.
        this.castsRecyclerView = this.castRecyclerView;
        // Slot numbers resume at 26 because the second cast field takes no slot of its own.
        this.episodesRecyclerView = (RecyclerView) bindings[26];
        this.mediaListLayout = (LinearLayout) bindings[27];
        this.episodesLayout = (LinearLayout) bindings[28];
        this.channelsLayout = (LinearLayout) bindings[29];
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-bits value with 0x1 and requests a first rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change can request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Shares the lock with invalidateAll and hasPendingBindings, so a clear cannot interleave
        // with a flag update.
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction and after each invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value counts as pending.
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is set, so the scheduled pass sees
        // it.
        requestRebind();
    }
}
