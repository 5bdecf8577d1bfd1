package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a media row in the player's media panels (poster, premium badge, clickable row). */
public abstract class BaseMediaItemBinding extends ViewDataBinding {

    // The root view, also read as a field.
    public final View root;
    public final View rootView;
    // R.id.root_layout, read under each of these names.
    public final FrameLayout rootLayout;
    public final FrameLayout itemLayout;
    public final FrameLayout playButton;
    // R.id.item_image, read under each of these names.
    public final ImageView itemImage;
    public final ImageView mediaImage;
    public final ImageView poster;
    public final ImageView premiumBadge;

    protected BaseMediaItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, ImageView itemImage, ImageView premiumBadge) {
        super(bindingComponent, root, 0);
        this.root = root;
        this.rootView = root;
        this.rootLayout = rootLayout;
        this.itemLayout = rootLayout;
        this.playButton = rootLayout;
        this.itemImage = itemImage;
        this.mediaImage = itemImage;
        this.poster = itemImage;
        this.premiumBadge = premiumBadge;
    }
}
