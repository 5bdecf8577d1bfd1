/*
 * Wraps an inflated R.layout.item_media root by mapping three views by id and handing them to the
 * base class constructor in slot order. Callers can use either inflate overload, both backed by
 * DataBindingUtil.inflate, or pass an inflated root to the public constructor. There are no
 * binding variables; the flags only record whether the pass scheduled at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.item_media. */
public final class ItemMediaBinding extends BaseItemMediaBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 must hold a FrameLayout and slots 2 and 3 ImageViews, matching the casts in the
        // private constructor.
        viewIdToIndex.put(R.id.media_container, 1);
        viewIdToIndex.put(R.id.poster_image, 2);
        viewIdToIndex.put(R.id.action_button, 3);
    }

    public ItemMediaBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ItemMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An id that is not in the tree leaves its slot null, and that null is passed on to the
        // base class.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        // DataBindingUtil.getBinding(root) reads this keyed tag to return this object.
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 with a pass scheduled, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Same as calling the three-argument form with attachToParent false.
        return inflate(inflater, parent, false);
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding produced for item_media is cast to this class through the generic return, so
        // it must be an ItemMediaBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, attachToParent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 means clean; -1 and 1 both count as pending.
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
