package subtitles;

import java.io.File;

/**
 * Unpacks an entry of a downloaded WebVTT subtitle archive as 1.vtt into the player's files
 * directory, as VttFallbackConsumer does.
 */
public final class VttSubtitleConsumer extends VttFallbackConsumer {

    public VttSubtitleConsumer(Object observer, File file, int kind) {
        super(observer, file, kind);
    }
}
