/*
 * Finds the 25 views of the live stream details layout once, through the id table, and exposes
 * each as a typed final field. The layout binds no expressions, so the dirty flag only records
 * whether a rebind is pending; invalidateAll sets it and executeBindings clears it without writing
 * to any view. Construction runs in a fixed order: map the views, assign the fields, tag the root,
 * then mark the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.appnext.banners.BannerView;
import com.quabevia.R;

/** Binding of R.layout.streaming_details: the live stream details screen (StreamingetailsActivity). */
public final class StreamingDetailsBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Each slot number must match the bindings index the private constructor casts; changing
        // one without the other puts a view into a field of the wrong type and throws
        // ClassCastException.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.back_button, 1);
        viewIdToIndex.put(R.id.progress_bar, 2);
        viewIdToIndex.put(R.id.content_layout, 3);
        viewIdToIndex.put(R.id.poster_image, 4);
        viewIdToIndex.put(R.id.title_text, 5);
        viewIdToIndex.put(R.id.genre_text, 6);
        viewIdToIndex.put(R.id.views_text, 7);
        viewIdToIndex.put(R.id.overview_text, 8);
        viewIdToIndex.put(R.id.premium_badge, 9);
        viewIdToIndex.put(R.id.play_button, 10);
        viewIdToIndex.put(R.id.share_button, 11);
        viewIdToIndex.put(R.id.favorite_button, 12);
        viewIdToIndex.put(R.id.report_button, 13);
        viewIdToIndex.put(R.id.server_recycler, 14);
        viewIdToIndex.put(R.id.empty_view, 15);
        viewIdToIndex.put(R.id.banner_container, 16);
        viewIdToIndex.put(R.id.ads_container, 17);
        viewIdToIndex.put(R.id.ad_container, 18);
        viewIdToIndex.put(R.id.facebook_banner_container, 19);
        viewIdToIndex.put(R.id.startapp_banner, 20);
        viewIdToIndex.put(R.id.unity_banner_container, 21);
        viewIdToIndex.put(R.id.ironsource_banner_container, 22);
        viewIdToIndex.put(R.id.appnext_banner, 23);
        viewIdToIndex.put(R.id.vungle_banner_container, 24);
        viewIdToIndex.put(R.id.max_banner_container, 25);
    }

    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView genreText;
    public final TextView viewsText;
    public final TextView overviewText;
    public final TextView premiumBadge;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    public final ImageView reportButton;
    public final RecyclerView serverRecycler;
    public final TextView emptyView;
    public final FrameLayout bannerContainer;
    public final FrameLayout adsContainer;
    public final FrameLayout adContainer;
    public final FrameLayout facebookBannerContainer;
    public final FrameLayout startappBanner;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironsourceBannerContainer;
    public final BannerView appnextBanner;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout maxBannerContainer;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 1 before any
     * rebind runs.
     */
    public long dirtyFlags = -1;

    public StreamingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is slot 0 for the root plus the 25 ids in the table; an id absent from the layout
        // leaves its slot null, so the matching field is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdToIndex));
    }

    private StreamingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding has no observable local fields, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.posterImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.genreText = (TextView) bindings[6];
        this.viewsText = (TextView) bindings[7];
        this.overviewText = (TextView) bindings[8];
        this.premiumBadge = (TextView) bindings[9];
        this.playButton = (ImageView) bindings[10];
        this.shareButton = (ImageView) bindings[11];
        this.favoriteButton = (ImageView) bindings[12];
        this.reportButton = (ImageView) bindings[13];
        this.serverRecycler = (RecyclerView) bindings[14];
        this.emptyView = (TextView) bindings[15];
        this.bannerContainer = (FrameLayout) bindings[16];
        this.adsContainer = (FrameLayout) bindings[17];
        this.adContainer = (FrameLayout) bindings[18];
        this.facebookBannerContainer = (FrameLayout) bindings[19];
        this.startappBanner = (FrameLayout) bindings[20];
        this.unityBannerContainer = (FrameLayout) bindings[21];
        this.ironsourceBannerContainer = (FrameLayout) bindings[22];
        this.appnextBanner = (BannerView) bindings[23];
        this.vungleBannerContainer = (FrameLayout) bindings[24];
        this.maxBannerContainer = (FrameLayout) bindings[25];
        // Tagging the root lets DataBindingUtil.getBinding on this view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the pending flag is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag: with no bound expressions there is nothing to write to the
            // views.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take, so a
            // check from another thread sees either pending or cleared.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }
}
