/*
 * Glide target that turns one image load into a call to
 * NotificationManager.sendEpisodeBigPictureNotification, using the episode, title and message
 * fixed at construction. A loaded bitmap is stored in slot 0 of the caller's array and then sent.
 * A failed load sends the manager's default bitmap instead, and clearing does nothing.
 */
package app.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.notifications.NotificationManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class EpisodeBigPictureTarget extends CustomTarget
{
    public final NotificationManager notificationManager;
    /**
     * The creator owns this array. onResourceReady writes index 0, so the array needs at least one
     * slot, and the caller can read the bitmap back from it.
     */
    public final Bitmap[] bitmaps;
    public final LatestEpisodes episode;
    public final String title;
    public final String message;

    public EpisodeBigPictureTarget(NotificationManager obj, Bitmap abitmap[], LatestEpisodes latestepisodes, String s, String s1) {
        super();
        notificationManager = obj;
        bitmaps = abitmap;
        episode = latestepisodes;
        title = s;
        message = s1;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition)
    {
        resource = (Bitmap)resource;
        bitmaps[0] = ((Bitmap) (resource));
        NotificationManager.sendEpisodeBigPictureNotification(notificationManager, bitmaps[0], episode, title, message);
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
        // The default bitmap is sent but not written into bitmaps[0], which keeps its earlier
        // value.
        NotificationManager.sendEpisodeBigPictureNotification(notificationmanager, notificationmanager.getDefaultBitmap(), episode, title, message);
    }
}
