package subtitles;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

/**
 * Unpacks an entry of a downloaded WebVTT subtitle archive as 1.vtt into the player's files
 * directory, where the delayed subtitle apply reads it. observer is the playlist observer that
 * started the download.
 */
public final class VttSubtitleConsumer implements Consumer<FileHeader> {
    public final Object observer;
    public final File file;
    public final int kind;

    public VttSubtitleConsumer(Object observer, File file, int kind) {
        this.observer = observer;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void accept(FileHeader fileHeader) {
        PlaylistEntries.extract(observer, file, fileHeader, "1.vtt");
    }
}
