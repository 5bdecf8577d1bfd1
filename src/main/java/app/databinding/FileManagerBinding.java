package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quabevia.R;

/**
 * The binding of R.layout.file_manager (FileManagerDialog): the path shown, the entries under a
 * pull-to-refresh, and the button that picks the directory shown.
 */
public final class FileManagerBinding extends ViewDataBinding {

    /** Maps each view id to its slot in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /** Every bit set until executeBindings() runs. */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.current_path, 1);
        viewIdToIndex.put(R.id.swipe_refresh_layout, 2);
        viewIdToIndex.put(R.id.file_list, 3);
        viewIdToIndex.put(R.id.select_directory, 4);
    }

    public final TextView currentPath;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView fileList;
    public final Button selectDirectory;

    public FileManagerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private FileManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        currentPath = (TextView) bindings[1];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        fileList = (RecyclerView) bindings[3];
        selectDirectory = (Button) bindings[4];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FileManagerBinding inflate(LayoutInflater inflater) {
        return new FileManagerBinding(null, inflater.inflate(R.layout.file_manager, null, false));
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
