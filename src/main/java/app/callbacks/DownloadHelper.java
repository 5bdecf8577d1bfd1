package app.callbacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import status.DownloadStatus;

/**
 * What happens when a download ends: the user is told whether the file arrived.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static void onFinished(Context context, DownloadInfo info) {
        String message = info.statusCode == DownloadStatus.STATUS_SUCCESS
                ? "Downloaded: " + info.fileName
                : "Download failed: " + info.fileName + (info.statusMsg == null ? "" : " (" + info.statusMsg + ")");
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
