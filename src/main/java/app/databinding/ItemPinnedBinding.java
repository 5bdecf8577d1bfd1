/*
 * Wraps an inflated R.layout.item_pinned root by mapping eight views into slots and passing them
 * to the base class constructor in slot order. The single inflate method relies on
 * DataBindingUtil.inflate; a root that is already inflated can instead go straight to the public
 * constructor. Construction then tags the root and leaves one pass pending, and that pass binds
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.item_pinned. */
public final class ItemPinnedBinding extends BaseItemPinnedBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Each slot's position matches an argument and cast in the private constructor; slot 7
        // must be a RatingBar.
        viewIdToIndex.put(R.id.card, 1);
        viewIdToIndex.put(R.id.poster, 2);
        viewIdToIndex.put(R.id.badge, 3);
        viewIdToIndex.put(R.id.premium_badge, 4);
        viewIdToIndex.put(R.id.title, 5);
        viewIdToIndex.put(R.id.subtitle, 6);
        viewIdToIndex.put(R.id.rating_bar, 7);
        viewIdToIndex.put(R.id.rating_text, 8);
    }

    public ItemPinnedBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private ItemPinnedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view missing from the tree arrives as null, and a view of another type throws
        // ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (RatingBar) bindings[7], (TextView) bindings[8]);
        // DataBindingUtil.getBinding(root) uses this tag to return this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a pass.
        invalidateAll();
    }

    public static ItemPinnedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only a three-argument form exists here. The binding produced for item_pinned is cast to
        // ItemPinnedBinding through the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, attachToParent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist to apply, so the pass only clears the flags.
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
            // Schedules a later pass instead of binding immediately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
