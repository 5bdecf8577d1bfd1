/*
 * Fades the details toolbar in as the scroll view moves and shows the title once the view has
 * scrolled far enough. Each scroll event reads getScrollY and derives the toolbar colour from a
 * fixed base colour. Below 256 pixels the title is cleared and hidden; at or above that, the media
 * title is shown.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public ToolbarScrollListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override 
    public final void onScrollChanged() {
        AnimeDetailsActivity activity = this.activity;
        Media media = this.media;
        int scrollPosition = activity.binding.scrollView.getScrollY();
        int alpha = Color.parseColor("#E6070707");

        // The mask keeps only base alpha bits that are also set in the scroll value, so the alpha
        // is scroll AND 0xE6: 100 gives 0x64, 200 gives 0xC0, and 0 leaves the toolbar fully
        // clear.
        if (scrollPosition < 256) {
            // the scroll offset becomes the toolbar colour's alpha
            alpha &= scrollPosition << 24 | 0xffffff;
            activity.binding.toolbarTitle.setText("");
            // 8 is View.GONE, so the hidden title takes no space; the 0 in the other branch is
            // View.VISIBLE.
            activity.binding.toolbarTitle.setVisibility(8);
        } else {
            activity.binding.toolbarTitle.setText(media.getTitle());
            activity.binding.toolbarTitle.setVisibility(0);
        }
        activity.binding.toolbar.setBackgroundColor(alpha);
    }
}
