/*
 * Provides shared stateless callbacks for reactive streams and toasts: an error consumer that logs
 * a throwable's stack trace at debug level, a mapper that adapts list data into display items, and
 * a listener that logs when a toast cannot be shown.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import me.drakeet.support.toast.BadTokenListener;

/**
 * Shared instances, one for each kind from 0 to 10. Only apply reads kind; every other method
 * behaves the same on all instances.
 */
public final class ValueFactory implements Consumer, Function, BadTokenListener {
    public static final ValueFactory ZERO_FACTORY;
    public static final ValueFactory ONE_FACTORY;
    public static final ValueFactory TWO_FACTORY;
    public static final ValueFactory THREE_FACTORY;
    public static final ValueFactory FOUR_FACTORY;
    public static final ValueFactory FIVE_FACTORY;
    public static final ValueFactory SIX_FACTORY;
    public static final ValueFactory SEVEN_FACTORY;
    public static final ValueFactory EIGHT_FACTORY;
    public static final ValueFactory NINE_FACTORY;
    public static final ValueFactory TEN_FACTORY;
    /**
     * Fixed at construction; the static instances cover 0 to 10, but the constructor accepts any
     * value.
     */
    public final int kind;

    public final void accept(Object error) {
        Throwable th = (Throwable) error;
        String stackTraceString = Log.getStackTraceString(th);
        Log.d("ValueFactory", stackTraceString);
    }

    public final Object apply(Object input) {
        switch (this.kind) {
            case 1:
                BrowserBookmarkItem browserBookmarkItem = (BrowserBookmarkItem) input;
                // Kind 1 passes the bookmark item through unchanged; the cast only checks its
                // type.
                return browserBookmarkItem;
            default:
                // Every other kind, including 0 and 2 to 10, wraps a download info with its pieces
                // into a new DownloadItem per call.
                return new DownloadItem((InfoAndPieces) input);
        }
    }

    public final void onBadTokenCaught(Toast toast) {
        // Only a fixed message is logged; the toast itself is not inspected.
        Log.d("ValueFactory", "Failed to toast");
    }

    static {
        ZERO_FACTORY = new ValueFactory(0);
        ONE_FACTORY = new ValueFactory(1);
        TWO_FACTORY = new ValueFactory(2);
        THREE_FACTORY = new ValueFactory(3);
        FOUR_FACTORY = new ValueFactory(4);
        FIVE_FACTORY = new ValueFactory(5);
        SIX_FACTORY = new ValueFactory(6);
        SEVEN_FACTORY = new ValueFactory(7);
        EIGHT_FACTORY = new ValueFactory(8);
        NINE_FACTORY = new ValueFactory(9);
        TEN_FACTORY = new ValueFactory(10);
    }

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
