/*
 * Handles clicks from the series menu, using an action code fixed at construction. Codes 0 and 1
 * set moviesViewModel's list type to latest or popular series and show the list in a full-screen,
 * bottom-anchored dialog. Code 2 checks for an access token and, if there is one, installs a new
 * click listener on the subscribe button. Any other code signs the user out, clears local stores
 * and starts SplashActivity.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.splash.SplashActivity;
import com.facebook.login.LoginManager;

import java.util.Objects;

import app.listeners2.DismissDialogListener;
import app.listeners2.DialogCloseListener;
import app.util.ViewUtils;

public final class SeriesMenuClickListener implements View.OnClickListener {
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
                // The returned LayoutParams are refilled from the dialog window by copyFrom, then
                // set to gravity 80 (Gravity.BOTTOM) and to -1 (MATCH_PARENT) for width and
                // height.
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView movieTitle2 = dialog.findViewById(R.id.movietitle);


                movieTitle2.setText(fragment.requireActivity().getString(R.string.latest_series));
                // Setting the list type on the shared view model replaces any type left by an
                // earlier dialog, before getList() is observed.
                fragment.moviesViewModel.listType.setValue("latestseries");
                // The observer, given int 0 and the dialog's RecyclerView, stays registered for
                // the fragment's view lifecycle. Dismissing the dialog does not remove it.
                fragment.moviesViewModel.getList().observe(fragment.getViewLifecycleOwner(), new GridOrLinearListObserver(fragment, recyclerView, 0));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                // The close button is handled by a DismissDialogListener with code 1.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 1));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 1:
                SeriesFragment fragment2 = this.fragment;
                int flags2 = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment2);
                Dialog dialog2 = new Dialog(fragment2.requireActivity());
                WindowManager.LayoutParams layoutParams2 = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog2, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -1;

                RecyclerView recyclerView2 = dialog2.findViewById(R.id.rv_movies_genres);
                TextView movieTitle3 = dialog2.findViewById(R.id.movietitle);

                movieTitle3.setText(fragment2.requireActivity().getString(R.string.popular_series));
                // Follows the same dialog sequence as code 0, with list type "popularseries", a
                // GenreGridObserver and a DialogCloseListener on the close button.
                fragment2.moviesViewModel.listType.setValue("popularseries");
                fragment2.moviesViewModel.getList().observe(fragment2.getViewLifecycleOwner(), new GenreGridObserver(fragment2, recyclerView2, 0));

                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);

                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog2, 2));

                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                return;
            case 2:
                SeriesFragment fragment3 = this.fragment;
                // Only a null access token is treated as signed out. In that case the user gets a
                // login prompt toast and nothing else happens.
                if (fragment3.tokenManager.getToken().getAccessToken() == null) {
                    ViewUtils.showToast(fragment3.requireActivity(), fragment3.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    // This click does not start a subscription itself. It replaces the subscribe
                    // button's click listener with a MediaLongPressListener using code 3, which
                    // runs on the button's next click.
                    fragment3.binding.subscribeButton.setOnClickListener(new MediaLongPressListener(fragment3, 3));
                    return;
                }
            default:
                SeriesFragment fragment4 = this.fragment;
                // Sign-out does not wait for the sign-in client to complete; an empty lambda
                // ignores the completion.
                fragment4.googleSignInClient.signOut().addOnCompleteListener(fragment4.requireActivity(), task -> { });
                LoginManager.getInstance().logOut();
                // The token, user, settings and account managers and the cache store are cleared
                // before the splash screen starts. The local user table is not deleted in this
                // branch.
                fragment4.tokenManager.clear();
                fragment4.userManager.clear();
                fragment4.settingsManager.clear();
                fragment4.accountManager.clear();
                fragment4.cacheStore.clearAll();
                fragment4.cacheStore.reset();
                // No finish() follows, so the current activity stays in the back stack beneath
                // SplashActivity.
                fragment4.startActivity(new Intent(fragment4.requireActivity(), SplashActivity.class));
                return;
        }
    }

    public SeriesMenuClickListener(SeriesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
