/*
 * Click handler on the series home screen that opens a full-screen bottom dialog holding a paged
 * grid of titles. Mode 0 titles it with the latest-episodes string, sets the genres view model's
 * list id to the all-episodes key and observes the switchMapped list with LinearListObserver. Any
 * other mode titles it trending, sets the media view model's listType and observes its paged list
 * with GenreGridObserver. Both observers are tied to the fragment's view lifecycle owner, so
 * closing the dialog does not remove them.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;

import app.callbacks2.ScreenCallback;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.DialogDismissListener;

public final class GenreDialogClickListener implements View.OnClickListener {
    /**
     * 0 picks the episodes dialog; every other value picks the trending dialog.
     */
    public final int mode;
    public final SeriesFragment host;

    public GenreDialogClickListener(SeriesFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = this.host;
                Dialog dialog = new Dialog(seriesFragment.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                // copyFrom merges the window's current attributes into the returned params before
                // the overrides below replace gravity and size.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen
                // anchored at the bottom edge.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(seriesFragment.requireActivity().getString(R.string.latest_episodes));
                seriesFragment.streamingGenresViewModel.listIdLiveData.setValue("seriesEpisodesAll");
                StreamingGenresViewModel viewModel = seriesFragment.streamingGenresViewModel;
                // switchMap maps the list id through ScreenCallback kind 2 to the LiveData that is
                // observed; a later change of the id swaps the observed source.
                Transformations.switchMap(viewModel.listIdLiveData, new ScreenCallback(viewModel, 2))
                        .observe(seriesFragment.getViewLifecycleOwner(), new LinearListObserver(seriesFragment, recyclerView, 0));
                dialog.show();
                // Attributes are applied after show so the sizing and gravity land on the
                // displayed window.
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
            default: {
                SeriesFragment seriesFragment = this.host;
                Dialog dialog = new Dialog(seriesFragment.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(seriesFragment.requireActivity().getString(R.string.trending_now));
                // Sets the shared media view model's listType before its paged list is observed;
                // MenuClickListener2 writes the same field with thisweek.
                seriesFragment.mediaViewModel.listType.setValue("trending");
                seriesFragment.mediaViewModel.getPagedList().observe(seriesFragment.getViewLifecycleOwner(), new GenreGridObserver(seriesFragment, recyclerView, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // Closing uses DialogDismissClickListener kind 4, unlike the DialogDismissListener
                // used by mode 0.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
        }
    }
}
