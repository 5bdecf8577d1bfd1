/*
 * Wraps an inflated R.layout.item_show_streaming root, mapping five views into slots and passing
 * them to the base class constructor in that order. No inflate helper is declared, so the caller
 * inflates the layout. Construction then tags the root and leaves one pass pending, which only
 * resets the flags.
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

/** The binding of R.layout.item_show_streaming. */
public final class ItemShowStreamingBinding extends BaseItemShowStreamingBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slots 2 and 3 must be ImageViews and slots 4 and 5 TextViews, matching the casts in the
        // private constructor.
        viewIdToIndex.put(R.id.item_layout, 1);
        viewIdToIndex.put(R.id.poster, 2);
        viewIdToIndex.put(R.id.premium_badge, 3);
        viewIdToIndex.put(R.id.title, 4);
        viewIdToIndex.put(R.id.genre, 5);
    }

    public ItemShowStreamingBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private ItemShowStreamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive in slot order; a missing id passes null.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Allows DataBindingUtil.getBinding(root) to return this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are computed, so only the flags are cleared.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 1 after construction gives true, and 0 after executeBindings gives false.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Schedules a pass instead of binding inline.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
