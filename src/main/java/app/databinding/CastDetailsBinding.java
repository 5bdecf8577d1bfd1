/*
 * Binds the thirteen views of the cast member screen. The public constructor has
 * ViewDataBinding.mapBindings fill a fourteen-slot array from the inflated root using
 * viewIdToIndex. The private constructor casts each slot to its view type and stores it in a final
 * field. The root is then tagged with this binding, and invalidateAll marks it dirty and asks for
 * a rebind. The layout declares no variables, so executeBindings only clears dirtyFlags, and
 * onFieldChange reports no change.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quabevia.R;

/** Binding of R.layout.cast_details: the cast member screen (CastDetailsActivity). */
public final class CastDetailsBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // These slot numbers must agree with the bindings[] indices in the private constructor. A
        // slot that holds a view of another type makes that cast throw a ClassCastException.
        viewIdToIndex.put(R.id.back_button, 1);
        viewIdToIndex.put(R.id.progress_bar, 2);
        viewIdToIndex.put(R.id.content_layout, 3);
        viewIdToIndex.put(R.id.photo, 4);
        viewIdToIndex.put(R.id.name_text, 5);
        viewIdToIndex.put(R.id.role_text, 6);
        viewIdToIndex.put(R.id.gender_text, 7);
        viewIdToIndex.put(R.id.subtitle_text, 8);
        viewIdToIndex.put(R.id.views_text, 9);
        viewIdToIndex.put(R.id.bio_text, 10);
        viewIdToIndex.put(R.id.follow_button, 11);
        viewIdToIndex.put(R.id.share_button, 12);
        viewIdToIndex.put(R.id.films_list, 13);
    }

    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final ImageView photo;
    public final TextView nameText;
    public final TextView roleText;
    public final TextView genderText;
    public final TextView subtitleText;
    public final TextView viewsText;
    public final TextView bioText;
    public final ImageView followButton;
    public final ImageView shareButton;
    public final RecyclerView filmsList;

    public long dirtyFlags = -1;

    public CastDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the root in slot 0 plus the thirteen mapped views. The array must be one larger
        // than the highest slot, 13, or mapBindings has nowhere to put the last view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }

    private CastDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.photo = (ImageView) bindings[4];
        this.nameText = (TextView) bindings[5];
        this.roleText = (TextView) bindings[6];
        this.genderText = (TextView) bindings[7];
        this.subtitleText = (TextView) bindings[8];
        this.viewsText = (TextView) bindings[9];
        this.bioText = (TextView) bindings[10];
        this.followButton = (ImageView) bindings[11];
        this.shareButton = (ImageView) bindings[12];
        this.filmsList = (RecyclerView) bindings[13];
        // The tag lets the data binding library recover this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables exist, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions to write into its views, so clearing the flags is the
            // whole binding pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings. For example, right
            // after construction dirtyFlags is 1, so this returns true.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting value of -1, or any later flags, with the one dirty bit.
            // requestRebind then asks the base class to schedule executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
