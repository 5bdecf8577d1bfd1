/*
 * Immutable holder of a context, a source list and a QualityListener that acts as a
 * DialogCallback; QualityDialogClickListener keeps one and requires it to be non-null.
 */
package app.video.sources;

import android.content.Context;

import java.util.ArrayList;

import cast.CastSessionHolder.QualityListener;
import quality.DialogCallback;

public final class QualityDialogParams implements DialogCallback {
    public final Context context;
    public final ArrayList sources;
    public final QualityListener callback;

    public QualityDialogParams(final Context context, final ArrayList sources,
                               final QualityListener callback) {
        this.context = context;
        this.sources = sources;
        this.callback = callback;
    }
}
