package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a cast member on the details screens: photo, name and the clickable item. */
public abstract class BaseListItemCastBinding extends ViewDataBinding {

    public final LinearLayout castItem;
    public final ImageView castImage;
    public final TextView castName;

    protected BaseListItemCastBinding(DataBindingComponent bindingComponent, View root, LinearLayout castItem, ImageView castImage, TextView castName) {
        super(bindingComponent, root, 0);
        this.castItem = castItem;
        this.castImage = castImage;
        this.castName = castName;
    }
}
