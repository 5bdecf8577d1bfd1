package subtitles;

import java.io.File;

/**
 * Unpacks an entry of a downloaded SubRip subtitle archive as 1.srt into the player's files
 * directory, as QualityDialogHost does.
 */
public final class VlcClickListener2 extends QualityDialogHost {

    public VlcClickListener2(Object observer, File file, int kind) {
        super(observer, file, kind);
    }
}
