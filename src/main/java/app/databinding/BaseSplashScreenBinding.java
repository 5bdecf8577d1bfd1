/*
 * Keeps the two images of the splash screen as final fields. The protected constructor sets them
 * once, on a base with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of R.layout.splash_screen that the splash screen reads. */
public abstract class BaseSplashScreenBinding extends ViewDataBinding {

    public final ImageView logoImageTop;
    public final ImageView splashImage;

    /**
     * Both arguments are ImageViews, so the logo must come before the splash image or each field
     * gets the other's view.
     */
    protected BaseSplashScreenBinding(DataBindingComponent bindingComponent, View root, ImageView logoImageTop,
            ImageView splashImage) {
        super(bindingComponent, root, 0);
        this.logoImageTop = logoImageTop;
        this.splashImage = splashImage;
    }
}
