package subtitles;

import android.os.Environment;
import android.util.Log;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.SubtitleMediaObserver;
import com.quabevia.ui.player.activities.SubtitleSearchObserver;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

/**
 * Extracts one entry of a downloaded ASS/SSA subtitle archive as 1.ass into the player's external
 * files directory, where the delayed subtitle apply reads it. Kind 0 is called by a
 * SubtitleMediaObserver, any other kind by a SubtitleSearchObserver.
 */
public final class AdHost implements Consumer<FileHeader> {
    public final Object observer;
    public final File file;
    public final int kind;

    public AdHost(Object observer, File file, int kind) {
        this.observer = observer;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void accept(FileHeader fileHeader) {
        EasyPlexMainPlayer player = kind == 0
                ? ((SubtitleMediaObserver) observer).playerActivity
                : ((SubtitleSearchObserver) observer).playerActivity;
        try {
            new ZipFile(file).extractFile(fileHeader.getFileName(),
                    String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
        } catch (ZipException exception) {
            Log.e("AdHost", "unzip failed", exception);
        }
    }
}
