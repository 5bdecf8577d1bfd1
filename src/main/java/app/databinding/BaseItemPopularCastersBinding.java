package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a popular cast member on the home screen: photo, name, role label and the clickable
 * card.
 */
public abstract class BaseItemPopularCastersBinding extends ViewDataBinding {

    public final FrameLayout castCard;
    public final ImageView castImage;
    public final TextView roleLabel;
    public final TextView castName;

    protected BaseItemPopularCastersBinding(DataBindingComponent bindingComponent, View root, FrameLayout castCard, ImageView castImage, TextView roleLabel, TextView castName) {
        super(bindingComponent, root, 0);
        this.castCard = castCard;
        this.castImage = castImage;
        this.roleLabel = roleLabel;
        this.castName = castName;
    }
}
