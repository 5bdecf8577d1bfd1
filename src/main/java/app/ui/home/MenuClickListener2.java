/*
 * Click handler whose mode picks one of four unrelated actions and the type target is cast to.
 * Mode 0 opens the same full-screen bottom dialog used for genres, titled new this week, sets the
 * shared media view model's listType and fills the grid through MixedLiveDataObserver. Mode 1
 * sends the payment screen back to splash and closes it. Mode 2 offers a color list for the
 * settings background font color, and mode 3 prepares a reload of the streaming screen and fires
 * its reload button.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.splash.SplashActivity;

import java.util.ArrayList;

import ads.ColorSelectListener;
import app.streaming.StreamingFragment;

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * SeriesFragment, Payment, SettingsActivity or StreamingFragment for modes 0 to 3; a
     * mismatched type throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public MenuClickListener2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any mode outside 0 to 3 does nothing.
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = (SeriesFragment) this.target;
                Dialog dialog = new Dialog(seriesFragment.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Same geometry as the genre dialogs: bottom gravity, full width and full height.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(seriesFragment.requireActivity().getString(R.string.new_this_week));
                // Overwrites the listType that GenreDialogClickListener sets to trending, so the
                // dialog opened last decides the value.
                seriesFragment.mediaViewModel.listType.setValue("thisweek");
                seriesFragment.mediaViewModel.getPagedList().observe(seriesFragment.getViewLifecycleOwner(), new MixedLiveDataObserver(seriesFragment, recyclerView, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button and params go to DialogDisplay.show with kind 2 instead of
                // being wired here.
                androidx.appcompat.widget.DialogDisplay.show(dialog, 2, dialog.findViewById(R.id.bt_close), layoutParams);
                break;
            }
            case 1: {
                Payment payment = (Payment) this.target;
                payment.startActivity(new Intent(payment, SplashActivity.class));
                // finish removes Payment so back from splash does not return to it.
                payment.finish();
                break;
            }
            case 2: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // ColorSelectListener gets this same list with kind 1, so the order here is the
                // index order that item clicks report.
                ArrayList list = new ArrayList<>();
                list.add("Transparent");
                list.add("Black");
                list.add("Grey");
                list.add("Red");
                list.add("Yellow");
                list.add("Green");
                list.add("Blue");
                // setItems needs a String array, so the list is copied element by element; index i
                // names the same color in both.
                String[] colors = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    colors[i] = String.valueOf(list.get(i));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.bg_font_color);
                // Cancelable lets back or an outside tap close the dialog without choosing a
                // color.
                builder.setCancelable(true);
                builder.setItems(colors, new ColorSelectListener(settingsActivity, list, 1));
                builder.show();
                break;
            }
            case 3: {
                StreamingFragment streamingFragment = (StreamingFragment) this.target;
                // prepareReload runs first, then performClick calls the reload button's own
                // listener synchronously.
                streamingFragment.prepareReload();
                streamingFragment.binding.reloadButton.performClick();
                break;
            }
        }
    }
}
