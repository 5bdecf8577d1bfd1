/*
 * Holds the five id-carrying views of one R.layout.item_featured slide and exposes the favourite
 * button under two extra names. The constructor takes an inflated root, maps its views by id into
 * slots, casts them into fields and points favoriteIcon and watchlistIcon at the favourite button.
 * It then clears the root's plain tag, sets the binding tag and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevia.R;

/** The views of R.layout.item_featured, one slide of the home screen's featured slider. */
public final class ItemFeaturedBinding extends ViewDataBinding {

    /** Slot 0 is the FrameLayout root; the looked-up views use slots 1 to 5. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Slot numbers fix the casts in the private constructor; slot 4 must be an ImageView
        // because three fields share it.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.item_movie_image, 1);
        viewIdToIndex.put(R.id.movietitle, 2);
        viewIdToIndex.put(R.id.PlayButtonIcon, 3);
        viewIdToIndex.put(R.id.favorite_button, 4);
        viewIdToIndex.put(R.id.trailer_button, 5);
    }

    public final ImageView image;
    public final TextView title;
    public final ImageView playButton;
    public final ImageView favoriteButton;
    public final TextView trailerButton;
    // The favourite button's icon, as the watchlist and favourite observers name it.
    public final ImageView favoriteIcon;
    /**
     * Assigned the same object as favoriteButton and favoriteIcon, so setting this icon also
     * changes the favourite button's image.
     */
    public final ImageView watchlistIcon;

    /**
     * Starts as -1; the constructor's invalidateAll replaces it with 1, and executeBindings sets
     * it to 0.
     */
    public long dirtyFlags = -1;

    public ItemFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root slot plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private ItemFeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final 0 registers no observable fields, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.playButton = (ImageView) bindings[3];
        this.favoriteButton = (ImageView) bindings[4];
        this.trailerButton = (TextView) bindings[5];
        // No separate lookup is done; both icon fields alias slot 4.
        this.favoriteIcon = this.favoriteButton;
        this.watchlistIcon = this.favoriteButton;
        ((FrameLayout) bindings[0]).setTag(null);
        // The plain tag cleared on the line above is stored apart from this keyed tag, so clearing
        // it does not affect DataBindingUtil.getBinding(root). That line also casts the root, so
        // the root must be a FrameLayout.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending and schedules a pass that only clears the flags.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending for hasPendingBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
