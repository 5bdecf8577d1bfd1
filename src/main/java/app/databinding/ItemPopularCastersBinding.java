/*
 * Wraps an inflated R.layout.item_popular_casters root by mapping four views by id and passing
 * them to the base class constructor in slot order. No inflate helper is declared, so the caller
 * supplies the root. Construction then tags the root and schedules one pass, which only clears the
 * flags.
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

/** The binding of R.layout.item_popular_casters. */
public final class ItemPopularCastersBinding extends BaseItemPopularCastersBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 must be a FrameLayout, slot 2 an ImageView, and slots 3 and 4 TextViews, matching
        // the constructor's casts.
        viewIdToIndex.put(R.id.cast_card, 1);
        viewIdToIndex.put(R.id.itemCastImage, 2);
        viewIdToIndex.put(R.id.mgenres, 3);
        viewIdToIndex.put(R.id.casttitle, 4);
    }

    public ItemPopularCastersBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private ItemPopularCastersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An id not found in the tree passes null; a wrong view type throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 with a pass scheduled.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a pass is still pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a scheduled pass rather than running one here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
