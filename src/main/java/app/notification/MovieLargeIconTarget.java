/*
 * Glide target that turns one image load into a call to
 * NotificationManager.sendMovieLargeIconNotification, using the media, title and message fixed at
 * construction. A loaded bitmap is written to slot 0 of the caller's array and then sent. A failed
 * load sends the manager's default bitmap, and clearing does nothing.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.notifications.NotificationManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MovieLargeIconTarget extends CustomTarget
{
    public final NotificationManager notificationManager;
    /**
     * This array is shared with the creator, and index 0 is written on success, so it needs at
     * least one slot.
     */
    public final Bitmap[] bitmaps;
    public final Media media;
    public final String title;
    public final String message;

    public MovieLargeIconTarget(NotificationManager obj, Bitmap abitmap[], Media media, String s, String s1) {
        super();
        notificationManager = obj;
        bitmaps = abitmap;
        this.media = media;
        title = s;
        message = s1;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition)
    {
        // The resource arrives as Object because the target is raw; a non-Bitmap resource throws
        // ClassCastException.
        resource = (Bitmap)resource;
        bitmaps[0] = ((Bitmap) (resource));
        NotificationManager.sendMovieLargeIconNotification(notificationManager, bitmaps[0], media, title, message);
    }

    @Override
    public final void onLoadCleared(Drawable drawable)
    {
    }

    // Falls back to the default bitmap when the image could not be loaded
    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        NotificationManager notificationmanager = notificationManager;
        // The fallback bitmap is not stored in bitmaps[0].
        NotificationManager.sendMovieLargeIconNotification(notificationmanager, notificationmanager.getDefaultBitmap(), media, title, message);
    }
}
