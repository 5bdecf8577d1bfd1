/*
 * Builds the browse screen's binding. The public constructor has ViewDataBinding.mapBindings walk
 * the inflated root and fill a four-slot array using viewIdToIndex. The private constructor then
 * casts the tab and pager slots, wraps the toolbar slot in its own binding, and hands all three to
 * the base. Last, it tags the root with itself and marks the binding dirty. The layout has no
 * variables, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quabevia.R;

/** The binding of R.layout.browse_fragment. */
public final class BrowseFragmentBinding extends BaseBrowseFragmentBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 must match the bindings[] indices read in the private constructor. If the
        // two disagree, the casts read the wrong view.
        viewIdToIndex.put(R.id.toolbar_layout, 1);
        viewIdToIndex.put(R.id.tab_layout, 2);
        viewIdToIndex.put(R.id.view_pager, 3);
    }

    public BrowseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private BrowseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the root of the included toolbar layout, so it is wrapped by
        // ToolbarLayoutBinding.bind rather than cast to a widget.
        super(bindingComponent, root, ToolbarLayoutBinding.bind((View) bindings[1]), (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        // Tagging the root under R.id.dataBinding lets the data binding library find this binding
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Sets the single dirty bit, so hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
