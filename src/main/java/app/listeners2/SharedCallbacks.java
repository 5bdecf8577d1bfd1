/*
 * Provides shared callback singletons that act as an Appnext video-ended callback and an RxJava 2
 * Predicate. Named instances are built with kinds 0 and 2 through 8. Neither method reads kind, so
 * all instances behave alike.
 */
package app.listeners2;

import com.appnext.core.callbacks.OnVideoEnded;

import downloads.DownloadsConfig;
import io.reactivex.functions.Predicate;

public final class SharedCallbacks implements OnVideoEnded, Predicate {
    public static final SharedCallbacks INSTALLER_NAME = new SharedCallbacks(0);
    public static final SharedCallbacks SELECTION_OVERRIDE = new SharedCallbacks(2);
    public static final SharedCallbacks MEDIA_ITEM_CREATOR = new SharedCallbacks(3);
    public static final SharedCallbacks RATING_CREATOR = new SharedCallbacks(4);
    public static final SharedCallbacks GENERIC_CREATOR_G = new SharedCallbacks(5);
    public static final SharedCallbacks GENERIC_CREATOR_H = new SharedCallbacks(6);
    public static final SharedCallbacks GENERIC_CREATOR_I = new SharedCallbacks(7);
    public static final SharedCallbacks GENERIC_CREATOR_J = new SharedCallbacks(8);
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        // The test passes the boolean through unchanged, so a filter keeps only true values. A
        // null value throws NullPointerException on unboxing.
        Boolean bool = (Boolean) obj;
        int flags = DownloadsConfig.DEFAULT_FLAGS;
        return bool.booleanValue();
    }

    @Override
    public final void videoEnded() {
        int ownerId = AnimeDetailsHelper.DetailsHolder.OWNER_ID;
    }
}
