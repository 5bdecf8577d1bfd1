/*
 * An RxJava Action that deletes the held PendingItem through the controller's userAgentDao when
 * run. The deletion happens on whichever thread the caller's stream runs it.
 */
package app.ui.browser;

import app.transfer.PendingItem;
import io.reactivex.functions.Action;

public final class SettingsSaveTask implements Action {
    public final BrowserSettingsController settingsController;
    public final PendingItem userAgent;

    public SettingsSaveTask(BrowserSettingsController browserSettingsController, PendingItem pendingItem) {
        this.settingsController = browserSettingsController;
        this.userAgent = pendingItem;
    }

    @Override
    public final void run() {
        BrowserSettingsController browserSettingsController = this.settingsController;
        browserSettingsController.repository.database.userAgentDao().delete(this.userAgent);
    }
}
