/*
 * Tints the series screen toolbar as its scroll view moves. On every scroll change it reads the
 * vertical offset and sets the toolbar background to a fixed color whose alpha byte is limited by
 * that offset. From 256 px onward the unmodified color is used.
 */
package app.ui.home;

import android.graphics.Color;
import android.view.ViewTreeObserver;

public final class ScrollToolbarListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final SeriesFragment owner;

    public ScrollToolbarListener(final SeriesFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged()
    {
        final SeriesFragment c = this.owner;
        int a;

        int y = c.binding.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");
        // below 256 px the scroll offset masks the alpha of the toolbar color
        a = y < 256 ? color & (y << 24 | 0xffffff) : color;

        c.binding.toolbarLayout.toolbar.setBackgroundColor(a);
    }
}
