/*
 * Fades in a toolbar background as a scroll view moves, by writing the scroll offset into the
 * alpha byte of a fixed dark color. Mode 0 works on the series details screen and also switches
 * the toolbar title, which shows the media title only from 256 pixels on. Any other mode takes a
 * NestedScrollView and a Toolbar directly and changes only the color.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    
    /**
     * 0 selects the series details screen; any other value selects the plain scroll view and
     * toolbar pair.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    
    public ScrollChangeListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
    
    // Within the first 256 pixels the scroll offset masks the alpha of the toolbar color.
    @Override
    public final void onScrollChanged() {
        switch (mode) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) first;
                Media media = (Media) second;
                int scrollviewY = activity.binding.scrollView.getScrollY();
                int fetchedColor = Color.parseColor("#E6070707");
                if (scrollviewY < 256) {
                    // The mask keeps the RGB bytes and ANDs the alpha 0xE6 with the offset. At 100
                    // pixels (0x64) the alpha becomes 0x64, at 1 pixel it becomes 0, and from 256
                    // on no mask is applied, leaving 0xE6.
                    fetchedColor &= 0x00FFFFFF | scrollviewY << 24;
                    activity.binding.toolbarTitle.setText("");
                    activity.binding.toolbarTitle.setVisibility(View.GONE);
                } else {
                    activity.binding.toolbarTitle.setText(media.getTitle());
                    activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
                }
                activity.binding.toolbar.setBackgroundColor(fetchedColor);
                break;
            default:
                View nestedScrollView = (NestedScrollView) first;
                View toolbar = (Toolbar) second;
                int scrollViewY = nestedScrollView.getScrollY();
                int fetchColor = Color.parseColor("#E6070707");
                if (scrollViewY < 256) {
                    // Same masking as mode 0, but the toolbar title is left untouched.
                    fetchColor &= scrollViewY << 24 | 0x00FFFFFF;
                }
                toolbar.setBackgroundColor(fetchColor);
                break;
        }
    }
}
