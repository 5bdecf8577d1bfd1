/*
 * Binds a movie grid item's layout, which has no data variables, only views. The static map
 * assigns each view id a slot, and mapBindings fills a 9-slot array whose slot 0 is the root. The
 * constructor passes slots 0 and 1 to the superclass and tags the root with this binding.
 * dirtyFlags, guarded by the instance lock, records pending work: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quabevia.R;
import com.quabevia.util.GridItemImageView;

public final class MovieItemBinding extends BaseMovieItemBinding {
	
    /**
     * Slot indices start at 1 because slot 0 of the mapped array holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending changes until executeBindings() clears them.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.cardView, 1);
        viewIdToIndex.put(R.id.itemMovieImage, 2);
        viewIdToIndex.put(R.id.movie_premuim, 3);
        viewIdToIndex.put(R.id.mgenres, 4);
        viewIdToIndex.put(R.id.hasNewEpisodes, 5);
        viewIdToIndex.put(R.id.movietitle, 6);
        viewIdToIndex.put(R.id.rating_bar, 7);
        viewIdToIndex.put(R.id.view_movie_rating, 8);
    }

    public MovieItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots cover the root at 0 plus the highest mapped index, 8 for view_movie_rating;
        // adding a view needs a new index and a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    // The views are mapped once and then handed to the superclass.
    private MovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the cardView as a FrameLayout and slot 0 is the root as a ConstraintLayout;
        // the casts fail if the layout's view types change.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        LinearLayout hasNewEpisodes = (LinearLayout) bindings[5];
        GridItemImageView itemMovieImage = (GridItemImageView) bindings[2];
        TextView mgenres = (TextView) bindings[4];
        TextView moviePremuim = (TextView) bindings[3];
        TextView movietitle = (TextView) bindings[6];
        RatingBar ratingBar = (RatingBar) bindings[7];
        TextView viewMovieRating = (TextView) bindings[8];
        rootLayout.setTag(null);
        View decorView = root;
        // Storing the binding under R.id.dataBinding lets it be looked up again from its root
        // view.
        decorView.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before invalidateAll() calls requestRebind().
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Takes the same lock as hasPendingBindings and invalidateAll, so a check never sees a
            // half-finished update.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 makes hasPendingBindings() return true until executeBindings() resets the flags to 0.
            this.dirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request never runs while the lock is held.
        requestRebind();
    }

}
