/*
 * Keeps typed references to the bookmarks screen's four views, found once from the inflated root
 * through the id-to-slot map. Nothing is bound to variables, so the rebind methods do nothing and
 * pending bindings are never reported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quabevia.R;

/** The binding of R.layout.activity_browser_bookmarks (BrowserBookmarksActivity). */
public final class ActivityBrowserBookmarksBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // These slot numbers must match the indices read in the private constructor.
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.empty_view_bookmarks, 2);
        viewIdToIndex.put(R.id.bookmarks_list, 3);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView emptyViewBookmarks;
    public final RecyclerView bookmarksList;

    public ActivityBrowserBookmarksBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 4 slots: 0 for the root and 1 to 3 from viewIdToIndex; a new mapped id
        // needs a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ActivityBrowserBookmarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the layout's root element must be a CoordinatorLayout or this
        // cast fails.
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        toolbar = (Toolbar) bindings[1];
        emptyViewBookmarks = (TextView) bindings[2];
        bookmarksList = (RecyclerView) bindings[3];
        // Tagging the root lets later lookups of the binding from this view return this instance.
        root.setTag(R.id.dataBinding, this);
    }

    public static ActivityBrowserBookmarksBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved until the view is
        // attached.
        return new ActivityBrowserBookmarksBinding(null, inflater.inflate(R.layout.activity_browser_bookmarks, null, false));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }
}
