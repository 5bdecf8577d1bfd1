package subtitles;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

/**
 * Unpacks an entry of a downloaded ASS (SubtitleFallbackObserver) subtitle archive as 1.ass into the player's files
 * directory, where the delayed subtitle apply reads it. observer is the playlist observer that
 * started the download.
 */
public final class MxPlayerClickListener3 implements Consumer<FileHeader> {
    public final Object observer;
    public final File file;

    public MxPlayerClickListener3(Object observer, File file) {
        this.observer = observer;
        this.file = file;
    }

    @Override
    public void accept(FileHeader fileHeader) {
        PlaylistEntries.extract(observer, file, fileHeader, "1.ass");
    }
}
