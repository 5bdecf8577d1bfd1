package subtitles;

import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

/**
 * Unpacks an entry of a downloaded SubRip (list download) subtitle archive as 1.srt into the player's files
 * directory, where the delayed subtitle apply reads it. observer is the playlist observer that
 * started the download. VlcClickListener2 and the WebVTT consumers (entry 1.vtt) reuse it.
 */
public class QualityDialogHost implements Consumer<FileHeader> {
    public final Object observer;
    public final File file;
    public final int kind;

    public QualityDialogHost(Object observer, File file, int kind) {
        this.observer = observer;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void accept(FileHeader fileHeader) {
        PlaylistEntries.extract(observer, file, fileHeader, entryName());
    }

    protected String entryName() {
        return "1.srt";
    }
}
