package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a related-media card on the details screens: poster, title and the clickable card. */
public abstract class BaseRelatedItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    // R.id.image, read under each of these names.
    public final ImageView image;
    public final ImageView poster;
    public final TextView title;

    protected BaseRelatedItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, ImageView image, TextView title) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.image = image;
        this.poster = image;
        this.title = title;
    }
}
