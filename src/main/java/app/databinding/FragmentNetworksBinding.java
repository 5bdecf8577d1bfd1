/*
 * Maps the networks screen's RecyclerView and no-results TextView into slots 1 and 2 of a
 * three-slot array and exposes them as final fields. The inflate helper inflates against the
 * parent for layout parameters, builds the binding, then attaches the root only if asked. Dirty
 * flags only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quabevia.R;

/** The binding of R.layout.fragment_networks: the networks grid and its no-results view. */
public final class FragmentNetworksBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.recycler_view, 1);
        viewIdToIndex.put(R.id.no_results_view, 2);
    }

    public final RecyclerView recyclerView;
    public final TextView noResultsView;

    public FragmentNetworksBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers slot 0 and the two mapped ids; any id added to the map needs this size raised
        // to hold its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private FragmentNetworksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerView = (RecyclerView) bindings[1];
        noResultsView = (TextView) bindings[2];
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the first rebind is scheduled only once both fields and the root tag are
        // set.
        invalidateAll();
    }

    public static FragmentNetworksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_networks, parent, false);
        FragmentNetworksBinding binding = new FragmentNetworksBinding(null, root);
        if (attachToParent) {
            // The root is added only after construction, so the binding and its tag already exist
            // when the view joins the parent. With a true flag, a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return binding;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
