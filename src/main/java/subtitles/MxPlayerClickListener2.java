package subtitles;

import android.os.Environment;
import android.util.Log;

import com.quabevia.ui.player.activities.SubtitleMediaObserver;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

/**
 * Extracts one entry of a downloaded WebVTT subtitle archive as 1.vtt into the player's external
 * files directory, where the delayed subtitle apply reads it.
 */
public final class MxPlayerClickListener2 implements Consumer<FileHeader> {
    public final SubtitleMediaObserver observer;
    public final File file;

    public MxPlayerClickListener2(SubtitleMediaObserver observer, File file) {
        this.observer = observer;
        this.file = file;
    }

    @Override
    public final void accept(FileHeader fileHeader) {
        try {
            new ZipFile(this.file).extractFile(fileHeader.getFileName(),
                    String.valueOf(this.observer.playerActivity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
            Log.i("TAG", "file unzip completed");
        } catch (ZipException exception) {
            exception.printStackTrace();
            Log.e("TAG", "file unzip failed", exception);
        }
    }
}
