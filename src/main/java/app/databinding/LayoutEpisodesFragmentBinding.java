/*
 * Binds the episodes fragment layout: a season spinner, a list and a container frame. The public
 * constructor maps the root into a four-slot array through the static id table. The private
 * constructor casts slots 1–3 for the base class, tags the root and marks the binding dirty.
 * dirtyFlags, guarded by the instance lock, is the only state; executeBindings resets it to 0 and
 * sets no view value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quabevia.R;

/** The binding of R.layout.layout_episodes_fragment. */
public final class LayoutEpisodesFragmentBinding extends BaseLayoutEpisodesFragmentBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.season_spinner, 1);
        viewIdToIndex.put(R.id.recycler_view, 2);
        viewIdToIndex.put(R.id.container, 3);
    }

    public LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view found under one of these ids but of another type throws ClassCastException here,
        // so layout and casts must change together.
        super(bindingComponent, root, (SmartMaterialSpinner) bindings[1], (RecyclerView) bindings[2], (FrameLayout) bindings[3]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field can mark this binding dirty.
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
