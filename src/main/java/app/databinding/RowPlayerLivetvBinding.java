/*
 * Binds a live TV row of the player (poster, name and overview) for the base class. The public
 * constructor has mapBindings fill five slots from the root using the static id table. The private
 * constructor casts slots 1–4 for the base, tags the root and calls invalidateAll, which sets
 * dirtyFlags to 1 and requests a rebind. executeBindings only resets that word to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.row_player_livetv. */
public final class RowPlayerLivetvBinding extends BaseRowPlayerLivetvBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.root_layout, 1);
        viewIdToIndex.put(R.id.image_poster, 2);
        viewIdToIndex.put(R.id.text_name, 3);
        // text_name and text_overview are both TextViews, so slots 3 and 4 must stay in the order
        // passed at the super call; the cast alone would not catch a swap.
        viewIdToIndex.put(R.id.text_overview, 4);
    }

    public RowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private RowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
