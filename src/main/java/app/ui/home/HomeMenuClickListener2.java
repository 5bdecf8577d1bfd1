/*
 * Handles three clicks on the series home screen, chosen by kind. Kind 0 closes the app's
 * activities with finishAffinity. Kind 1 opens the bottom list dialog for latest animes. Any other
 * kind opens the website URL from settings, or a URL from a string resource when that setting is
 * empty.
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

import java.util.Objects;

import app.listeners2.DialogDismissListener3;

public final class HomeMenuClickListener2 implements View.OnClickListener
{
    public final SeriesFragment owner;
    /**
     * 0 and 1 select their own branches; every other value falls to the website branch.
     */
    public final int kind;

    public HomeMenuClickListener2(final SeriesFragment owner, final int kind)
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
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, so the user leaves the app instead of going back.
                fragment.requireActivity().finishAffinity();
                break;

            case 1:
                final SeriesFragment seriesFragment = this.owner;
                Objects.requireNonNull(seriesFragment);
                final Dialog dialog = new Dialog(seriesFragment.requireActivity());
                // full screen list dialog anchored at the bottom
                WindowManager.LayoutParams lp = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                final RecyclerView r = dialog.findViewById(R.id.rv_movies_genres);
                final TextView t = dialog.findViewById(R.id.movietitle);
                t.setText(seriesFragment.requireActivity().getString(R.string.latest_animes));
                // "latestanimes" is written to the shared list view model before its list is
                // observed; MovieGridObserver with kind 0 fills this dialog's RecyclerView.
                seriesFragment.listViewModel.listType.setValue("latestanimes");
                seriesFragment.listViewModel.getList().observe(seriesFragment.getViewLifecycleOwner(),
                        new MovieGridObserver(seriesFragment, r, 0));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;

            default:
                final SeriesFragment seriesFragment2 = this.owner;

                // Only an empty string selects the resource URL; a value such as " " is not
                // trimmed and is launched as given.
                if (seriesFragment2.settingsManager.getSettings().getWebsiteUrl().isEmpty())
                {
                    seriesFragment2.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(seriesFragment2.getString(R.string.yobex))));
                }

                else
                {
                    // Both branches launch an ACTION_VIEW intent from the fragment itself.
                    seriesFragment2.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(seriesFragment2.settingsManager.getSettings().getWebsiteUrl())));
                }
                break;
        }
    }
}
