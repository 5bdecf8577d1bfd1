package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a streaming (live channel) card: poster, title, the clickable card and its action
 * button.
 */
public abstract class BaseItemStreamingBinding extends ViewDataBinding {

    public final LinearLayout itemLayout;
    // R.id.poster, read under each of these names.
    public final ImageView poster;
    public final ImageView itemImage;
    // R.id.title, read under each of these names.
    public final TextView title;
    public final TextView itemTitle;
    public final ImageView actionButton;

    protected BaseItemStreamingBinding(DataBindingComponent bindingComponent, View root, LinearLayout itemLayout, ImageView poster, TextView title, ImageView actionButton) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.poster = poster;
        this.itemImage = poster;
        this.title = title;
        this.itemTitle = title;
        this.actionButton = actionButton;
    }
}
