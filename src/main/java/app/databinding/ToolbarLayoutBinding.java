/*
 * Maps the toolbar and its logo from the root view and hands both, cast to Toolbar and ImageView,
 * to the base class. No expressions are bound, so the dirty flag only marks a pending rebind that
 * executeBindings clears without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.toolbar_layout. */
public final class ToolbarLayoutBinding extends BaseToolbarLayoutBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.toolbar_logo, 2);
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run before the base constructor sees the views, so a layout whose ids name
        // other view types fails here with ClassCastException.
        super(bindingComponent, root, (Toolbar) bindings[1], (ImageView) bindings[2]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ToolbarLayoutBinding bind(View view) {
        // Passes no binding component; each call builds a new binding and retags the view, so
        // callers keep the returned instance instead of calling bind again.
        return new ToolbarLayoutBinding(null, view);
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
            // Set to 1 under the lock, then requestRebind schedules executeBindings to clear it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
