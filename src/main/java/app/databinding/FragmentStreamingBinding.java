/*
 * Wraps an already inflated R.layout.fragment_streaming root. mapBindings places the fifteen
 * mapped views into slots 1 to 15, and the private constructor hands them in slot order to the
 * base class constructor. The root is then tagged and marked dirty. No inflate method is declared
 * here, so a caller must inflate the layout first and pass the root to the public constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.quabevia.R;

/** The binding of R.layout.fragment_streaming. */
public final class FragmentStreamingBinding extends BaseFragmentStreamingBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        // The position of each slot must match the argument position and cast in the super call
        // below; a view of another type at that id throws ClassCastException.
        viewIdToIndex.put(R.id.swipe_container, 1);
        viewIdToIndex.put(R.id.content_layout, 2);
        viewIdToIndex.put(R.id.filter_layout, 3);
        viewIdToIndex.put(R.id.selected_genre, 4);
        viewIdToIndex.put(R.id.genres_layout, 5);
        viewIdToIndex.put(R.id.genre_spinner, 6);
        viewIdToIndex.put(R.id.reload_button, 7);
        viewIdToIndex.put(R.id.no_genres_view, 8);
        viewIdToIndex.put(R.id.placeholder_layout, 9);
        viewIdToIndex.put(R.id.no_results_layout, 10);
        viewIdToIndex.put(R.id.empty_image, 11);
        viewIdToIndex.put(R.id.no_results_text, 12);
        viewIdToIndex.put(R.id.recycler_view, 13);
        viewIdToIndex.put(R.id.ad_view_container, 14);
        viewIdToIndex.put(R.id.progress_bar, 15);
    }

    public FragmentStreamingBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdToIndex));
    }

    private FragmentStreamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 15. A mapped id that is missing from the inflated tree
        // arrives here as null rather than failing.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (SmartMaterialSpinner) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (RecyclerView) bindings[13], (FrameLayout) bindings[14], (ProgressBar) bindings[15]);
        // With the root tagged, DataBindingUtil.getBinding(root) returns this object.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a pass; until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so the pass only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether -1 before the constructor's invalidateAll or 1 after it,
            // counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The pass is scheduled rather than run inline, so repeated calls before it runs share
            // one pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
