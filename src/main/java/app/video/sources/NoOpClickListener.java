/*
 * Dialog click listener that does nothing, shared through two static fields that point to the same
 * single instance.
 */
package app.video.sources;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();
    public static final NoOpClickListener INSTANCE = instance;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) { }
}
