/*
 * Binds the splash screen layout, which has no data variables. The static map gives each view id a
 * slot, and mapBindings fills a 10-slot array with the root in slot 0. The constructor passes the
 * logo and splash images to the superclass, clears the root's tag and stores this binding on the
 * root. dirtyFlags, guarded by the instance lock, is 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.quabevia.R;

public final class SplashScreenBinding extends BaseSplashScreenBinding {

    /**
     * Maps view ids to slots 1 to 9; slot 0 is reserved for the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.splash_image, 1);
        // This id comes from another library's R class, not the app's own.
        viewIdToIndex.put(com.facebook.R.id.progress_bar, 2);
        viewIdToIndex.put(R.id.logo_image_top, 3);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_top, 4);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_left, 5);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_right, 6);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_bottom, 7);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_seek_left, 8);
        viewIdToIndex.put(R.id.tubi_tv_controller_guideline_seek_right, 9);
    }

    /**
     * All bits set means hasPendingBindings() reports pending changes until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root at 0 plus the highest index, 9 for the seek-right guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    // The views are mapped once and then handed to the superclass.
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: slot 3, logo_image_top, comes before slot 1, splash_image, to match
        // the superclass parameters.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[1]);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        Guideline tubiTvControllerGuidelineBottom = (Guideline) bindings[7];
        Guideline tubiTvControllerGuidelineLeft = (Guideline) bindings[5];
        Guideline tubiTvControllerGuidelineRight = (Guideline) bindings[6];
        Guideline tubiTvControllerGuidelineSeekLeft = (Guideline) bindings[8];
        Guideline tubiTvControllerGuidelineSeekRight = (Guideline) bindings[9];
        Guideline tubiTvControllerGuidelineTop = (Guideline) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        View decorView = root;
        // The tag lets the binding be found again from the root view.
        decorView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Taking the lock keeps the reset ordered with hasPendingBindings and invalidateAll.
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
            // Flag 1 keeps hasPendingBindings() true until executeBindings() clears it.
            this.dirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
}
