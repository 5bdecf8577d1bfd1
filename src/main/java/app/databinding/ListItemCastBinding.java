/*
 * Binds the cast list item: a row layout, an image and a name. mapBindings fills a four-slot array
 * from the root using the static id table, and the private constructor casts slots 1–3 for the
 * base class. The dirtyFlags word, taken under the instance lock, says whether executeBindings
 * still has to run; running it only resets the word to 0.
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

/** The binding of R.layout.list_item_cast. */
public final class ListItemCastBinding extends BaseListItemCastBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.cast_item, 1);
        viewIdToIndex.put(R.id.cast_image, 2);
        viewIdToIndex.put(R.id.cast_name, 3);
    }

    public ListItemCastBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ListItemCastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        // Tagging the root with this binding lets DataBindingUtil.getBinding on that view return
        // this instance instead of mapping the views again.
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
