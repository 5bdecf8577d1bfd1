/*
 * Stores the four views of a live-TV channel row in the player as final fields. They are assigned
 * once in the protected constructor, after a ViewDataBinding base that observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a live-TV channel row in the player: image, name, overview and the clickable row. */
public abstract class BaseRowPlayerLivetvBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView imagePoster;
    public final TextView textName;
    public final TextView textOverview;

    /**
     * textName and textOverview are both TextViews. Their order must match the layout's order,
     * because a swap still compiles.
     */
    protected BaseRowPlayerLivetvBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ImageView imagePoster, TextView textName, TextView textOverview) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imagePoster = imagePoster;
        this.textName = textName;
        this.textOverview = textOverview;
    }
}
