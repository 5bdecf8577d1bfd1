/*
 * Handles a click in the quality dialog. The picked item's name and value, read from two parallel
 * arrays at the clicked index, go into a RequestTask added to a Volley queue. A QualityChoice
 * carries the values, index, source list and QualityListener to that request's listeners. The
 * queue is created on first use and kept in a static field.
 */
package app.video.sources;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Objects;

import cast.CastSessionHolder.QualityListener;
import app.download2.CallbackDispatcher;
import qd.RequestTask;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import w3.ListenerAdapter;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityDialogParams dialogHolder;
    public final Context context;
    public final CharSequence[] names;
    public final CharSequence[] values;
    public final ArrayList sourceList;
    public final QualityListener callback;
    /**
     * Static, so every instance shares one queue; only sharedQueue reads or sets it.
     */
    private static RequestQueue requestQueue;

    public QualityDialogClickListener(final QualityDialogParams dialogHolder, final Context context, final CharSequence[] names, final CharSequence[] values, final ArrayList sourceList, final QualityListener callback) {
        this.dialogHolder = dialogHolder;
        this.context = context;
        this.names = names;
        this.values = values;
        this.sourceList = sourceList;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        final QualityDialogParams dialogHolder = QualityDialogClickListener.this.dialogHolder;
        final Context context = QualityDialogClickListener.this.context;
        final CharSequence[] names = QualityDialogClickListener.this.names;
        final CharSequence[] values = QualityDialogClickListener.this.values;
        final ArrayList sourceList = QualityDialogClickListener.this.sourceList;
        final QualityListener callback = QualityDialogClickListener.this.callback;
        // A null dialogHolder throws NullPointerException here, before any request is built.
        Objects.requireNonNull(dialogHolder);
        // Both arrays must be longer than i and hold Strings, or the index or the cast throws.
        final String s = (String) names[i];
        final String s2 = (String) values[i];
        final QualityChoice qualityChoice = new QualityChoice(values, i, sourceList, callback);
        // The request runs asynchronously on a shared application queue, and both listeners report to
        // the same choice object.
        sharedQueue(context)
                 .add(new RequestTask(new ListenerAdapter(qualityChoice, 16), new CallbackDispatcher(qualityChoice, 12), s, s2));
    }

    /**
     * Synchronized so that concurrent first clicks create only one queue; the application context
     * keeps the queue from holding the dialog's context.
     */
    private static synchronized RequestQueue sharedQueue(final Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
