package ads;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.a6_2;

/**
 * Type 0 resets the search on any touch and consumes the event. Other types pass the event on and
 * return that call's result.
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
        boolean handled;
        switch(this.type) {
            case 0:
                ((PlaybackBinder)this.target).resetSearch();
                handled = true;
                break;
            default:
                handled = a6_2.a((a6_2.e_2)this.target, v, event);
        }

        return handled;
    }
}
