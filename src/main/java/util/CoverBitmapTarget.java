/*
 * Glide target that draws a loaded bitmap as a circle. The bitmap is wrapped in a circular
 * RoundedBitmapDrawable built with the context's resources and set on imageView, which may differ
 * from the view passed to the base target. A null bitmap skips the wrapping and goes to the base
 * target instead.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/** Shows a loaded bitmap (an avatar) as a circle in the given image view. */
public final class CoverBitmapTarget extends BitmapImageViewTarget {
    public final Context context;
    public final ImageView imageView;

    public CoverBitmapTarget(ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Glide can hand null when it clears the target; the base class handles that case, since
        // there is no bitmap to wrap.
        if (resource == null) {
            super.setResource(null);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        drawable.setCircular(true);
        // The drawable goes to imageView, not the base target's view, so the two must be the same
        // view if the base view should show the circle.
        imageView.setImageDrawable(drawable);
    }
}
