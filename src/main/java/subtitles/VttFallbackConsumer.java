package subtitles;

import java.io.File;

/**
 * Unpacks an entry of a downloaded WebVTT (SubtitleFallbackObserver) subtitle archive as 1.vtt into the player's files
 * directory, as QualityDialogHost does for SubRip. VttSubtitleConsumer reuses it.
 */
public class VttFallbackConsumer extends QualityDialogHost {

    public VttFallbackConsumer(Object observer, File file, int kind) {
        super(observer, file, kind);
    }

    @Override
    protected String entryName() {
        return "1.vtt";
    }
}
