/*
 * Dialog that edits one bookmark passed in its arguments: onCreateDialog fills the name and URL
 * fields, and the OK and Delete buttons get their handlers once the dialog is shown. Work started
 * from those handlers is kept in disposables. Its success callbacks end the dialog through finish,
 * which dismisses it and reports an Intent and result code to the activity when that activity
 * implements FragmentCallback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentBookmarkDetailsBinding;
import app.listeners2.ActionClickListener;
import app.ui.browser.MultiClickListener;
import app.ui.dialogs.FragmentCallback;

import com.quabevia.R;
import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Edits one bookmark (argument "bookmark"): save applies the name and URL, delete removes it. The
 * host hears the outcome through FragmentCallback.
 */
public class BookmarkDetailsFragment extends DialogFragment {
    public FragmentBookmarkDetailsBinding binding;
    public BookmarkViewModel viewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static BookmarkDetailsFragment newInstance(BrowserBookmark bookmark) {
        BookmarkDetailsFragment fragment = new BookmarkDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("bookmark", bookmark);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so the view model outlives a recreated dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(BookmarkViewModel.class);
        binding = FragmentBookmarkDetailsBinding.inflate(getLayoutInflater());
        BrowserBookmark bookmark = requireArguments().getParcelable("bookmark");
        // Only on first creation: after recreation the fields restore the user's own edits, which
        // a refill would overwrite.
        if (bookmark != null && savedInstanceState == null) {
            binding.nameInput.setText(bookmark.name);
            binding.urlInput.setText(bookmark.url);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.browser_bookmark_edit_menu)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .setNeutralButton("Delete", null)
                .create();
        // The buttons are wired after show, so a failed check keeps the dialog open.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 2));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new MultiClickListener(this, 1));
        });
        dialog.setOnKeyListener(new BackKeyListener(this));
        return dialog;
    }

    /** Closes the editor and tells the host how it ended. */
    public void finish(Intent intent, FragmentCallback.ResultCode code) {
        // Allows state loss so a result that arrives after the activity saved its state still
        // closes the dialog.
        dismissAllowingStateLoss();
        // A host that does not implement FragmentCallback gets no result, but the dialog still
        // closes.
        if (getActivity() instanceof FragmentCallback) {
            ((FragmentCallback) getActivity()).onFragmentFinished(this, intent, code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending work, so its callbacks no longer call finish on a destroyed
        // fragment.
        disposables.clear();
    }
}
