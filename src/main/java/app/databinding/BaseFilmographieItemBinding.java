package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a film in a cast member's filmography: poster, title and the clickable item. */
public abstract class BaseFilmographieItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView posterView;
    public final TextView titleView;

    protected BaseFilmographieItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, ImageView posterView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.posterView = posterView;
        this.titleView = titleView;
    }
}
