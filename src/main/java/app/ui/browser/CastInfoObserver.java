package app.ui.browser;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.credits.CastInfo;
import app.util.ViewUtils;
import util.SpacingItemDecoration;

/**
 * Shows the cast fetched by the movie's external id (kind 4): the cast adapter made for it gets
 * the list and is shown in a horizontal binding.castRecycler.
 */
public final class CastInfoObserver implements Observer<CastInfo> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public CastInfoObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(CastInfo castInfo) {
        if (castInfo == null) {
            return;
        }
        activity.castAdapter.setCasts(castInfo.getCast());
        activity.binding.castRecycler.setAdapter(activity.castAdapter);
        activity.binding.castRecycler.setHasFixedSize(true);
        activity.binding.castRecycler.setNestedScrollingEnabled(false);
        activity.binding.castRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.binding.castRecycler.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));
    }
}
