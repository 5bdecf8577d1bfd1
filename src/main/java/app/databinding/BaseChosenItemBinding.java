/*
 * Keeps the card's six views as final fields that a subclass's constructor finds and passes in;
 * the root and binding component go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a "chosen for you" media card on the home screen. */
public abstract class BaseChosenItemBinding extends ViewDataBinding {

    public final FrameLayout itemLayout;
    public final ImageView poster;
    public final TextView label;
    public final ImageView badge;
    public final TextView title;
    public final TextView genre;

    /**
     * Views are stored as passed; 0 tells the base class that no observable fields are tracked.
     */
    protected BaseChosenItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout itemLayout, ImageView poster, TextView label, ImageView badge, TextView title, TextView genre) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.poster = poster;
        this.label = label;
        this.badge = badge;
        this.title = title;
        this.genre = genre;
    }
}
