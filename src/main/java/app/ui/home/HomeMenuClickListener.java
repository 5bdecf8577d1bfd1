/*
 * Handles clicks from the home screen menu, using one action code fixed at construction. Code 0
 * checks for an access token and either toasts a login prompt or registers a PlansObserver on the
 * subscription plans. Codes 1 and 2 open a full-screen, bottom-anchored dialog that lists movies
 * from moviesViewModel after setting its list type. Code 3 and any other value sign the user out,
 * wipe local stores and restart at SplashActivity. Every branch works through fields of the held
 * SeriesFragment, so that fragment needs an attached activity and view when a click arrives.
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

import app.callbacks.ListenerAdapter;
import app.listeners2.DismissClickListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.ViewUtils;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesFragment fragment;

    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 have their own branches. Any other code takes the default branch, which
        // signs out like code 3 but with an empty completion lambda and a different subscriber.
        switch (this.action) {
            case 0:
                SeriesFragment fragment = this.fragment;
                // Only a null access token counts as signed out. An empty string passes this
                // check.
                if (fragment.tokenManager.getToken().getAccessToken() == null) {
                    ViewUtils.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.login_to_subscribe));
                    return;
                } else {
                    // Each click replaces the PlansObserver registered by an earlier click, so only
                    // one stays attached to the fragment's view lifecycle.
                    fragment.subscriptionViewModel.plans.removeObservers(fragment.getViewLifecycleOwner());
                    fragment.subscriptionViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlansObserver(fragment, 1));
                    return;
                }
            case 1:
                SeriesFragment fragment2 = this.fragment;
                int flags = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment2);
                Dialog dialog = new Dialog(fragment2.requireActivity());
                // The LayoutParams returned here are refilled on the next line by copyFrom with
                // the dialog window's current attributes, and are then adjusted.
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sizes, so the dialog fills
                // the screen and is anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                TextView movieTitle2 = dialog.findViewById(R.id.movietitle);
                movieTitle2.setText(fragment2.requireActivity().getString(R.string.most_popular));
                // listType is set before getList() is observed. The string must match a type that
                // moviesViewModel understands. The view model is shared by every dialog; the
                // observer is removed when this dialog is dismissed.
                fragment2.moviesViewModel.listType.setValue("popularmovies");
                // The int given to the observer is 0 here and 1 for the new-releases dialog. The
                // observer also holds this dialog's RecyclerView.
                MovieGridObserver observer = new MovieGridObserver(fragment2, recyclerView, 0);
                fragment2.moviesViewModel.getList().observe(fragment2.getViewLifecycleOwner(), observer);
                // Without this, the observer would keep receiving list updates for as long as the
                // fragment's view lives, even after the dialog is gone.
                dialog.setOnDismissListener(d -> fragment2.moviesViewModel.getList().removeObserver(observer));
                dialog.show();
                // setAttributes follows show(), so the adjusted size and gravity are applied to
                // the window once it is displayed.
                dialog.getWindow().setAttributes(layoutParams);
                // Clicks on bt_close go to a DismissClickListener with code 2. Whenever the dialog
                // is dismissed, the dismiss listener set above detaches the observer.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 2:
                SeriesFragment fragment3 = this.fragment;
                int flags2 = SeriesFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(fragment3);
                Dialog dialog2 = new Dialog(fragment3.requireActivity());
                WindowManager.LayoutParams layoutParams2 = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog2, 1, R.layout.dialog_movies_by_genres, false));
                layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                RecyclerView recyclerView2 = dialog2.findViewById(R.id.rv_movies_genres);
                TextView movieTitle3 = dialog2.findViewById(R.id.movietitle);
                movieTitle3.setText(fragment3.requireActivity().getString(R.string.new_releases));
                // Follows the same sequence as code 1, with list type "new", observer int 1 and
                // close-button code 3.
                fragment3.moviesViewModel.listType.setValue("new");
                MovieGridObserver observer2 = new MovieGridObserver(fragment3, recyclerView2, 1);
                fragment3.moviesViewModel.getList().observe(fragment3.getViewLifecycleOwner(), observer2);
                dialog2.setOnDismissListener(d -> fragment3.moviesViewModel.getList().removeObserver(observer2));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog2, 3));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                return;
            case 3:
                SeriesFragment fragment4 = this.fragment;
                // Sign-out starts with the sign-in client, whose completion goes to
                // ListenerAdapter.FACTORY_4 on the activity. The steps below do not wait for it.
                fragment4.googleSignInClient.signOut().addOnCompleteListener(fragment4.requireActivity(), ListenerAdapter.FACTORY_4);
                // The local user table is deleted on the IO scheduler and the result is delivered
                // on the main thread. The call returns at once, so the splash screen may start
                // before the deletion ends.
                fragment4.userRepository.dao.deleteAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NoOpSubscriber());
                LoginManager.getInstance().logOut();
                // Once the LoginManager session is logged out, the token, user, settings and
                // account managers and the cache store are cleared one after another, before the
                // splash screen is started.
                fragment4.tokenManager.clear();
                fragment4.userManager.clear();
                fragment4.settingsManager.clear();
                fragment4.accountManager.clear();
                fragment4.cacheStore.clearAll();
                fragment4.cacheStore.reset();
                // The intent carries no flags. The current activity is finished so it does not
                // stay in the back stack.
                fragment4.startActivity(new Intent(fragment4.requireActivity(), SplashActivity.class));
                fragment4.requireActivity().finish();
                return;
            default:
                SeriesFragment fragment5 = this.fragment;
                // Runs the same sign-out sequence as code 3. It differs only in the empty
                // completion lambda and the NoOpSubscriptionObserver used for the table deletion.
                fragment5.googleSignInClient.signOut().addOnCompleteListener(fragment5.requireActivity(), task -> { });
                fragment5.userRepository.dao.deleteAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NoOpSubscriptionObserver());
                LoginManager.getInstance().logOut();
                fragment5.tokenManager.clear();
                fragment5.userManager.clear();
                fragment5.settingsManager.clear();
                fragment5.accountManager.clear();
                fragment5.cacheStore.clearAll();
                fragment5.cacheStore.reset();
                fragment5.startActivity(new Intent(fragment5.requireActivity(), SplashActivity.class));
                fragment5.requireActivity().finish();
                return;
        }
    }

    public HomeMenuClickListener(SeriesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
