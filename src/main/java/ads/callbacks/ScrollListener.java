package ads.callbacks;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

/**
 * Fades the movie screen's toolbar background in as the details scroll: below 256 pixels the
 * scroll offset is the colour's alpha, from 256 on the full 0xE6 applies and the toolbar shows
 * the title.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public ScrollListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        int scrollPosition = activity.binding.scrollView.getScrollY();
        int color = Color.parseColor("#E6070707");
        if (scrollPosition < 256) {
            color &= scrollPosition << 24 | 0xffffff;
            activity.binding.toolbar.setTitle("");
        } else {
            activity.binding.toolbar.setTitle(media.getTitle());
        }
        activity.binding.toolbar.setBackgroundColor(color);
    }
}
