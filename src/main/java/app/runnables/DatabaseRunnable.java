package app.runnables;

import android.content.Context;
import android.webkit.WebSettings;

import app.transfer.PendingItem;

import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

/**
 * Work run inside a transaction of the download database. Kind 2 fills a new database with the
 * user agents the add-download dialog offers: the system's WebView agent and the HTTP agent.
 */
public final class DatabaseRunnable implements Runnable {
    public final Context context;
    public final AppDatabase database;
    public final int kind;

    public DatabaseRunnable(Context context, AppDatabase database, int kind) {
        this.context = context;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                String webAgent = null;
                try {
                    webAgent = WebSettings.getDefaultUserAgent(context);
                } catch (RuntimeException e) {
                    // No WebView on this device: only the HTTP agent is offered.
                }
                String httpAgent = System.getProperty("http.agent");
                long now = System.currentTimeMillis();
                if (webAgent != null) {
                    PendingItem item = new PendingItem(webAgent);
                    item.timestamp = now;
                    database.userAgentDao().add(item);
                }
                if (httpAgent != null) {
                    PendingItem item = new PendingItem(httpAgent);
                    item.timestamp = now + 1;
                    database.userAgentDao().add(item);
                }
                return;
        }
    }
}
