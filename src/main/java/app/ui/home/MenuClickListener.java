/*
 * Handles three clicks on the series home screen. Kind 0 opens the bottom list dialog showing the
 * "topteen" list. Kind 1 opens the support URL from settings, or a fixed fallback. Any other kind
 * opens a small wrap-content dialog built from the clear_mylist layout. In both dialog branches
 * the close button gets a dismiss listener around the same dialog, and the window attributes are
 * applied after show. The small dialog's bt_getcode button passes the fragment and dialog to
 * ActionClickListener3 with kind 5.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;

import java.util.Objects;

import app.listeners2.ActionClickListener3;
import app.listeners2.DialogDismissListener2;
import app.listeners2.DialogDismissListener3;

public final class MenuClickListener implements View.OnClickListener
{
    public final SeriesFragment owner;
    /**
     * Values other than 0 and 1 all open the clear dialog.
     */
    public final int kind;

    public MenuClickListener(final SeriesFragment owner, final int kind)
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
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                final RecyclerView r = dialog.findViewById(R.id.rv_movies_genres);
                final TextView t = dialog.findViewById(R.id.movietitle);
                t.setText(seriesFragment.requireActivity().getString(R.string.latest_movies_amp_series));
                // "topteen" is set before observing. ObserverCallback kind 0 then lays out the
                // RecyclerView as a three-column grid and submits the paged list to the fragment's
                // adapter.
                seriesFragment.listViewModel.listType.setValue("topteen");
                seriesFragment.listViewModel.getList().
                        observe(seriesFragment.getViewLifecycleOwner(), new ObserverCallback(seriesFragment, r, 0));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The close listener is built around this same dialog instance, with kind 4.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;

            case 1:
                final SeriesFragment seriesFragment1 = this.owner;

                // The support URL is used only when it is non-null and non-blank after trimming,
                // so null or "  " falls back to the fixed URL. The first branch starts the intent
                // from the activity and the fallback starts it from the fragment.
                if (seriesFragment1.settingsManager.getSettings().getSupportUrl() != null && !seriesFragment1.
                        settingsManager.getSettings().getSupportUrl().trim().isEmpty())
                {
                    seriesFragment1.requireActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(seriesFragment1.settingsManager.getSettings().getSupportUrl())));
                }

                else
                {
                    seriesFragment1.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/profile")));
                }
                break;


            default:
                final Fragment fragment = this.owner;
                Objects.requireNonNull(fragment);
                final Dialog dialog1 = new Dialog(fragment.requireActivity());
                // requestWindowFeature has to run before setContentView; Android throws
                // AndroidRuntimeException if it is requested after content is added.
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.clear_mylist);
                // setCancelable(true) lets the back key cancel the dialog as well as the close
                // button.
                dialog1.setCancelable(true);
                final Window window = dialog1.getWindow();
                // Fails with NullPointerException if the dialog has no window, before any params
                // are built.
                Objects.requireNonNull(window);
                WindowManager.LayoutParams lp1 = com.appodeal.ads.api.DialogWindow.paintBackground(0, window);
                lp1.copyFrom(dialog1.getWindow().getAttributes());
                // Unlike the list dialog, this one keeps its default gravity and is sized to its
                // content.
                lp1.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // bt_getcode carries the action; bt_close only dismisses.
                dialog1.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener3(fragment, dialog1, 5));
                dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog1, 5));
                dialog1.show();
                dialog1.getWindow().setAttributes(lp1);
                break;

        }
    }
}
