/*
 * Bundles the dialog's item values, the chosen index, the source list and the QualityListener into
 * one ChoiceListener, so the request listeners built for a quality pick can all reach them.
 */
package app.video.sources;

import java.util.ArrayList;

import cast.CastSessionHolder.QualityListener;
import qd.ChoiceListener;

public final class QualityChoice implements ChoiceListener {
    public final CharSequence[] items;
    public final int index;
    public final ArrayList list;
    public final QualityListener callback;

    public QualityChoice(final CharSequence[] items, final int index, final ArrayList list,
                  final QualityListener callback) {
        this.items = items;
        this.index = index;
        this.list = list;
        this.callback = callback;
    }
}
