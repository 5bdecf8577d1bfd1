package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of an episode or source row in the player's lists: its title (clickable) and badge. */
public abstract class BaseEpisodeItemBinding extends ViewDataBinding {

    // The root view, also read as a field.
    public final View root;
    public final TextView title;
    public final ImageView badge;

    protected BaseEpisodeItemBinding(DataBindingComponent bindingComponent, View root, TextView title, ImageView badge) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.title = title;
        this.badge = badge;
    }
}
