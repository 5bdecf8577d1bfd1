/*
 * Runs one of eight screen actions on a click, chosen by the int given at construction and applied
 * to the host cast to the matching type. Most branches are a single call on the host: going back
 * (followed by ap.ScreenTransition.afterBack for two detail screens), dismissing a dialog,
 * starting sign-in or forwarding a click to another button. Two branches do more. The
 * download-settings branch checks the file name, adds the download and reports each failure
 * through a dialog or toast. The bookmark branch checks both fields and saves the edited bookmark
 * through an Rx chain whose outcome goes back to the fragment.
 */
package app.listeners2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.quabevia.R;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;
import com.quabevia.ui.login.LoginActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import app.ui.browser.BrowserSettingsFragment;
import app.ui.listeners.BookmarkDetailsFragment;
import app.ui.listeners.BookmarkSaveAction;
import app.ui.listeners.BookmarkViewModel;
import app.callbacks.DualArgDispatcher;
import app.net.url.NoFreeSpaceException;
import app.net.url.UrlNormalizationException;
import app.storage.FileSystem;
import app.ui.dialogs.AlertDialogFragment;
import app.ui.dialogs.FragmentCallback;
import app.ui.notice.NoticeDialog;

import java.io.IOException;
import java.util.Collections;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;

/**
 * One click listener for many hosts. kind picks the branch, and host must be of the type that
 * branch casts to, or a ClassCastException follows. Kinds outside 0 to 7 do nothing.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed for the listener's lifetime, so one instance always runs the same branch.
     */
    private final int kind;

    /**
     * Held as Object so one listener type can serve unrelated screens; each branch casts it to the
     * type it needs.
     */
    private final Object host;

    public ActionClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // onBackPressed is requested first and afterBack runs on the same activity
                // afterwards; case 7 repeats this order for the streaming screen.
                AnimeDetailsActivity activity = (AnimeDetailsActivity) host;
                activity.onBackPressed();
                ap.ScreenTransition.afterBack(activity);
                break;
            case 1:
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) host;
                // The fragment's own isInputValid check gates everything; the name checks below
                // add to it and do not replace it.
                if (fragment.isInputValid()) {
                    boolean b = true;
                    // b starts true and is cleared by either failed name check; only a name that
                    // passes both reaches addDownload.
                    String folderName = fragment.controller.params.fileName;

                    final FileSystem pathValidator = fragment.controller.fileSystem;
                    // TextUtils.isEmpty rejects both null and "", so buildValidName below is only
                    // called on a non-empty name.
                    if (TextUtils.isEmpty(folderName)) {
                        fragment.binding.nameLayout.setErrorEnabled(true);
                        fragment.binding.nameLayout.setError(fragment.getString(R.string.download_error_empty_name));
                        fragment.binding.nameLayout.requestFocus();
                        b = false;
                    } else if (!folderName.equals(pathValidator.buildValidName(folderName))) {
                        fragment.binding.nameLayout.setErrorEnabled(true);
                        fragment.binding.nameLayout.setError(fragment.getString(R.string.download_error_name_is_not_correct, pathValidator.buildValidName(folderName)));
                        fragment.binding.nameLayout.requestFocus();
                        b = false;
                    } else {
                        // Clearing the error on success removes a message left over from an
                        // earlier failed click.
                        fragment.binding.nameLayout.setErrorEnabled(false);
                        fragment.binding.nameLayout.setError(null);
                    }
                    if (b) {
                        try {
                            // Each of the three catch blocks returns, so the success toast and
                            // finish below run only when addDownload completes without throwing.
                            fragment.controller.addDownload();
                        } catch (IOException e) {
                            // The child fragment manager is only usable while the fragment is
                            // attached, so a detached fragment just returns without a dialog.
                            if (!fragment.isAdded()) return;
                            FragmentManager fm = fragment.getChildFragmentManager();
                            // Looking up the tag first stops repeated clicks from stacking copies
                            // of the dialog; the invalid-URL branch uses the same tag, so
                            // whichever dialog is showing blocks the other.
                            if (fm.findFragmentByTag("create_file_error_dialog") == null) {
                                AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment.getString(R.string.error), fragment.getString(R.string.unable_to_create_file), 0, fragment.getString(R.string.ok), null, true);
                                dialog.show(fm, "create_file_error_dialog");
                            }
                            return;
                        } catch (NoFreeSpaceException e) {
                            // formatFileSize turns the raw byte counts in params into unit strings
                            // for the message, e.g. a count in the millions reads in megabytes.
                            String space = Formatter.formatFileSize(fragment.activity, fragment.controller.params.fileSize);
                            String freeSpace = Formatter.formatFileSize(fragment.activity, fragment.controller.params.freeSpace);
                            Toast.makeText(fragment.activity.getApplicationContext(), fragment.activity.getString(R.string.download_error_no_enough_free_space, freeSpace, space), Toast.LENGTH_LONG).show();
                            return;
                        } catch (UrlNormalizationException e) {
                            if (!fragment.isAdded()) return;
                            FragmentManager fm = fragment.getChildFragmentManager();
                            if (fm.findFragmentByTag("create_file_error_dialog") == null) {
                                AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment.getString(R.string.error), fragment.getString(R.string.add_download_error_invalid_url), 0, fragment.getString(R.string.ok), null, true);
                                dialog.show(fm, "create_file_error_dialog");
                            }
                            return;
                        }
                        // The toast shows the download title, and finish passes an empty Intent
                        // with ResultCode.OK to report success.
                        Toast.makeText(fragment.activity.getApplicationContext(), fragment.getString(R.string.download_ticker_notify, fragment.controller.params.title), Toast.LENGTH_SHORT).show();
                        fragment.finish(new Intent(), FragmentCallback.ResultCode.OK);
                    }
                }
                break;
            case 2:
                BookmarkDetailsFragment fragment_ = (BookmarkDetailsFragment) host;
                boolean isNameValid = true;
                boolean isUrlValid = true;

                // The two fields are checked independently, so both errors can show at once; the
                // URL check runs second, so its requestFocus wins when both are empty.
                if (TextUtils.isEmpty(fragment_.binding.nameInput.getText())) {
                    fragment_.binding.nameLayout.setErrorEnabled(true);
                    fragment_.binding.nameLayout.setError(fragment_.getString(R.string.browser_bookmark_error_empty_name));
                    fragment_.binding.nameLayout.requestFocus();
                    isNameValid = false;
                } else {
                    fragment_.binding.nameLayout.setErrorEnabled(false);
                    fragment_.binding.nameLayout.setError(null);
                }

                if (TextUtils.isEmpty(fragment_.binding.urlInput.getText())) {
                    fragment_.binding.urlLayout.setErrorEnabled(true);
                    fragment_.binding.urlLayout.setError(fragment_.getString(R.string.browser_bookmark_error_empty_url));
                    fragment_.binding.urlLayout.requestFocus();
                    isUrlValid = false;
                } else {
                    fragment_.binding.urlLayout.setErrorEnabled(false);
                    fragment_.binding.urlLayout.setError(null);
                }

                // Both flags are already computed plain booleans, so the non-short-circuit & gives
                // the same result as &&.
                if (isNameValid & isUrlValid) {
                    // Only a bookmark passed in the arguments under "bookmark" is edited; if there
                    // is none, valid input does nothing.
                    BrowserBookmark passedBookmark = fragment_.getArguments().getParcelable("bookmark");
                    if (passedBookmark != null) {
                        // A copy is edited so passedBookmark keeps its original URL for the
                        // comparison and the delete below.
                        BrowserBookmark newBookmark = new BrowserBookmark(passedBookmark);

                        Editable newName = fragment_.binding.nameInput.getText();
                        // getText can return null, and in that case the copied name is kept.
                        if (newName != null) {
                            newBookmark.name = newName.toString();
                        }

                        Editable newUrl = fragment_.binding.urlInput.getText();
                        if (newUrl != null) {
                            newBookmark.url = newUrl.toString();
                        }

                        CompositeDisposable disposables = fragment_.disposables;
                        BookmarkViewModel viewModel = fragment_.viewModel;
                        Completable operation;
                        // A changed URL replaces the old bookmark; otherwise it is updated in place
                        if (!passedBookmark.url.equals(newBookmark.url)) {
                            // flatMapCompletable starts the dispatcher built from the repository
                            // and the new bookmark only after the delete Single emits; a failed
                            // delete skips it and goes to onError.
                            Single deleteOperation = viewModel.repository.deleteBookmarks(Collections.singletonList(passedBookmark));
                            DualArgDispatcher addAfterDelete = new DualArgDispatcher(viewModel.repository, newBookmark, 1);
                            operation = deleteOperation.flatMapCompletable(addAfterDelete);
                        } else {
                            // With an unchanged URL the DAO updates the row directly;
                            // ignoreElement drops the Single's value so both branches end as a
                            // Completable.
                            Single updateOperation = viewModel.repository.dbProvider.db.browserBookmarksDao().updateBookmark(newBookmark);
                            operation = updateOperation.ignoreElement();
                        }
                        // Database work runs on the io scheduler and callbacks come back on the
                        // main thread, where BookmarkSaveAction or ErrorHandler (kind 2) receive
                        // the fragment and the new bookmark.
                        Completable scheduled = operation.subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        BookmarkSaveAction onSaved = new BookmarkSaveAction(fragment_, newBookmark);
                        app.common.ErrorHandler onError = new app.common.ErrorHandler(fragment_, newBookmark, 2);
                        // The subscription is added to the fragment's CompositeDisposable so it is
                        // disposed along with that container.
                        disposables.add(scheduled.observeOn(mainThread).subscribe(onSaved, onError));
                    }
                }
                break;
            case 3:
                LoginActivity loginActivity = (LoginActivity) host;
                // 9002 is the request code that comes back to the activity's result callback with
                // the sign-in result.
                loginActivity.startActivityForResult(loginActivity.googleSignInClient.getSignInIntent(), 9002);
                break;
            case 4:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) host;
                // Forwarding via performClick makes this view act exactly like actionButton,
                // including that button's click listener.
                movieDetailsActivity.binding.actionButton.performClick();
                break;
            case 5:
                EasyPlexPlayerActivity context = (EasyPlexPlayerActivity) host;
                context.onBackPressed();
                break;
            case 6:
                NoticeDialog notDialog = (NoticeDialog) host;
                notDialog.dismiss();
                break;
            case 7:
                StreamingetailsActivity activity_ = (StreamingetailsActivity) host;
                activity_.onBackPressed();
                ap.ScreenTransition.afterBack(activity_);
                break;
        }
    }

}
