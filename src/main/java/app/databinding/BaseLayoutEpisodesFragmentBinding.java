/*
 * Keeps the season picker, episode list and ad container of the episodes tab as final fields. The
 * protected constructor sets each one once, on a ViewDataBinding base that observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/** The views of the episodes tab: the season picker, the episode list and the ad container. */
public abstract class BaseLayoutEpisodesFragmentBinding extends ViewDataBinding {

    public final SmartMaterialSpinner seasonSpinner;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    /**
     * Each argument is stored unchanged. A null passed for a view the layout lacks stays null in
     * its field, so readers must allow for it.
     */
    protected BaseLayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root, SmartMaterialSpinner seasonSpinner, RecyclerView recyclerView, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.seasonSpinner = seasonSpinner;
        this.recyclerView = recyclerView;
        this.container = container;
    }
}
