/*
 * Exposes the bookmark name and URL inputs, each with its surrounding TextInputLayout, mapped once
 * from the inflated tree into a five-slot array. It binds no data and keeps no dirty state:
 * executeBindings and invalidateAll do nothing, and hasPendingBindings is always false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabevia.R;

/** The binding of R.layout.fragment_bookmark_details (BookmarkDetailsFragment). */
public final class FragmentBookmarkDetailsBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Indices 1 to 4 feed the four casts below; a wrong view type under any of these ids
        // throws ClassCastException when the binding is built.
        viewIdToIndex.put(R.id.layout_bookmark_name, 1);
        viewIdToIndex.put(R.id.bookmark_name_input, 2);
        viewIdToIndex.put(R.id.layout_bookmark_url, 3);
        viewIdToIndex.put(R.id.bookmark_url_input, 4);
    }

    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout urlLayout;
    public final TextInputEditText urlInput;

    public FragmentBookmarkDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private FragmentBookmarkDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields for the base class to track.
        super(bindingComponent, root, 0);
        nameLayout = (TextInputLayout) bindings[1];
        nameInput = (TextInputEditText) bindings[2];
        urlLayout = (TextInputLayout) bindings[3];
        urlInput = (TextInputEditText) bindings[4];
        // The constructor ends here without calling invalidateAll, which is empty in this class
        // anyway.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentBookmarkDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from its XML, so the container
        // that receives it decides how it is sized.
        return new FragmentBookmarkDetailsBinding(null, inflater.inflate(R.layout.fragment_bookmark_details, null, false));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
