package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** Binding of R.layout.up_next: the up-next countdown of the screens opened on one title (EpisodeDetailsActivity, MovieNotificationLaunchActivity). */
public final class UpNextBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.up_next_text, 1);
        viewIdToIndex.put(R.id.next_button, 2);
        viewIdToIndex.put(R.id.toolbar, 3);
        viewIdToIndex.put(R.id.back_button, 4);
    }

    public final TextView upNextText;
    public final Button nextButton;
    /** The screen's toolbar: the movie notice's cast menu; on the episode notice, its back button. */
    public final Toolbar toolbar;
    public final Button backButton;

    public long dirtyFlags = -1;

    public UpNextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private UpNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.upNextText = (TextView) bindings[1];
        this.nextButton = (Button) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.backButton = (Button) bindings[4];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
