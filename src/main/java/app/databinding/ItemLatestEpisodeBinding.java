/*
 * Wraps an inflated R.layout.item_latest_episode root by mapping its five id-carrying views into
 * slots and passing them to the base class constructor. Both inflate overloads go through
 * DataBindingUtil.inflate, which inflates the layout and returns the binding created for it.
 * Construction tags the root and marks one binding pass as pending; that pass has nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.item_latest_episode. */
public final class ItemLatestEpisodeBinding extends BaseItemLatestEpisodeBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Each slot matches one argument and cast in the private constructor's super call.
        viewIdToIndex.put(R.id.episode_card, 1);
        viewIdToIndex.put(R.id.episode_name, 2);
        viewIdToIndex.put(R.id.episode_genre, 3);
        viewIdToIndex.put(R.id.premium_badge, 4);
        viewIdToIndex.put(R.id.info_button, 5);
    }

    public ItemLatestEpisodeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private ItemLatestEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in slot order 1 to 5. A missing id yields null, and a wrong view type
        // throws ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5]);
        // Lets DataBindingUtil.getBinding(root) find this binding from the row's root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a pass.
        invalidateAll();
    }

    public static ItemLatestEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches the row to parent; parent only supplies layout params.
        return inflate(inflater, parent, false);
    }

    public static ItemLatestEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return is cast to this class, so the binding that DataBindingUtil produces
        // for item_latest_episode must be an ItemLatestEpisodeBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_latest_episode, parent, attachToParent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view values are written.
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
            // A pass is scheduled rather than run here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
