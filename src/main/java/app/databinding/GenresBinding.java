/*
 * Wraps an already inflated R.layout.layout_genres root. The ten mapped views are collected into
 * slots 1 to 10 and passed in that order to the base class constructor. The root is then tagged
 * and the binding marked dirty. No inflate helper is declared, so the caller must inflate the
 * layout and supply the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quabevia.R;

/** The binding of R.layout.layout_genres. */
public final class GenresBinding extends BaseGenresBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must stay in step with the casts in the private constructor; for example
        // slot 3 and slot 6 must both be SmartMaterialSpinner views.
        viewIdToIndex.put(R.id.filter_button, 1);
        viewIdToIndex.put(R.id.sort_label, 2);
        viewIdToIndex.put(R.id.sort_spinner, 3);
        viewIdToIndex.put(R.id.select_genre, 4);
        viewIdToIndex.put(R.id.genre_label, 5);
        viewIdToIndex.put(R.id.genres_spinner, 6);
        viewIdToIndex.put(R.id.no_results_layout, 7);
        viewIdToIndex.put(R.id.no_results_text, 8);
        viewIdToIndex.put(R.id.recycler_view, 9);
        viewIdToIndex.put(R.id.view_container, 10);
    }

    public GenresBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
    }

    private GenresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views arrive in slot order. A mapped id that is absent from the tree arrives as null,
        // and a view of an unexpected type throws ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (SmartMaterialSpinner) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (SmartMaterialSpinner) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[9], (FrameLayout) bindings[10]);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a pass, so hasPendingBindings stays true until it
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending here; only 0, written by executeBindings, does not.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a scheduled pass rather than binding on this call.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
