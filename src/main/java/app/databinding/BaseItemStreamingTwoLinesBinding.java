/*
 * Holds the four views of a two-line streaming card as final fields. They are assigned once in the
 * protected constructor, after a ViewDataBinding base with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a two-line streaming card on the live screen: poster, title and genre. */
public abstract class BaseItemStreamingTwoLinesBinding extends ViewDataBinding {

    public final FrameLayout itemLayout;
    public final ImageView poster;
    public final TextView title;
    public final TextView genre;

    /**
     * title and genre are both TextViews, so a subclass that swaps them compiles and shows each
     * text in the other's place.
     */
    protected BaseItemStreamingTwoLinesBinding(DataBindingComponent bindingComponent, View root, FrameLayout itemLayout, ImageView poster, TextView title, TextView genre) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.poster = poster;
        this.title = title;
        this.genre = genre;
    }
}
