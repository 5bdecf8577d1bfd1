/*
 * Binds the series details screen layout to public typed fields. These cover toolbar and scroll
 * area, header with poster and text details, the action buttons and popup anchor, the resume
 * section, the season spinner with its episode list, cast and related lists, and many ad
 * containers. The public constructor has mapBindings fill a 52-slot array from the root through
 * the static id table. The private constructor casts each slot 1–51 into its field, tags the root
 * and calls invalidateAll. No field is observed; executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads under the instance lock.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.appnext.banners.BannerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quabevia.R;

/** Binding of R.layout.serie_details: the series details screen (SerieDetailsActivity). */
public final class SerieDetailsBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Built once at class load, so the table is full before any constructor hands it to
        // mapBindings. Every number from 1 to 51 is used once, each naming the index the private
        // constructor reads.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.toolbar_title, 2);
        viewIdToIndex.put(R.id.scroll_view, 3);
        viewIdToIndex.put(R.id.back_button, 4);
        viewIdToIndex.put(R.id.progress_bar, 5);
        viewIdToIndex.put(R.id.item_detail_container, 6);
        viewIdToIndex.put(R.id.header_view, 7);
        viewIdToIndex.put(R.id.poster, 8);
        viewIdToIndex.put(R.id.title_view, 9);
        viewIdToIndex.put(R.id.release_year, 10);
        viewIdToIndex.put(R.id.seasons_view, 11);
        viewIdToIndex.put(R.id.genre_view, 12);
        viewIdToIndex.put(R.id.rating_view, 13);
        viewIdToIndex.put(R.id.rating_bar, 14);
        viewIdToIndex.put(R.id.views_view, 15);
        viewIdToIndex.put(R.id.overview_view, 16);
        viewIdToIndex.put(R.id.play_button, 17);
        viewIdToIndex.put(R.id.share_button, 18);
        viewIdToIndex.put(R.id.favorite_button, 19);
        viewIdToIndex.put(R.id.add_to_watchlist, 20);
        viewIdToIndex.put(R.id.download_button, 21);
        viewIdToIndex.put(R.id.report_button, 22);
        viewIdToIndex.put(R.id.trailer_button, 23);
        viewIdToIndex.put(R.id.popup_anchor, 24);
        viewIdToIndex.put(R.id.resume_layout, 25);
        viewIdToIndex.put(R.id.resume_title, 26);
        viewIdToIndex.put(R.id.resume_play, 27);
        viewIdToIndex.put(R.id.resume_progress_layout, 28);
        viewIdToIndex.put(R.id.resume_progress_bar, 29);
        viewIdToIndex.put(R.id.resume_time_text, 30);
        viewIdToIndex.put(R.id.season_spinner, 31);
        viewIdToIndex.put(R.id.episodes_recycler_view, 32);
        viewIdToIndex.put(R.id.details_section, 33);
        // cast_recycler, cast_recycler_view and recycler_view are separate ids with separate slots
        // 34–36, so each fills its own field. Any of them not present in the layout leaves its
        // field null.
        viewIdToIndex.put(R.id.cast_recycler, 34);
        viewIdToIndex.put(R.id.cast_recycler_view, 35);
        viewIdToIndex.put(R.id.recycler_view, 36);
        viewIdToIndex.put(R.id.similar_view, 37);
        viewIdToIndex.put(R.id.related_recycler_view, 38);
        viewIdToIndex.put(R.id.no_related_view, 39);
        viewIdToIndex.put(R.id.banner_container, 40);
        viewIdToIndex.put(R.id.facebook_container, 41);
        viewIdToIndex.put(R.id.native_container, 42);
        viewIdToIndex.put(R.id.applovin_container, 43);
        viewIdToIndex.put(R.id.native_ad_slot, 44);
        viewIdToIndex.put(R.id.appodeal_native_container, 45);
        viewIdToIndex.put(R.id.unity_container, 46);
        viewIdToIndex.put(R.id.iron_source_container, 47);
        viewIdToIndex.put(R.id.appnext_banner, 48);
        viewIdToIndex.put(R.id.vungle_container, 49);
        viewIdToIndex.put(R.id.max_banner_container, 50);
        viewIdToIndex.put(R.id.native_ad_container, 51);
    }

    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final NestedScrollView scrollView;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final LinearLayout itemDetailContainer;
    public final FrameLayout headerView;
    public final ImageView poster;
    public final TextView titleView;
    public final TextView releaseYear;
    public final TextView seasonsView;
    public final TextView genreView;
    public final TextView ratingView;
    public final RatingBar ratingBar;
    public final TextView viewsView;
    public final TextView overviewView;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    public final ImageView addToWatchlist;
    public final ImageView downloadButton;
    public final ImageView reportButton;
    public final ImageView trailerButton;
    /**
     * Declared as plain View, so the cast at slot 24 accepts any view type placed under
     * popup_anchor.
     */
    public final View popupAnchor;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final ImageView resumePlay;
    public final LinearLayout resumeProgressLayout;
    public final ProgressBar resumeProgressBar;
    public final TextView resumeTimeText;
    /**
     * The cast at slot 31 requires the view under season_spinner to be a SmartMaterialSpinner; a
     * platform Spinner there would throw ClassCastException.
     */
    public final SmartMaterialSpinner seasonSpinner;
    public final RecyclerView episodesRecyclerView;
    public final LinearLayout detailsSection;
    public final RecyclerView castRecycler;
    public final RecyclerView castRecyclerView;
    public final RecyclerView recyclerView;
    public final LinearLayout similarView;
    public final RecyclerView relatedRecyclerView;
    public final TextView noRelatedView;
    public final FrameLayout bannerContainer;
    public final FrameLayout facebookContainer;
    public final FrameLayout nativeContainer;
    public final FrameLayout applovinContainer;
    public final FrameLayout nativeAdSlot;
    public final FrameLayout appodealNativeContainer;
    public final FrameLayout unityContainer;
    public final FrameLayout ironSourceContainer;
    /**
     * The only ad slot typed as BannerView; every other ad container is cast to FrameLayout, so
     * swapping view types in the layout breaks the cast at slot 48.
     */
    public final BannerView appnextBanner;
    public final FrameLayout vungleContainer;
    public final FrameLayout maxBannerContainer;
    public final FrameLayout nativeAdContainer;

    /**
     * The -1 initializer runs right after super returns and is overwritten with 1 by invalidateAll
     * at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public SerieDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 52 entries: index 0 for the root plus slots 1–51. The count has to grow with the table,
        // or reading bindings[51] falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, null, viewIdToIndex));
    }

    private SerieDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, in line with onFieldChange returning false for every id.
        super(bindingComponent, root, 0);
        // Slots are read in table order. A view of an unexpected type at any slot throws
        // ClassCastException before the root is tagged, so no half-built binding is attached to
        // it.
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarTitle = (TextView) bindings[2];
        this.scrollView = (NestedScrollView) bindings[3];
        this.backButton = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.itemDetailContainer = (LinearLayout) bindings[6];
        this.headerView = (FrameLayout) bindings[7];
        this.poster = (ImageView) bindings[8];
        this.titleView = (TextView) bindings[9];
        this.releaseYear = (TextView) bindings[10];
        this.seasonsView = (TextView) bindings[11];
        this.genreView = (TextView) bindings[12];
        this.ratingView = (TextView) bindings[13];
        this.ratingBar = (RatingBar) bindings[14];
        this.viewsView = (TextView) bindings[15];
        this.overviewView = (TextView) bindings[16];
        this.playButton = (ImageView) bindings[17];
        this.shareButton = (ImageView) bindings[18];
        this.favoriteButton = (ImageView) bindings[19];
        this.addToWatchlist = (ImageView) bindings[20];
        this.downloadButton = (ImageView) bindings[21];
        this.reportButton = (ImageView) bindings[22];
        this.trailerButton = (ImageView) bindings[23];
        this.popupAnchor = (View) bindings[24];
        this.resumeLayout = (LinearLayout) bindings[25];
        this.resumeTitle = (TextView) bindings[26];
        this.resumePlay = (ImageView) bindings[27];
        this.resumeProgressLayout = (LinearLayout) bindings[28];
        this.resumeProgressBar = (ProgressBar) bindings[29];
        this.resumeTimeText = (TextView) bindings[30];
        this.seasonSpinner = (SmartMaterialSpinner) bindings[31];
        this.episodesRecyclerView = (RecyclerView) bindings[32];
        this.detailsSection = (LinearLayout) bindings[33];
        this.castRecycler = (RecyclerView) bindings[34];
        this.castRecyclerView = (RecyclerView) bindings[35];
        this.recyclerView = (RecyclerView) bindings[36];
        this.similarView = (LinearLayout) bindings[37];
        this.relatedRecyclerView = (RecyclerView) bindings[38];
        this.noRelatedView = (TextView) bindings[39];
        this.bannerContainer = (FrameLayout) bindings[40];
        this.facebookContainer = (FrameLayout) bindings[41];
        this.nativeContainer = (FrameLayout) bindings[42];
        this.applovinContainer = (FrameLayout) bindings[43];
        this.nativeAdSlot = (FrameLayout) bindings[44];
        this.appodealNativeContainer = (FrameLayout) bindings[45];
        this.unityContainer = (FrameLayout) bindings[46];
        this.ironSourceContainer = (FrameLayout) bindings[47];
        this.appnextBanner = (BannerView) bindings[48];
        this.vungleContainer = (FrameLayout) bindings[49];
        this.maxBannerContainer = (FrameLayout) bindings[50];
        this.nativeAdContainer = (FrameLayout) bindings[51];
        // The tag lets a binding lookup on the root return this instance rather than mapping the
        // views again.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every field is assigned, so the rebind it requests never sees an unset
        // field; dirtyFlags becomes 1.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, so no observed value can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Writes no view value; after this, hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero word reads as pending, covering both -1 and 1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding ever sets; the lock orders this write against
            // executeBindings and hasPendingBindings on other threads.
            dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule the pass that ends in executeBindings, which clears the
        // bit just set.
        requestRebind();
    }
}
