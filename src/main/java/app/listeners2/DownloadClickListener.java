/*
 * Handles a click on an episode row. Kind 0 passes the server group and index to the row owner's
 * onEpisodeClicked; any other kind runs the download gate. The gate checks, in order, that
 * downloads are enabled in settings, that storage permission is held, and which access mode is
 * configured. Depending on the result it starts the download, shows a premium-required dialog or
 * offers an ad unlock.
 */
package app.listeners2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadTask;
import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import permissions.PermissionHelper;
import app.servers.ServerGroup;
import util.DialogUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Declared as a plain ViewHolder but cast in onClick to the owner type for the kind; the wrong
     * type throws ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    public final ServerGroup media;
    public final int kind;

    public DownloadClickListener(RecyclerView.ViewHolder viewHolder, ServerGroup serverGroup, int index, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.media = serverGroup;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((DetailsFragment.AdsItemOwner) this.holder).onEpisodeClicked(this.media, this.index);
                return;
            default:
                DownloadTask.CastMenuOwner castMenuOwner = (DownloadTask.CastMenuOwner) this.holder;
                ServerGroup serverGroup = this.media;
                int i2 = this.index;
                // Any value other than 1 counts as disabled and only shows a message.
                if (castMenuOwner.task.settingsManager.getSettings().getDownloadEnabled() == 1) {
                    // 0 is PackageManager.PERMISSION_GRANTED. If the permission is missing, it is
                    // requested and the click ends without a download, so the user must tap again
                    // after granting it. The context must be a SerieDetailsActivity, or the cast
                    // throws.
                    if (ContextCompat.checkSelfPermission(castMenuOwner.task.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        PermissionHelper.request((SerieDetailsActivity) castMenuOwner.task.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                        return;
                    }
                    String downloadAccess = castMenuOwner.task.settingsManager.getSettings().getDownloadAccess();
                    // Access modes are matched as exact, case-sensitive strings; a value matching
                    // none of the three does nothing.
                    if ("Free".equals(downloadAccess)) {
                        DownloadTask.startDownload(castMenuOwner.task, serverGroup);
                    } else if ("PremuimOnly".equals(downloadAccess)) {
                        DownloadTask downloadTask = castMenuOwner.task;
                        // Worked cases: premium 1 with c_2.b equal to 1 tracks and downloads;
                        // premium 0 with c_2.b equal to 1 also tracks and downloads; any other
                        // pair, such as premium 1 with c_2.b equal to 0, shows the
                        // premium-required dialog.
                        if (downloadTask.premium == 1 && android.support.v4.media.c_2.b(downloadTask.authManager) == 1) {
                            // track() runs before every gated download, but the Free path starts
                            // its download without it.
                            castMenuOwner.task.downloadTracker.track();
                            DownloadTask.startDownload(castMenuOwner.task, serverGroup);
                        } else {
                            DownloadTask downloadTask2 = castMenuOwner.task;
                            if (downloadTask2.premium != 0 || android.support.v4.media.c_2.b(downloadTask2.authManager) != 1) {
                                DialogUtils.showPremiumRequired(castMenuOwner.task.context);
                                return;
                            }
                            castMenuOwner.task.downloadTracker.track();
                            DownloadTask.startDownload(castMenuOwner.task, serverGroup);
                        }
                    } else if ("WithAdsUnlock".equals(downloadAccess)) {
                        DownloadTask downloadTask3 = castMenuOwner.task;
                        // The same two pairs download here, but every other pair offers an ad
                        // unlock for the server group and index, passing false as the third
                        // argument, instead of the premium dialog.
                        if (downloadTask3.premium != 1 || android.support.v4.media.c_2.b(downloadTask3.authManager) != 1) {
                            DownloadTask downloadTask4 = castMenuOwner.task;
                            if (downloadTask4.premium != 0 || android.support.v4.media.c_2.b(downloadTask4.authManager) != 1) {
                                castMenuOwner.showUnlockAd(serverGroup, i2, false);
                                return;
                            }
                            castMenuOwner.task.downloadTracker.track();
                            DownloadTask.startDownload(castMenuOwner.task, serverGroup);
                            return;
                        }
                        castMenuOwner.task.downloadTracker.track();
                        DownloadTask.startDownload(castMenuOwner.task, serverGroup);
                    }
                } else {
                    DialogUtils.showMessage(castMenuOwner.task.context, castMenuOwner.task.context.getString(R.string.download_disabled));
                }
                return;
        }
    }
}
