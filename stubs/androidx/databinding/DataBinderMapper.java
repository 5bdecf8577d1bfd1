// Stand-in for androidx.databinding's runtime (not served): maps a layout to the binding class
// that the app wrote for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Returns the binding of {@code view} inflated from {@code layoutId}, or null if none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
