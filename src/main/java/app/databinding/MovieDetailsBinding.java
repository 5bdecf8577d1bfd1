/*
 * Binds the movie details screen layout to public typed fields: toolbar and scroll area, poster
 * and text details, rating, progress, the action buttons, the resume section, cast and related
 * lists, and a set of ad containers. The public constructor has mapBindings walk the root into a
 * 46-slot array using the static id table. The private constructor copies each slot into its field
 * with a cast, tags the root and calls invalidateAll. Nothing is observed: the base gets zero
 * local fields, onFieldChange answers false, and executeBindings only clears the dirtyFlags word
 * that hasPendingBindings reads under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.appnext.banners.BannerView;
import com.quabevia.R;

/** Binding of R.layout.movie_details: the movie details screen (MovieDetailsActivity). */
public final class MovieDetailsBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Filled once at class load, before any constructor can pass the table to mapBindings.
        // Each slot number is the index the private constructor reads and casts for the matching
        // field.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.root_layout, 1);
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.scroll_view, 3);
        viewIdToIndex.put(R.id.back_button, 4);
        viewIdToIndex.put(R.id.logo_image, 5);
        viewIdToIndex.put(R.id.poster_image, 6);
        viewIdToIndex.put(R.id.release_date, 7);
        viewIdToIndex.put(R.id.title_text, 8);
        viewIdToIndex.put(R.id.genre_text, 9);
        viewIdToIndex.put(R.id.rating_text, 10);
        viewIdToIndex.put(R.id.rating_bar, 11);
        viewIdToIndex.put(R.id.views_text, 12);
        viewIdToIndex.put(R.id.overview_text, 13);
        viewIdToIndex.put(R.id.new_badge, 14);
        viewIdToIndex.put(R.id.watched_badge, 15);
        viewIdToIndex.put(R.id.progress_bar, 16);
        viewIdToIndex.put(R.id.progress_layout, 17);
        viewIdToIndex.put(R.id.action_button, 18);
        viewIdToIndex.put(R.id.play_button, 19);
        viewIdToIndex.put(R.id.watch_button, 20);
        viewIdToIndex.put(R.id.add_button, 21);
        viewIdToIndex.put(R.id.share_button, 22);
        // Slot 23 is skipped: no id maps to it and no field reads it, so that array entry stays
        // null.
        viewIdToIndex.put(R.id.favourite_button, 24);
        viewIdToIndex.put(R.id.download_button, 25);
        viewIdToIndex.put(R.id.trailer_button, 26);
        viewIdToIndex.put(R.id.subtitle_button, 27);
        viewIdToIndex.put(R.id.trailer_container, 28);
        viewIdToIndex.put(R.id.resume_layout, 29);
        viewIdToIndex.put(R.id.resume_title, 30);
        viewIdToIndex.put(R.id.resume_time, 31);
        viewIdToIndex.put(R.id.cast_recycler, 32);
        viewIdToIndex.put(R.id.related_recycler, 33);
        viewIdToIndex.put(R.id.empty_view, 34);
        viewIdToIndex.put(R.id.ad_container, 35);
        viewIdToIndex.put(R.id.ad_view_container, 36);
        viewIdToIndex.put(R.id.start_app_banner, 37);
        viewIdToIndex.put(R.id.unity_banner_container, 38);
        viewIdToIndex.put(R.id.unity_container, 39);
        viewIdToIndex.put(R.id.iron_source_container, 40);
        viewIdToIndex.put(R.id.appnext_banner, 41);
        viewIdToIndex.put(R.id.vungle_container, 42);
        viewIdToIndex.put(R.id.max_banner_container, 43);
        viewIdToIndex.put(R.id.max_native_container, 44);
        viewIdToIndex.put(R.id.native_ad_container, 45);
    }

    /**
     * Each field holds the view found for its id, or null when the inflated layout has no view
     * with that id. The fields are final and set only in the private constructor.
     */
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final ImageView backButton;
    public final ImageView logoImage;
    public final ImageView posterImage;
    public final TextView releaseDate;
    public final TextView titleText;
    public final TextView genreText;
    public final TextView ratingText;
    public final RatingBar ratingBar;
    public final TextView viewsText;
    public final TextView overviewText;
    public final TextView newBadge;
    public final TextView watchedBadge;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final ImageView actionButton;
    public final ImageView playButton;
    public final ImageView watchButton;
    public final ImageView addButton;
    public final ImageView shareButton;
    public final ImageView favouriteButton;
    public final ImageView downloadButton;
    public final ImageView trailerButton;
    public final ImageView subtitleButton;
    public final FrameLayout trailerContainer;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final TextView resumeTime;
    public final RecyclerView castRecycler;
    public final RecyclerView relatedRecycler;
    public final TextView emptyView;
    public final FrameLayout adContainer;
    public final FrameLayout adViewContainer;
    public final FrameLayout startAppBanner;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout unityContainer;
    public final FrameLayout ironSourceContainer;
    /**
     * Typed as BannerView, unlike the other ad slots, which are FrameLayouts. The view under
     * appnext_banner must be a BannerView or the cast at slot 41 throws ClassCastException.
     */
    public final BannerView appnextBanner;
    public final FrameLayout vungleContainer;
    public final FrameLayout maxBannerContainer;
    public final FrameLayout maxNativeContainer;
    public final FrameLayout nativeAdContainer;

    /**
     * Starts with every bit set, but this initializer runs right after super returns, and
     * invalidateAll at the end of the constructor overwrites it with 1.
     */
    public long dirtyFlags = -1;

    public MovieDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 46 entries cover indices 0 through 45, the highest slot in the table; a smaller count
        // would put bindings[45] outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, viewIdToIndex));
    }

    private MovieDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 tells the base class there are no observable local fields to track, which
        // matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Casts run in slot order; a view of an unexpected type at any slot throws
        // ClassCastException and no binding is created.
        this.rootLayout = (CoordinatorLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.scrollView = (NestedScrollView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.logoImage = (ImageView) bindings[5];
        this.posterImage = (ImageView) bindings[6];
        this.releaseDate = (TextView) bindings[7];
        this.titleText = (TextView) bindings[8];
        this.genreText = (TextView) bindings[9];
        this.ratingText = (TextView) bindings[10];
        this.ratingBar = (RatingBar) bindings[11];
        this.viewsText = (TextView) bindings[12];
        this.overviewText = (TextView) bindings[13];
        this.newBadge = (TextView) bindings[14];
        this.watchedBadge = (TextView) bindings[15];
        this.progressBar = (ProgressBar) bindings[16];
        this.progressLayout = (LinearLayout) bindings[17];
        this.actionButton = (ImageView) bindings[18];
        this.playButton = (ImageView) bindings[19];
        this.watchButton = (ImageView) bindings[20];
        this.addButton = (ImageView) bindings[21];
        this.shareButton = (ImageView) bindings[22];
        this.favouriteButton = (ImageView) bindings[24];
        this.downloadButton = (ImageView) bindings[25];
        this.trailerButton = (ImageView) bindings[26];
        this.subtitleButton = (ImageView) bindings[27];
        this.trailerContainer = (FrameLayout) bindings[28];
        this.resumeLayout = (LinearLayout) bindings[29];
        this.resumeTitle = (TextView) bindings[30];
        this.resumeTime = (TextView) bindings[31];
        this.castRecycler = (RecyclerView) bindings[32];
        this.relatedRecycler = (RecyclerView) bindings[33];
        this.emptyView = (TextView) bindings[34];
        this.adContainer = (FrameLayout) bindings[35];
        this.adViewContainer = (FrameLayout) bindings[36];
        this.startAppBanner = (FrameLayout) bindings[37];
        this.unityBannerContainer = (FrameLayout) bindings[38];
        this.unityContainer = (FrameLayout) bindings[39];
        this.ironSourceContainer = (FrameLayout) bindings[40];
        this.appnextBanner = (BannerView) bindings[41];
        this.vungleContainer = (FrameLayout) bindings[42];
        this.maxBannerContainer = (FrameLayout) bindings[43];
        this.maxNativeContainer = (FrameLayout) bindings[44];
        this.nativeAdContainer = (FrameLayout) bindings[45];
        // Storing this binding as the root's dataBinding tag lets a later lookup on the root
        // return this instance instead of mapping again.
        root.setTag(R.id.dataBinding, this);
        // Called last, once every field is set, so the rebind it requests runs against a fully
        // built binding; dirtyFlags becomes 1 and hasPendingBindings turns true.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so only invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view value is written; the pass only resets the flags to 0, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero word counts as pending, so both the initial -1 and the 1 from
            // invalidateAll read as true.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0, the single flag this binding uses; the lock orders the write
            // against executeBindings on another thread.
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings, which then clears
        // the flag just set.
        requestRebind();
    }
}
