/*
 * Binds a player episode row (still image, number, name, overview, resume progress bar and
 * remaining time) for the base class. mapBindings fills an eight-slot array from the root through
 * the static id table. The private constructor passes slots 1–7 to the base constructor in a fixed
 * order, then tags the root and calls invalidateAll. Afterwards only dirtyFlags changes, under the
 * instance lock: it is 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** The binding of R.layout.row_player_episodes. */
public final class RowPlayerEpisodesBinding extends BaseRowPlayerEpisodesBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.root_layout, 1);
        viewIdToIndex.put(R.id.image_still, 2);
        viewIdToIndex.put(R.id.text_number, 3);
        viewIdToIndex.put(R.id.text_name, 4);
        viewIdToIndex.put(R.id.text_overview, 5);
        viewIdToIndex.put(R.id.resume_progress_bar, 6);
        viewIdToIndex.put(R.id.time_remaining, 7);
    }

    public RowPlayerEpisodesBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private RowPlayerEpisodesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order. Swapping two of the TextView slots would still
        // compile and cast, yet pass the wrong view, for example the name where the number goes.
        super(bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[7]);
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
