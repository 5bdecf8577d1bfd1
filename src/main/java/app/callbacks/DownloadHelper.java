/*
 * Posts one notification when a download ends. Its title tells success or failure, and its sound
 * is the one stored under the notify-sound preference, or the system default when none is stored.
 * On Android O and later the sound comes from a channel made for that sound on each call. Earlier
 * versions take the sound from the notification itself.
 */
package app.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import app.settings.SettingsRepository;
import status.DownloadStatus;

/**
 * What happens when a download ends: a notification tells whether the file arrived, with the
 * sound that the notification settings chose.
 */
public final class DownloadHelper {
    public static final String CHANNEL_ID = "downloads";

    private DownloadHelper() {
    }

    public static void onFinished(Context context, DownloadInfo info) {
        // For example, a failure with statusMsg "HTTP 404 Not Found" on a.mp4 gives "Download
        // failed: a.mp4 (HTTP 404 Not Found)".
        String message = info.statusCode == DownloadStatus.STATUS_SUCCESS
                ? "Downloaded: " + info.fileName
                : "Download failed: " + info.fileName + (info.statusMsg == null ? "" : " (" + info.statusMsg + ")");
        String stored = SettingsRepository.getInstance(context).preferences.getString(context.getString(R.string.pref_key_notify_sound), null);
        // A null preference means no sound was ever chosen.
        Uri sound = stored == null ? Settings.System.DEFAULT_NOTIFICATION_URI : Uri.parse(stored);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel keeps its first sound, even when deleted and made again with the same id:
            // each sound gets its own channel, and the channels made for other sounds are deleted.
            channelId = CHANNEL_ID + "_sound_" + Integer.toHexString(sound.toString().hashCode());
            for (NotificationChannel old : manager.getNotificationChannels()) {
                String oldId = old.getId();
                // Both the plain "downloads" channel and channels for earlier sounds are removed,
                // so only the current sound's channel stays listed.
                if ((oldId.equals(CHANNEL_ID) || oldId.startsWith(CHANNEL_ID + "_sound_")) && !oldId.equals(channelId)) {
                    manager.deleteNotificationChannel(oldId);
                }
            }
            NotificationChannel channel = new NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
        }
        // The id comes from the download's UUID, so a second end of the same download replaces its
        // earlier notification.
        manager.notify(info.id.hashCode(), new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(info.statusCode == DownloadStatus.STATUS_SUCCESS
                        ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentTitle(message)
                .setSound(sound)
                .setAutoCancel(true)
                .build());
    }
}
