/*
 * Handles three clicks on the series home screen. Kind 0 starts SplashActivity without finishing
 * the current activity. Kind 1 opens a bottom list dialog of anime episodes from the
 * streaming-genres view model. Any other kind opens the external URL from settings when one is
 * set. The list branch writes the id "animesEpisodesAll" into a LiveData and observes a switchMap
 * of it, so the dialog shows whatever LiveData ScreenCallback maps that id to.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.splash.SplashActivity;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;

import java.util.Objects;

import app.callbacks2.ScreenCallback;
import app.listeners2.DismissDialogListener;

public final class NavigationClickListener implements View.OnClickListener
{
    public final SeriesFragment owner;
    public final int kind;


    public NavigationClickListener(final SeriesFragment owner, final int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        switch(kind)
        {
            case 0:
                final Fragment fragment = this.owner;
                Objects.requireNonNull(fragment);

                // Unlike kind 2 of ActionClickListener, the current activity is not finished here,
                // so it stays beneath the splash screen.
                fragment.startActivity(new Intent(fragment.requireActivity(),
                        SplashActivity.class));
                break;

            case 1:
                final SeriesFragment seriesFragment2 = this.owner;
                Objects.requireNonNull(seriesFragment2);
                final Dialog dialog = new Dialog((seriesFragment2).requireActivity());
                // full screen list dialog anchored at the bottom
                WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                final TextView title = dialog.findViewById(R.id.movietitle);
                title.setText(seriesFragment2.requireActivity().getString(R.string.latest_animes));
                final RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
                final StreamingGenresViewModel viewModel = seriesFragment2.streamingGenresViewModel;
                // switchMap re-runs ScreenCallback (kind 2) each time listIdLiveData changes, and
                // the observer receives values from the LiveData that ScreenCallback returns.
                viewModel.listIdLiveData.setValue("animesEpisodesAll");
                // Each click builds a new switchMap and a new observer on the fragment's view
                // lifecycle; both stay until that view is destroyed.
                Transformations.switchMap(viewModel.listIdLiveData, new ScreenCallback(viewModel, 2))
                        .observe(seriesFragment2.getViewLifecycleOwner(),
                        new GridOrLinearListObserver(seriesFragment2, list, 1));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;

            default:
                final SeriesFragment seriesFragment1 = this.owner;

                // With a null or empty external URL nothing happens and there is no fallback. The
                // value is not trimmed, so " " is passed to Uri.parse as is.
                if(seriesFragment1.settingsManager.getSettings().getExternalUrl() != null && !seriesFragment1.
                        settingsManager.getSettings().getExternalUrl().isEmpty())
                {
                    final Intent a = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(seriesFragment1.settingsManager.getSettings().getExternalUrl()));
                    seriesFragment1.requireActivity().startActivity(a);
                }
                break;

        }
    }
}
