/*
 * Handles clicks in list dialogs in three roles chosen by kind. Kind 0 opens the current video in
 * the external player whose label was tapped, with a store page as fallback. Kind 1 downloads the
 * tapped subtitle archive and schedules the player to reload with it. Kind 2 saves the tapped
 * language as the default subtitle language. In all three roles, the dialog's which position
 * indexes data, so data must list the items in the same order as the dialog rows.
 */
package app.player;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayerInfo;
import app.subtitles.SubtitleEntry;
import app.util.FileDownloadTask;

/**
 * One listener for three dialogs, selected by kind. Context and data are cast to the types each
 * kind expects, so a mismatched pair throws ClassCastException on click.
 */
public final class PlayerDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must be 0, 1 or 2; any other value makes onClick do nothing.
     */
    public final int kind;
    /**
     * An EasyPlexMainPlayer for kind 0, a SubtitleChooserObserver for kind 1 and a
     * SettingsActivity for kind 2.
     */
    public final Object context;
    /**
     * The items the dialog shows, read at the clicked position.
     */
    public final Object data;

    public PlayerDialogClickListener(Object context, Object data, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.context;
                ArrayList arrayList = (ArrayList) this.data;
                int playerState = EasyPlexMainPlayer.playerState;
                // Labels must match exactly, including case; a row with any other text matches no
                // branch, and the click does nothing.
                if ("VLC".equals(arrayList.get(which))) {
                    // VLC takes its URL, title and poster from mediaInfo, while the other two
                    // players read theirs from the PlayerInfo controller.
                    String valueOf = String.valueOf(player.mediaInfo.getUrl());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(valueOf), "video/*");
                    intent.setPackage("org.videolan.vlc");
                    intent.putExtra("title", player.mediaInfo.title);
                    Bundle bundle = android.support.v4.media.ExternalPlayerIntent.putExtra(intent, "poster", player.mediaInfo.poster);
                    // The settings' user agent travels in one bundle that is attached under both
                    // the Android HTTP headers extra and a plain headers key, so it is present
                    // under either name.
                    bundle.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    intent.putExtra("headers", bundle);
                    intent.putExtra("secure_uri", true);
                    // The dialog is dismissed only after the external app starts. If the app is
                    // missing, ActivityNotFoundException opens its store listing instead, and the
                    // dialog stays open.
                    try {
                        player.startActivity(intent);
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException unused) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("market://details?id=" + "org.videolan.vlc"));
                        try {
                            player.startActivity(intent2);
                        } catch (ActivityNotFoundException ignored) {
                            // No app can open the store page.
                        }
                    }
                } else if ("MX PLAYER".equals(arrayList.get(which))) {
                    // String.valueOf turns a null URL into the text "null", which Uri.parse
                    // accepts, so a missing URL is handed to the external app instead of throwing
                    // here.
                    String valueOf2 = String.valueOf(((PlayerInfo) player.getController()).getVideoUrl());
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setDataAndType(Uri.parse(valueOf2), "video/*");
                    intent3.setPackage("com.mxtech.videoplayer.ad");
                    intent3.putExtra("title", ((PlayerInfo) player.getController()).getTitle());
                    intent3.putExtra("poster", ((PlayerInfo) player.getController()).getPoster());
                    Bundle bundle = new Bundle();
                    bundle.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
                    intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    intent3.putExtra("headers", bundle);
                    intent3.putExtra("secure_uri", true);
                    try {
                        player.startActivity(intent3);
                        dialogInterface.dismiss();
                    } catch (ActivityNotFoundException unused2) {
                        Intent intent4 = new Intent("android.intent.action.VIEW");
                        intent4.setData(Uri.parse("market://details?id=" + "com.mxtech.videoplayer.ad"));
                        try {
                            player.startActivity(intent4);
                        } catch (ActivityNotFoundException ignored) {
                            // No app can open the store page.
                        }
                    }
                } else if ("Web Video Caster".equals(arrayList.get(which))) {
                    // Web Video Caster receives the same header bundle plus a Referer entry.
                    Intent intent5 = new Intent("android.intent.action.VIEW");
                    intent5.setDataAndType(Uri.parse(String.valueOf(((PlayerInfo) player.getController()).getVideoUrl())), "video/*");
                    intent5.setPackage("com.instantbits.cast.webvideo");
                    intent5.putExtra("title", ((PlayerInfo) player.getController()).getTitle());
                    intent5.putExtra("poster", ((PlayerInfo) player.getController()).getPoster());
                    Bundle bundle = new Bundle();
                    bundle.putString("Referer", player.settingsManager.getSettings().getUserAgent());
                    bundle.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
                    intent5.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                    intent5.putExtra("headers", bundle);
                    intent5.putExtra("secure_uri", true);
                    try {
                        player.startActivity(intent5);
                    } catch (ActivityNotFoundException unused3) {
                        Intent intent6 = new Intent("android.intent.action.VIEW");
                        intent6.setData(Uri.parse("market://details?id=" + "com.instantbits.cast.webvideo"));
                        try {
                            player.startActivity(intent6);
                        } catch (ActivityNotFoundException ignored) {
                            // No app can open the store page.
                        }
                    }
                }
                return;
            case 1:
                SubtitleChooserObserver observer = (SubtitleChooserObserver) this.context;
                List<SubtitleEntry> list = (List<SubtitleEntry>) this.data;
                StringBuilder sb = new StringBuilder();
                // The archive is saved as subs.zip in the external files directory resolved for
                // the data-directory path. SubtitleSaveEvent then extracts the chosen entry there
                // as 1.srt.
                String folder = sb.append(observer.player.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath())).append("/subs.zip").toString();
                SubtitleSaveEvent fileDownloadCallback = new SubtitleSaveEvent(observer, list, which);
                new FileDownloadTask(folder, fileDownloadCallback).execute(new String[]{list.get(which).getUrl()});
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(observer.player, "The " + list.get(which).getName() + observer.player.getString(R.string.ready_5sec), 1).show();
                // SrtSubtitleTask is posted to the main looper after a fixed 5000 ms, regardless
                // of when the download completes, and it then reloads playback using the extracted
                // 1.srt.
                new Handler(Looper.getMainLooper()).postDelayed(new SrtSubtitleTask(observer, list, which), 5000);
                dialogInterface.dismiss();
                return;
            case 2:
                SettingsActivity settings = (SettingsActivity) this.context;
                List list2 = (List) this.data;
                // The tapped item is saved under subs_default_lang. apply updates the in-memory
                // preferences at once, so the label read below already shows the new value, with
                // English used only when nothing is stored.
                settings.editor.putString("subs_default_lang", String.valueOf(list2.get(which))).apply();
                settings.preferences.getString("subs_default_lang", "English");
                settings.binding.defaultLangText.setText(String.format(settings.getString(R.string.current_default_lang2), new Object[]{settings.preferences.getString("subs_default_lang", "English")}));
                dialogInterface.dismiss();
                return;
        }
    }
}
