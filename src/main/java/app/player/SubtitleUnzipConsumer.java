/*
 * Extracts one zip entry, given by its header, into the app's external files directory under a
 * fixed name. Kind 0 works on a subtitle media observer and writes 1.ass. Any other kind works on
 * an episode view holder and writes 1.vtt. Extraction failures are logged and not rethrown, so the
 * caller gets no signal that extraction failed.
 */
package app.player;

import android.os.Environment;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.google.android.exoplayer2.util.Log;

import app.ads2.EpisodeAdapter2;

import java.io.File;
import java.util.Objects;
import java.util.function.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.exception.ZipException;

public final class SubtitleUnzipConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final File file;

    public SubtitleUnzipConsumer(Object target, File file, int kind) {
        this.kind = kind;
        this.target = target;
        this.file = file;
    }

    @Override
    public final void accept(Object header) {
        int kind = this.kind;
        // Any kind other than 0 takes the view holder branch, and a target of the wrong type fails
        // the cast with ClassCastException.
        if (kind == 0) {
            SubtitleMediaObserver subtitleMediaObserver = (SubtitleMediaObserver) this.target;
            File archive = this.file;
            AbstractFileHeader fileHeader = (FileHeader) header;
            Objects.requireNonNull(subtitleMediaObserver);
            try {
                // The output directory is getExternalFilesDir, with the device data directory path
                // as its type argument. The entry is written as 1.ass whatever its name in the
                // archive, so each extraction targets the same file name.
                new ZipFile(archive).extractFile(fileHeader.getFileName(), String.valueOf(subtitleMediaObserver.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                Log.i("TAG", "file unzip completed");
            } catch (ZipException exception) {
                exception.printStackTrace();
                Log.e("TAG", "file unzip failed", exception);
            }
        } else {
            EpisodeAdapter2.ViewHolder viewHolder = (EpisodeAdapter2.ViewHolder) this.target;
            File archive = this.file;
            AbstractFileHeader fileHeader = (FileHeader) header;
            int viewType = EpisodeAdapter2.ViewHolder.viewType;
            Objects.requireNonNull(viewHolder);
            try {
                // Same steps as kind 0, but the directory comes from the holder's outer context
                // and the fixed name is 1.vtt.
                new ZipFile(archive).extractFile(fileHeader.getFileName(), String.valueOf(viewHolder.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
                Log.i("TAG", "file unzip completed");
            } catch (ZipException exception) {
                exception.printStackTrace();
                Log.e("TAG", "file unzip failed", exception);
            }
        }
    }
}
