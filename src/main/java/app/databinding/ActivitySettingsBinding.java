/*
 * Finds the settings screen's one mapped view from the inflated root and keeps it as a field. No
 * variables are bound, so the dirtyFlags bit set by invalidateAll is the only state, cleared by
 * executeBindings and read by hasPendingBindings under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabevia.R;

/** The binding of R.layout.activity_settings: the label of the default subtitle language. */
public final class ActivitySettingsBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    public final TextView defaultLangText;

    static {
        // Slot 1 must match the index the private constructor reads.
        viewIdToIndex.put(R.id.default_lang_text, 1);
    }

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root's slot 0 plus one mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.defaultLangText = (TextView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        // Turns the initial all-bits dirtyFlags into 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, as nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or invalidateAll until executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, once the flag is set.
        requestRebind();
    }
}
