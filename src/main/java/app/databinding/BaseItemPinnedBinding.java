/*
 * Keeps the eight views of a pinned card as final fields. The protected constructor sets each one
 * once, after the ViewDataBinding base is built with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a pinned (featured) media card on the home screen. */
public abstract class BaseItemPinnedBinding extends ViewDataBinding {

    public final FrameLayout card;
    public final ImageView poster;
    public final ImageView badge;
    public final ImageView premiumBadge;
    public final TextView title;
    public final TextView subtitle;
    public final RatingBar ratingBar;
    public final TextView ratingText;

    /**
     * badge and premiumBadge are both ImageViews, and title, subtitle and ratingText are all
     * TextViews. Passing them in the wrong order compiles but fills the wrong views.
     */
    protected BaseItemPinnedBinding(DataBindingComponent bindingComponent, View root, FrameLayout card, ImageView poster, ImageView badge, ImageView premiumBadge, TextView title, TextView subtitle, RatingBar ratingBar, TextView ratingText) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.poster = poster;
        this.badge = badge;
        this.premiumBadge = premiumBadge;
        this.title = title;
        this.subtitle = subtitle;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }
}
