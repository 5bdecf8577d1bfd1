/*
 * Looks up the seven views of the trailer preview layout once, through the id table, and exposes
 * each as a typed final field. No expressions are bound, so the dirty flag only tracks whether a
 * rebind is pending between invalidateAll and executeBindings, and executeBindings writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quabevia.R;

/** Binding of R.layout.trailer_preview: the trailer preview screen (TrailerPreviewActivity). */
public final class TrailerPreviewBinding extends ViewDataBinding {

    /** Maps view ids to slots in the bindings array; slot 0 is the root. */
    public static final SparseIntArray viewIdToIndex;
    static {
        // Each slot here must equal the index the private constructor casts; play_button is slot 7
        // and is cast to Button, while the streaming details layout casts the same id to
        // ImageView.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.back_button, 1);
        viewIdToIndex.put(R.id.poster_image, 2);
        viewIdToIndex.put(R.id.title_text, 3);
        viewIdToIndex.put(R.id.year_text, 4);
        viewIdToIndex.put(R.id.genres_text, 5);
        viewIdToIndex.put(R.id.rating_bar, 6);
        viewIdToIndex.put(R.id.play_button, 7);
    }

    public final ImageView backButton;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView yearText;
    public final TextView genresText;
    public final RatingBar ratingBar;
    public final Button playButton;

    public long dirtyFlags = -1;

    public TrailerPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private TrailerPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.posterImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.yearText = (TextView) bindings[4];
        this.genresText = (TextView) bindings[5];
        this.ratingBar = (RatingBar) bindings[6];
        this.playButton = (Button) bindings[7];
        // The root is tagged and invalidated only after all fields are set, so getBinding and any
        // scheduled rebind see a complete instance.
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
