/*
 * Relays results of a reactive stream into the browser activity's bookmark state; kind picks
 * whether the value is a bookmark or an error.
 */
package app.handlers;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class BrowserConsumer implements Consumer {
    public final int kind;
    public final BrowserActivity activity;

    public BrowserConsumer(BrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = this.activity;
                BrowserBookmark browserBookmark = (BrowserBookmark) value;
                browserActivity.setBookmark(browserBookmark);
                return;
            default:
                BrowserActivity browserActivity2 = this.activity;
                Throwable th = (Throwable) value;
                // Any other kind treats the value as a failure: the page is marked as not
                // bookmarked and the menu is rebuilt so its bookmark entry reflects that.
                browserActivity2.bookmarked = false;
                browserActivity2.invalidateOptionsMenu();
                return;
        }
    }
}
