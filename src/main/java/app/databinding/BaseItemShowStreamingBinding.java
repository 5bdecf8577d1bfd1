/*
 * Stores the five views of a streaming card as final fields. A subclass passes the views to the
 * protected constructor after finding them, and the base is built with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of a streaming card on the home and live screens: poster, premium badge, title and
 * genre.
 */
public abstract class BaseItemShowStreamingBinding extends ViewDataBinding {

    public final FrameLayout itemLayout;
    public final ImageView poster;
    public final ImageView premiumBadge;
    public final TextView title;
    public final TextView genre;

    /**
     * premiumBadge follows poster, and title precedes genre. Same-typed arguments must keep this
     * order, because the compiler cannot catch a swap.
     */
    protected BaseItemShowStreamingBinding(DataBindingComponent bindingComponent, View root, FrameLayout itemLayout, ImageView poster, ImageView premiumBadge, TextView title, TextView genre) {
        super(bindingComponent, root, 0);
        this.itemLayout = itemLayout;
        this.poster = poster;
        this.premiumBadge = premiumBadge;
        this.title = title;
        this.genre = genre;
    }
}
