package quality;

/**
 * What a quality dialog of the link resolver needs when a choice is made (the context, sources
 * and callback; app.video.sources.QualityDialogParams).
 */
public interface DialogCallback {
}
