package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a "My List" media card that the favourites adapters read (the card, its poster and
 * its remove button).
 */
public abstract class BaseItemMediaBinding extends ViewDataBinding {

    // R.id.media_container, read under each of these names.
    public final FrameLayout mediaContainer;
    public final FrameLayout itemLayout;
    // R.id.poster_image, read under each of these names.
    public final ImageView posterImage;
    public final ImageView itemImage;
    public final ImageView actionButton;

    protected BaseItemMediaBinding(DataBindingComponent bindingComponent, View root, FrameLayout mediaContainer, ImageView posterImage, ImageView actionButton) {
        super(bindingComponent, root, 0);
        this.mediaContainer = mediaContainer;
        this.itemLayout = mediaContainer;
        this.posterImage = posterImage;
        this.itemImage = posterImage;
        this.actionButton = actionButton;
    }
}
