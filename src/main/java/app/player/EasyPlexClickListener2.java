package app.player;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quabevia.R;

import java.util.List;

import app.subtitles.SubtitleEntry;
import app.util.FileDownloadTask;

/**
 * Click on a subtitle of SubtitleSelectionCallback's dialog: the chosen entry's archive is
 * downloaded to subs.zip and unpacked (SubtitleDownloadCallback), and 5 s later the player plays
 * on with it (SsaSubtitleTask). kind 0 is the only kind built.
 */
public final class EasyPlexClickListener2 implements DialogInterface.OnClickListener {
    public final SubtitleSelectionCallback owner;
    public final List subtitles;
    public final int kind;

    public EasyPlexClickListener2(SubtitleSelectionCallback owner, List subtitles, int kind) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SubtitleEntry entry = (SubtitleEntry) subtitles.get(which);
        String path = owner.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        new FileDownloadTask(path, new SubtitleDownloadCallback(owner, subtitles, which)).execute(new String[]{entry.getUrl()});
        Toast.makeText(owner.player, "The " + entry.getName() + owner.player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
        new Handler(Looper.getMainLooper()).postDelayed(new SsaSubtitleTask(owner, subtitles, which), 5000);
        dialogInterface.dismiss();
    }
}
