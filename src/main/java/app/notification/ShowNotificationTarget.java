/*
 * Glide target whose success and failure paths both end in one call to
 * NotificationManager.sendShowNotification. It is the only target here that forwards a link string
 * along with the title and message. The loaded bitmap goes through slot 0 of an array shared with
 * the caller before it is sent.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quabevia.ui.notifications.NotificationManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Passes a delivered Bitmap to sendShowNotification with the title, message and link captured at
 * construction. On a failed load it sends the default bitmap instead.
 */
public final class ShowNotificationTarget extends CustomTarget
{
    public final NotificationManager notificationManager;
    /**
     * Index 0 is written on success, so the array must have at least one element.
     */
    public final Bitmap[] bitmaps;
    public final String title;
    public final String message;
    public final String link;

    public ShowNotificationTarget(NotificationManager obj, Bitmap abitmap[], String s, String s1, String s2) {
        super();
        notificationManager = obj;
        bitmaps = abitmap;
        title = s;
        message = s1;
        link = s2;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition)
    {
        // The raw CustomTarget passes the resource as Object, so a non-Bitmap resource throws
        // ClassCastException.
        resource = (Bitmap)resource;
        bitmaps[0] = ((Bitmap) (resource));
        NotificationManager.sendShowNotification(notificationManager, bitmaps[0], title, message, link);
    }

    @Override
    public final void onLoadCleared(Drawable drawable)
    {
    }

    @Override
    public final void onLoadFailed(Drawable drawable)
    {
        NotificationManager notificationmanager = notificationManager;
        // The default bitmap is sent without being stored in bitmaps[0].
        NotificationManager.sendShowNotification(notificationmanager, notificationmanager.getDefaultBitmap(), title, message, link);
    }
}
