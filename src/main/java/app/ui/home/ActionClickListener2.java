/*
 * Handles clicks for a SeriesFragment and picks one of three actions from the kind given to the
 * constructor. Kind 0 opens LoginActivity. Kind 1 opens a full-screen bottom dialog that lists
 * streaming genres. Any other kind opens an external link in a viewing app. The fragment supplies
 * the activity, the session settings and the StreamingGenresViewModel that the dialog reads from.
 * Clicks must therefore arrive while the fragment is attached, because requireActivity throws
 * otherwise.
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
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;

import app.callbacks.CallbackDispatcher;
import app.listeners2.DetailsObserver;
import app.listeners2.DialogDismissClickListener2;

import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SeriesFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                fragment.startActivity(new Intent(fragment.requireActivity(), LoginActivity.class));
                return;
            }
            case 1: {
                SeriesFragment mb = this.fragment;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(mb);
                final Dialog dialog = new Dialog(mb.requireActivity());
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));

                // Copying the current window attributes first keeps the other window settings.
                // Only gravity 80 (Gravity.BOTTOM) and the -1 (MATCH_PARENT) width and height are
                // overridden afterwards.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);

                TextView setMovieTitle = (TextView) dialog.findViewById(R.id.movietitle);
                setMovieTitle.setText(mb.requireActivity().getString(R.string.streaming_home));
                // The list id is set before the switchMap is observed, so the first emission
                // already loads the streaming list. Each later change to listIdLiveData makes the
                // switchMap swap to a new source.
                mb.streamingGenresViewModel.listIdLiveData.setValue("streaming");
                StreamingGenresViewModel model = mb.streamingGenresViewModel;
                // The observer is tied to the fragment's view lifecycle, not to the dialog. It
                // keeps receiving updates after the dialog closes, until the fragment's view is
                // destroyed.
                Transformations.switchMap(model.listIdLiveData, new CallbackDispatcher(model, 1)).observe(mb.getViewLifecycleOwner(), new DetailsObserver(mb, recyclerView, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);


                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog,2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            default: {
                SeriesFragment fragment = this.fragment;

                // A link that is null, empty or only whitespace counts as unset, and the fallback
                // URL from the string resource is opened instead. For example, "  " trims to empty
                // and takes the else branch.
                if (fragment.session.getSettings().getExternalLink() != null && !fragment.session.getSettings().getExternalLink().trim().isEmpty()) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.session.getSettings().getExternalLink())));
                } else {
                    String urlYobex = fragment.getString(R.string.yobex);
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlYobex)));
                    return;
                }
            }
        }

    }

    public ActionClickListener2(SeriesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
