package app.ui.browser;

import app.settings.SettingsRepository;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.ArrayList;

/**
 * The meaning of target, download and extra depends on action. Action 0 stores a download;
 * action 2 sends a crash report with the user's comment and e-mail; other values do nothing.
 */
public final class FeedbackReportTask implements Runnable {
    public final Object target;
    public final Object download;
    public final Object extra;
    public final int action;

    public FeedbackReportTask(Object target, Object dm, Object settings, int action) {
        this.action = action;
        this.target = target;
        this.download = dm;
        this.extra = settings;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BrowserSettingsController browserSettingsController = (BrowserSettingsController) target;
                DownloadInfo item = (DownloadInfo) download;
                ArrayList list = (ArrayList) extra;
                SettingsRepository preferenceStore = browserSettingsController.prefs;
                // The replace-duplicates preference defaults to true when unset, so
                // replaceDownload is used unless the user switched it off.
                if (preferenceStore.preferences.getBoolean(preferenceStore.context.getString(R.string.pref_key_replace_duplicate_downloads), true)) {
                    browserSettingsController.repository.database.downloadDao().replaceDownload(item, list);
                    return;
                } else {
                    browserSettingsController.repository.database.downloadDao().addDownload(item, list);
                    return;
                }
            case 2:
                // The error report screen's Send: the comment and e-mail go into the report, which
                // ACRA's dialog helper hands on to its sending.
                ((app.reporting.ErrorReporter) target).sendCrash((String) download, (String) extra);
                return;
        }
    }
}
