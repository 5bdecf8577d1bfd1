/*
 * Binds the favourite-movies screen by mapping its EmptyRecyclerView and TextView into slots 1 and
 * 2 and passing them to the base class. It binds no data, so its dirty flags only say whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;
import com.quabevia.util.EmptyRecyclerView;

/** The binding of R.layout.fragment_favourite_movies. */
public final class FavouriteMoviesBinding extends BaseFavouriteMoviesBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.recycler_view, 1);
        viewIdToIndex.put(R.id.empty_view, 2);
    }

    public FavouriteMoviesBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private FavouriteMoviesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EmptyRecyclerView) bindings[1], (TextView) bindings[2]);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs last, once the views and the tag are in place, and requestRebind
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change ever marks this binding dirty or triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
