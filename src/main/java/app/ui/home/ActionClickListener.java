/*
 * Handles clicks on the series home screen, with the int given at construction choosing one of
 * four actions on the owning SeriesFragment. Kind 0 opens a bottom-anchored list dialog and sets
 * the fragment's list view model to the "choosed" type. Kind 1 opens the about URL from settings
 * in a VIEW intent, or a fixed URL when none is set. Kind 2 restarts at SplashActivity and
 * finishes the current activity. Every other kind starts observing the home view model's featured
 * data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.splash.SplashActivity;

import java.util.Objects;

import app.listeners2.DismissDialogListener2;
import app.listeners2.SwitchObserver;

public final class ActionClickListener implements View.OnClickListener
{
    public final SeriesFragment owner;

    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases, and every other value takes
     * the default branch.
     */
    public final int kind;

    public ActionClickListener(final SeriesFragment owner, final int kind)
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
                final SeriesFragment seriesFragment = this.owner;
                Objects.requireNonNull(seriesFragment);
                final Dialog dialog = new Dialog(seriesFragment.requireActivity());
                // full screen list dialog anchored at the bottom
                WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                // The params returned by the two setup helpers are overwritten by copyFrom with
                // the window's current attributes, and only then given bottom gravity and a
                // match-parent size.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                final TextView t = dialog.findViewById(R.id.movietitle);
                t.setText(seriesFragment.requireActivity().getString(R.string.recommended_for_you));
                final RecyclerView r = dialog.findViewById(R.id.rv_movies_genres);
                // The list type is written into the fragment's shared list view model before its
                // list is observed. The observer is bound to the fragment's view lifecycle, not to
                // the dialog, so closing the dialog does not remove it; it is removed only when
                // that view is destroyed.
                seriesFragment.listViewModel.listType.setValue("choosed");
                seriesFragment.listViewModel.getList().observe(seriesFragment.
                        getViewLifecycleOwner(), new SwitchObserver(seriesFragment, r, 1));
                dialog.show();
                // The prepared params are pushed to the window after show, so the dialog opens at
                // the bottom with full width and height.
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener2(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;

            case 1:
                final SeriesFragment seriesFragment1 = this.owner;

                // The about URL is used only when it is non-null and still non-empty after
                // trimming. For example, "  " falls back to the fixed profile URL. The null check
                // must come first because trim would throw on null.
                if(seriesFragment1.settingsManager.getSettings().getAboutUrl() != null && !seriesFragment1.
                        settingsManager.getSettings().getAboutUrl().trim().isEmpty())
                {
                    seriesFragment1.requireActivity().startActivity(new
                            Intent("android.intent.action.VIEW",
                            Uri.parse(seriesFragment1.settingsManager.getSettings().getAboutUrl())));
                }

                else
                {
                    seriesFragment1.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/profile")));
                }
                break;

            case 2:
                final Fragment fragment = this.owner;
                Objects.requireNonNull(fragment);

                // The splash activity is started before finish(), so the current activity is
                // replaced rather than left in the back stack beneath it.
                fragment.startActivity(new Intent(fragment.requireActivity(),
                        SplashActivity.class));
                fragment.requireActivity().finish();
                break;

            default:
                final SeriesFragment seriesFragment2 = this.owner;
                // Any kind other than 0 to 2 lands here and attaches a FeaturedCastObserver with
                // kind 2 to the featured LiveData, scoped to the fragment's view lifecycle.
                seriesFragment2.homeViewModel.featured.observe(seriesFragment2.getViewLifecycleOwner(),
                        new FeaturedCastObserver(seriesFragment2, 2));
                break;

        }
    }
}
