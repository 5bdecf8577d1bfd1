package app.browse;

import com.my.target.common.views.StarsRatingView;
import com.my.target.w8_2;
import com.ogury.ed.internal.is;

// Runs one of several unrelated actions on the target, picked by type.
public final class DeferredAction implements Runnable {
   public  final Object target;
    public final int type;

    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target ;
    }

    @Override
    public void run() {
        // Type 0 needs a MovieListAdapter holder whose adapter has a listener, and reloads that
        // screen. Any type above 3 falls through to the default case.
        switch(this.type) {
            case 0:
                ((MovieListAdapter.MediaViewHolder)this.target).adapter.listener.refresh();
                break;
            case 1:
                StarsRatingView.a((StarsRatingView) this.target);
                break;
            case 2:
                ((w8_2)this.target).b();
                break;
            case 3:
                com.my.tracker.obfuscated.a_2.d((com.my.tracker.obfuscated.a_2)this.target);
                break;
            default:
                is.i((is)this.target);
        }

    }
}
