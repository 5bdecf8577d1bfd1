/*
 * Wraps an inflated R.layout.item_media2 root, collecting ten id-carrying views into slots and
 * passing them to the base class constructor in that order. The two inflate overloads go through
 * DataBindingUtil.inflate, while the public constructor accepts a root that is already inflated.
 * Construction then tags the root and schedules one pass, which only clears the dirty flags.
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

/** The binding of R.layout.item_media2. */
public final class ItemMediaBinding2 extends BaseItemMediaBinding2 {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slot order matters: slots 5, 6 and 7 must be ImageViews, slot 9 a RatingBar and the rest
        // match their casts below.
        viewIdToIndex.put(R.id.item_card, 1);
        viewIdToIndex.put(R.id.poster, 2);
        viewIdToIndex.put(R.id.genre_label, 3);
        viewIdToIndex.put(R.id.label, 4);
        viewIdToIndex.put(R.id.badge, 5);
        viewIdToIndex.put(R.id.new_episodes_badge, 6);
        viewIdToIndex.put(R.id.premium_badge, 7);
        viewIdToIndex.put(R.id.title, 8);
        viewIdToIndex.put(R.id.rating_bar, 9);
        viewIdToIndex.put(R.id.rating_text, 10);
    }

    public ItemMediaBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
    }

    private ItemMediaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slots 1 to 10. A missing id passes null, and a mismatched view type
        // throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (RatingBar) bindings[9], (TextView) bindings[10]);
        // Allows DataBindingUtil.getBinding(root) to return this binding for the root.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending with flags 1 and schedules a pass.
        invalidateAll();
    }

    public static ItemMediaBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // Delegates with attachToParent false, so the root stays detached from parent.
        return inflate(inflater, parent, false);
    }

    public static ItemMediaBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding returned for item_media2 is cast to ItemMediaBinding2 by the generic return,
        // so the two must match.
        return DataBindingUtil.inflate(inflater, R.layout.item_media2, parent, attachToParent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view property is set.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 1 after the constructor gives true, and 0 after executeBindings gives
            // false.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A pass is requested for later rather than run here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
