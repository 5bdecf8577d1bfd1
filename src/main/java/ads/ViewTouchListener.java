package ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Type 0 resets the search on any touch and consumes the event. Other types leave the event to
 * the view.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ViewTouchListener(Object target, int index) {
        this.type = index;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch(this.type) {
            case 0:
                ((PlaybackBinder)this.target).resetSearch();
                handled = true;
                break;
        }

        return handled;
    }
}
