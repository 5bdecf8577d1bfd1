package app.ui.browser;

import android.content.Context;

import app.settings.PreferenceStore;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.acra.ReportField;
import org.acra.data.StringFormat;
import org.acra.scheduler.SenderSchedulerFactory;
import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The meaning of target, download and extra depends on action. Action 0 stores a download, action
 * 1 delegates to m_2.o, and any other value adds the user comment and email to a report and
 * schedules it for sending.
 */
public final class FeedbackReportTask implements Runnable {
    public final Object target;
    public final Object download;
    public final Object extra;
    public final int action;

    public FeedbackReportTask(Object target, Object dm, Object settings, int i) {
        this.action = i;
        this.target = target;
        this.download = dm;
        this.extra = settings;
    }

    @Override
    public final void run() {
        File file;
        switch (action) {
            case 0:
                BrowserSettingsController browserSettingsController = (BrowserSettingsController) target;
                DownloadInfo item = (DownloadInfo) download;
                ArrayList list = (ArrayList) extra;
                PreferenceStore preferenceStore = browserSettingsController.prefs;
                // The replace-duplicates preference defaults to true when unset, so
                // replaceDownload is used unless the user switched it off.
                if (preferenceStore.preferences.getBoolean(preferenceStore.context.getString(R.string.pref_key_replace_duplicate_downloads), true)) {
                    browserSettingsController.repository.database.downloadDao().replaceDownload(item, list);
                    return;
                } else {
                    browserSettingsController.repository.database.downloadDao().addDownload(item, list);
                    return;
                }
            case 1:
                com.my.tracker.obfuscated.m_2.o((com.my.tracker.obfuscated.m_2) target,
                        (com.my.tracker.obfuscated.m_2.b_2) download, (List) extra);
                return;
            default: {
                vm.b_2 _this = (vm.b_2) target;
                String comment = (String) download;
                String email = (String) extra;
                Intrinsics.g(_this, "this$0");
                try {
                    um.a_2 config = (um.a_2) _this.d.getValue();
                    // A null comment or email is stored as an empty string.
                    config.e(ReportField.USER_COMMENT, comment == null ? "" : comment);
                    config.e(ReportField.USER_EMAIL, email == null ? "" : email);
                    File file2 = _this.b;
                    Intrinsics.g(file2, "file");
                    String formattedString;
                    try {
                        // Only JSONException leaves this block, so the handler below logs every
                        // formatting failure the same way.
                        formattedString = StringFormat.JSON.toFormattedString(config, pj.w_2.a, "", "", false);
                    } catch (JSONException e) {
                        throw e;
                    } catch (Exception e) {
                        // any other formatting failure is reported as a JSON error
                        throw new JSONException(e.getMessage());
                    }
                    ah.a_2.C(file2, formattedString);
                } catch (JSONException e2) {
                    ym.a_2 logger3 = qm.a_2.a;
                    ym.a_2 logger4 = qm.a_2.a;
                    logger3.c("User comment not added: ", e2);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // the file writer throws IOException without declaring it
                    ym.a_2 logger = qm.a_2.a;
                    ym.a_2 logger2 = qm.a_2.a;
                    logger.c("User comment not added: ", e);
                }
                Context context = _this.a;
                tm.e_2 coreConfig = _this.c;
                Intrinsics.g(context, "context");
                Intrinsics.g(coreConfig, "config");
                // With no SenderSchedulerFactory, a new bn.a_2 is created. With several factories,
                // only the first is used and a message is logged.
                List factories = coreConfig.x.u(coreConfig, SenderSchedulerFactory.class);
                bn.b_2 sender = factories.isEmpty()
                        ? new bn.a_2(context, coreConfig)
                        : ((SenderSchedulerFactory) factories.get(0)).create(context, coreConfig);
                if (factories.size() > 1) {
                    ym.a_2 logger5 = qm.a_2.a;
                    logger5.b(Intrinsics.A("More than one SenderScheduler found. Will use only ", sender.getClass().getSimpleName()));
                }
                File file3 = _this.b;
                // A null report file skips the move, but sending is still scheduled.
                if (file3 != null) {
                    // The report moves into the private "ACRA-approved" directory under its own
                    // file name. A failed rename is only logged.
                    File dir = context.getDir("ACRA-approved", 0);
                    Intrinsics.f(dir, "context.getDir(APPROVED_\u2026ME, Context.MODE_PRIVATE)");
                    String name = file3.getName();
                    file = new File(dir, name);
                    if (!file3.renameTo(file)) {
                        ym.a_2 logger6 = qm.a_2.a;
                        logger6.b(Intrinsics.A("Could not rename approved report from ", file3) + " to " + file);
                    }
                }
                // This is reached on every path that does not throw, whether or not the comment
                // was added or the file was moved.
                sender.a();
                return;
            }
        }
    }
}
