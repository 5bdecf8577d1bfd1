/*
 * Binds an episode row's title text and badge image and passes them to the base class. The two
 * inflate overloads differ only in whether the row is attached to its parent. Dirty flags start
 * with every bit set, drop to 1 in invalidateAll and reach 0 once executeBindings runs, and that
 * is all hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.episode_item. */
public final class EpisodeItemBinding extends BaseEpisodeItemBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.title, 1);
        viewIdToIndex.put(R.id.badge, 2);
    }

    public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Defaults to not attaching: the parent is used only for the root's layout parameters, and
        // the caller must add the view itself.
        return inflate(inflater, parent, false);
    }

    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.episode_item, parent, attachToParent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flags is the whole of executing the
            // bindings.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locking on the same monitor as invalidateAll and executeBindings makes a flag change
        // made on another thread visible here.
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
