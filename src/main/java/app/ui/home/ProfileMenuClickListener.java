/*
 * Handles clicks from a profile menu, using an action code fixed at construction. Code 0 opens
 * EditProfileActivity. Code 1 opens a full-screen, bottom-anchored dialog that shows the
 * "allCasters" list in a grid through a switchMap over castersViewModel.listType. Any other code
 * opens the website URL from the settings, or a fixed fallback address when that URL is null or
 * blank.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.profile.EditProfileActivity;

import java.util.Objects;

import app.actions.CastAdapter;
import app.livedata.CastersSourceFactory;
import app.listeners2.DialogDismissListener2;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Typed as Fragment because this branch needs only startActivity and
                // requireActivity.
                Fragment fragment = this.fragment;
                int flags = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                return;
            case 1:
                SeriesFragment fragment2 = this.fragment;
                int flags2 = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment2);
                Dialog dialog = new Dialog(fragment2.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView movieTitle2 = dialog.findViewById(R.id.movietitle);
                // A new CastAdapter is built on each click from the activity and the fragment's
                // castSource, so each dialog gets its own adapter.
                CastAdapter list = new CastAdapter(fragment2.requireActivity(), fragment2.castSource);
                movieTitle2.setText(R.string.casters);
                // listType gets its value before the switchMap below is observed, so the first
                // source chosen is the one for "allCasters".
                fragment2.castersViewModel.listType.setValue("allCasters");
                // switchMap asks CastersSourceFactory for a source LiveData for each listType
                // value and forwards that source's emissions to GenresGridObserver, which fills
                // this dialog's RecyclerView. The observation is tied to the fragment's view
                // lifecycle, not to the dialog.
                Transformations.switchMap(fragment2.castersViewModel.listType, new CastersSourceFactory(fragment2.castersViewModel)).observe(fragment2.getViewLifecycleOwner(), new GenresGridObserver(fragment2, recyclerView, list));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button is handled by a DialogDismissListener2 with code 5. Nothing
                // detaches the grid observer when the dialog closes.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                SeriesFragment fragment3 = this.fragment;
                // The blank test trims the URL, yet the value handed to Uri.parse is the untrimmed
                // one.
                if (fragment3.settingsManager.getSettings().getWebsiteUrl() != null && !fragment3.settingsManager.getSettings().getWebsiteUrl().trim().isEmpty()) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(fragment3.settingsManager.getSettings().getWebsiteUrl()));
                    fragment3.requireActivity().startActivity(browserIntent);
                    return;
                }
                // Reached when the website URL is null, empty or only whitespace. It is launched
                // from the fragment rather than from its activity.
                fragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/user/profile")));
                return;
        }
    }

    public ProfileMenuClickListener(SeriesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
