/*
 * Handles clicks for a recommendations entry and a more-apps entry, chosen by an action code fixed
 * at construction. Code 0 sets moviesViewModel's list type to "recommended" and shows the
 * resulting list in a full-screen, bottom-anchored dialog. Any other code opens the more-apps URL
 * from the settings, or a fixed fallback address when that URL is null or blank.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;

import java.util.Objects;

import app.listeners2.DialogDismissListener;

public final class RecommendedClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                SeriesFragment fragment = this.fragment;
                int flags = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment);
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView movieTitle2 = dialog.findViewById(R.id.movietitle);
                movieTitle2.setText(fragment.requireActivity().getString(R.string.recommended_for_you));
                // moviesViewModel is shared with the other menu dialogs, so this value replaces
                // whatever list type an earlier dialog set.
                fragment.moviesViewModel.listType.setValue("recommended");
                // The LinearListObserver, given int 1 and this dialog's RecyclerView, stays
                // registered for the fragment's view lifecycle. Dismissing the dialog does not
                // remove it.
                fragment.moviesViewModel.getList().observe(fragment.getViewLifecycleOwner(), new LinearListObserver(fragment, recyclerView, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button is handled by a DialogDismissListener with code 2.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                SeriesFragment fragment2 = this.fragment;
                // The blank check trims the URL, but Uri.parse receives the untrimmed value.
                if (fragment2.settingsManager.getSettings().getMoreAppsUrl() != null && !fragment2.settingsManager.getSettings().getMoreAppsUrl().trim().isEmpty()) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(fragment2.settingsManager.getSettings().getMoreAppsUrl()));
                    fragment2.requireActivity().startActivity(browserIntent);
                    return;
                }
                // Fallback for a null or blank more-apps URL. It is launched from the fragment
                // rather than from its activity.
                fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/user/profile")));
        }
    }

    public RecommendedClickListener(SeriesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
