/*
 * Holds an int kind and three untyped arguments, then on run casts them for the chosen action.
 * Kind 0 finishes a query: it notifies the listener and then closes the query. Kinds 1 to 3 pass
 * the three arguments to a static method on the first argument's class, and every other kind
 * passes them to cp_2.e.
 */
package app.callbacks2;

import android.content.Context;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.my.target.l3_2;
import com.my.target.q2_2;
import com.ogury.ed.internal.cp_2;
import com.ogury.ed.internal.mb_2;

import java.util.ArrayList;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The order of the arguments must match the casts of the chosen kind; a mismatch throws
     * ClassCastException only when run executes.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    QueryHolder holder = (QueryHolder) this.first;
                    i4.QueryListener listener = (i4.QueryListener) this.second;
                    ItemListHolder itemHolder = (ItemListHolder) this.third;
                    // The query is taken before the listener is notified, so the listener always
                    // hears it is done before the query is closed.
                    Queries.Query query = holder.query;
                    listener.notifyDone();
                    ArrayList items = itemHolder.items;
                    query.close();
                    return;
                }
            case 1:
                // The Format and DecoderReuseEvaluation are handed to the static helper on
                // ExoPlayer's audio renderer event dispatcher.
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.first,
                        (Format) this.second, (DecoderReuseEvaluation) this.third);
                return;
            case 2:
                com.my.target.b_2.a((com.my.target.b_2) this.first, (q2_2) this.second, (String) this.third);
                return;
            case 3:
                com.my.target.i_2.d((com.my.target.i_2) this.first, (l3_2) this.second, (Context) this.third);
                return;
            // Negative kinds and kinds from 4 upward all take this branch.
            default:
                cp_2.e((cp_2) this.first, (mb_2) this.second, this.third);
                return;
        }
    }
}
