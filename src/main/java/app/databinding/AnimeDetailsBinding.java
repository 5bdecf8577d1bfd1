/*
 * Finds the anime details screen's 42 named views once from the inflated root: the toolbar and
 * scroll area, the title and rating texts, the action buttons, the resume row, the season spinner
 * and episode, cast and related lists, and the banner and ad containers. No variables are bound,
 * so dirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, each under this object's lock.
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
import com.google.android.material.appbar.AppBarLayout;
import com.quabevia.R;

/** Binding of R.layout.anime_details: the anime details screen (AnimeDetailsActivity). */
public final class AnimeDetailsBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Each slot number here must equal the bindings index the private constructor reads for
        // that id.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.app_bar, 1);
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.toolbar_title, 3);
        viewIdToIndex.put(R.id.scroll_view, 4);
        viewIdToIndex.put(R.id.back_button, 5);
        viewIdToIndex.put(R.id.text_title, 6);
        viewIdToIndex.put(R.id.text_release_date, 7);
        viewIdToIndex.put(R.id.text_seasons, 8);
        viewIdToIndex.put(R.id.text_subtitle, 9);
        viewIdToIndex.put(R.id.text_genre, 10);
        viewIdToIndex.put(R.id.text_rating, 11);
        viewIdToIndex.put(R.id.rating_bar, 12);
        viewIdToIndex.put(R.id.text_views, 13);
        viewIdToIndex.put(R.id.text_overview, 14);
        viewIdToIndex.put(R.id.play_button, 15);
        viewIdToIndex.put(R.id.share_button, 16);
        viewIdToIndex.put(R.id.report_button, 17);
        viewIdToIndex.put(R.id.comments_button, 18);
        viewIdToIndex.put(R.id.favorite_button, 19);
        viewIdToIndex.put(R.id.favorite_icon, 20);
        viewIdToIndex.put(R.id.resume_layout, 21);
        viewIdToIndex.put(R.id.resume_title, 22);
        viewIdToIndex.put(R.id.resume_play, 23);
        viewIdToIndex.put(R.id.resume_progress_bar, 24);
        viewIdToIndex.put(R.id.time_remaining, 25);
        viewIdToIndex.put(R.id.seasons_spinner, 26);
        viewIdToIndex.put(R.id.recycler_view_episodes, 27);
        // Two separate cast lists are mapped, at slots 28 and 29, each a distinct RecyclerView.
        viewIdToIndex.put(R.id.recycler_view_cast, 28);
        viewIdToIndex.put(R.id.cast_recycler_view, 29);
        viewIdToIndex.put(R.id.related_recycler_view, 30);
        viewIdToIndex.put(R.id.no_related_results, 31);
        // Slots 32 to 42 hold the banner and ad containers.
        viewIdToIndex.put(R.id.banner_container, 32);
        viewIdToIndex.put(R.id.ad_banner_layout, 33);
        viewIdToIndex.put(R.id.ad_container, 34);
        viewIdToIndex.put(R.id.ad_layout, 35);
        viewIdToIndex.put(R.id.ad_frame, 36);
        viewIdToIndex.put(R.id.unity_banner_container, 37);
        viewIdToIndex.put(R.id.ironsource_banner_container, 38);
        // This slot is a library BannerView rather than a FrameLayout, so the layout must declare
        // that type here.
        viewIdToIndex.put(R.id.appnext_banner, 39);
        viewIdToIndex.put(R.id.vungle_banner_container, 40);
        viewIdToIndex.put(R.id.max_banner_container, 41);
        viewIdToIndex.put(R.id.native_ad_container, 42);
    }

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final NestedScrollView scrollView;
    public final ImageView backButton;
    public final TextView textTitle;
    public final TextView textReleaseDate;
    public final TextView textSeasons;
    public final TextView textSubtitle;
    public final TextView textGenre;
    public final TextView textRating;
    public final RatingBar ratingBar;
    public final TextView textViews;
    public final TextView textOverview;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final ImageView reportButton;
    public final ImageView commentsButton;
    public final ImageView favoriteButton;
    public final ImageView favoriteIcon;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final ImageView resumePlay;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    public final SmartMaterialSpinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    public final RecyclerView recyclerViewCast;
    public final RecyclerView castRecyclerView;
    public final RecyclerView relatedRecyclerView;
    public final TextView noRelatedResults;
    public final FrameLayout bannerContainer;
    public final FrameLayout adBannerLayout;
    public final FrameLayout adContainer;
    public final FrameLayout adLayout;
    public final FrameLayout adFrame;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironsourceBannerContainer;
    public final BannerView appnextBanner;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout maxBannerContainer;
    public final FrameLayout nativeAdContainer;

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1.
     */
    public long dirtyFlags = -1;

    public AnimeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 43 is the root's slot 0 plus the 42 ids mapped to slots 1 to 42; adding a view needs a
        // new slot and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewIdToIndex));
    }

    private AnimeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Slot 0, the root, is not kept in a field; the named views start at slot 1.
        this.appBar = (AppBarLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.scrollView = (NestedScrollView) bindings[4];
        this.backButton = (ImageView) bindings[5];
        this.textTitle = (TextView) bindings[6];
        this.textReleaseDate = (TextView) bindings[7];
        this.textSeasons = (TextView) bindings[8];
        this.textSubtitle = (TextView) bindings[9];
        this.textGenre = (TextView) bindings[10];
        this.textRating = (TextView) bindings[11];
        this.ratingBar = (RatingBar) bindings[12];
        this.textViews = (TextView) bindings[13];
        this.textOverview = (TextView) bindings[14];
        this.playButton = (ImageView) bindings[15];
        this.shareButton = (ImageView) bindings[16];
        this.reportButton = (ImageView) bindings[17];
        this.commentsButton = (ImageView) bindings[18];
        this.favoriteButton = (ImageView) bindings[19];
        this.favoriteIcon = (ImageView) bindings[20];
        this.resumeLayout = (LinearLayout) bindings[21];
        this.resumeTitle = (TextView) bindings[22];
        this.resumePlay = (ImageView) bindings[23];
        this.resumeProgressBar = (ProgressBar) bindings[24];
        this.timeRemaining = (TextView) bindings[25];
        this.seasonsSpinner = (SmartMaterialSpinner) bindings[26];
        this.recyclerViewEpisodes = (RecyclerView) bindings[27];
        // Slots 28 and 29 are distinct views, so code setting up cast must pick the right field.
        this.recyclerViewCast = (RecyclerView) bindings[28];
        this.castRecyclerView = (RecyclerView) bindings[29];
        this.relatedRecyclerView = (RecyclerView) bindings[30];
        this.noRelatedResults = (TextView) bindings[31];
        this.bannerContainer = (FrameLayout) bindings[32];
        this.adBannerLayout = (FrameLayout) bindings[33];
        this.adContainer = (FrameLayout) bindings[34];
        this.adLayout = (FrameLayout) bindings[35];
        this.adFrame = (FrameLayout) bindings[36];
        this.unityBannerContainer = (FrameLayout) bindings[37];
        this.ironsourceBannerContainer = (FrameLayout) bindings[38];
        // A wrong view type at this id makes the cast throw while the binding is built.
        this.appnextBanner = (BannerView) bindings[39];
        this.vungleBannerContainer = (FrameLayout) bindings[40];
        this.maxBannerContainer = (FrameLayout) bindings[41];
        this.nativeAdContainer = (FrameLayout) bindings[42];
        // Tagging the root lets later lookups of the binding from this view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind; hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Shares the lock with invalidateAll and hasPendingBindings, so clearing cannot interleave
        // with setting.
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero after construction and after each invalidateAll, until the next
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value counts as pending.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is visible.
        requestRebind();
    }
}
