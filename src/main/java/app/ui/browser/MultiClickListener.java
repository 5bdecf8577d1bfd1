/*
 * One click handler serves six screens, chosen by the action value. These cases show a clipboard
 * dialog, delete a bookmark, hide the player overlay, go to the splash screen and go back from
 * detail screens. Every throwable from a case is rethrown unchanged through rethrow.
 */
package app.ui.browser;

import android.content.Intent;
import android.view.View;

import app.common.ErrorHandler;
import app.ui.listeners.BookmarkAction;
import app.ui.listeners.BookmarkDetailsFragment;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    BrowserSettingsFragment fragment = (BrowserSettingsFragment) this.target;
                    fragment.showClipboardDialog("url_clipboard_dialog");
                    return;
                case 1: {
                    BookmarkDetailsFragment bookmarkFragment = (BookmarkDetailsFragment) target;
                    // The bookmark comes from the fragment's arguments under "bookmark"; when it
                    // is missing, the click does nothing.
                    BrowserBookmark bookmark = (BrowserBookmark) bookmarkFragment.getArguments().getParcelable("bookmark");
                    if (bookmark != null) {
                        CompositeDisposable disposables = bookmarkFragment.disposables;
                        // The delete runs on the io scheduler and its result is observed on the
                        // main thread, so BookmarkAction and ErrorHandler can touch views.
                        Single deletion = bookmarkFragment.viewModel.repository
                                .deleteBookmarks(Collections.singletonList(bookmark)).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        BookmarkAction onComplete = new BookmarkAction(bookmarkFragment, bookmark, 0);
                        ErrorHandler onError = new ErrorHandler(bookmarkFragment, bookmark, 4);
                        // Adding the subscription to the fragment's CompositeDisposable ties it to
                        // that fragment, which can dispose it along with its other work.
                        disposables.add(deletion.observeOn(scheduler).subscribe(onComplete, onError));
                    }
                    return;
                }
                case 2:
                    MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                    movieDetailsActivity.onBackPressed();
                    // ScreenTransition.afterBack runs only after onBackPressed has started closing
                    // the activity.
                    ap.ScreenTransition.afterBack(movieDetailsActivity);
                    return;
                case 3:
                    Payment payment = (Payment) target;
                    payment.startActivity(new Intent(payment, SplashActivity.class));
                    payment.finish();
                    return;
                case 4:
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                    // 8 is View.GONE, so the overlay stops taking space as well as being hidden.
                    player.binding.overlayLayout.setVisibility(8);
                    return;
                case 5:
                    EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                    episodeDetailsActivity.onBackPressed();
                    return;
            }
        } catch (Throwable th) {
            // The catch gives back the same throwable with no wrapper, so callers see the original
            // exception type and stack trace.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime nothing is cast and the throw
        // happens whatever the throwable's type.
        throw (T) thrown;
    }
}
