/*
 * Shows the add-download form and keeps it in step with a BrowserSettingsController.
 * onCreateDialog builds the controller from the launch arguments, fills the views from its params,
 * and then attaches listeners that write each edit back into those params. The OK button and
 * submit both use an ActionClickListener of kind 1. The user-agent spinner is backed by items and
 * is redrawn whenever the repository's pending items change, and a picked folder arrives in
 * onDirChosen through dirChooser.
 */
package app.ui.browser;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.databinding.DialogAddDownloadBinding;
import app.listeners2.ActionClickListener;
import app.listeners2.LiveDataDispatcher;
import app.transfer.PendingItem;
import app.ui.dialogs.AlertDialogFragment;
import app.ui.dialogs.FragmentCallback;

import com.quabevia.ui.downloadmanager.ui.adddownload.AddInitParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The add-download dialog (tag "add_download_dialog"): URL, file name, folder, user agent and the
 * advanced options (pieces, checksum, retry). OK adds the download and starts it.
 */
public class BrowserSettingsFragment extends DialogFragment {

    public DialogAddDownloadBinding binding;
    public BrowserSettingsController controller;
    public AppCompatActivity activity;
    public View rootView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The user agents of the spinner. */
    public final List<PendingItem> items = new ArrayList<>();
    public AlertDialogFragment addUserAgentDialog;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; a cancelled pick delivers null.
     */
    public final ActivityResultLauncher<Uri> dirChooser = registerForActivityResult(
            new ActivityResultContracts.OpenDocumentTree(), this::onDirChosen);

    /**
     * The parameters travel in the arguments bundle so they survive the fragment being recreated;
     * onCreateDialog reads them back under the same key.
     */
    public static BrowserSettingsFragment newInstance(AddInitParams initParams) {
        BrowserSettingsFragment fragment = new BrowserSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("init_params", initParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept only when the host is an AppCompatActivity; otherwise onCreateDialog falls back to
        // requireActivity.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (AppCompatActivity) requireActivity();
        }
        controller = new BrowserSettingsController(activity);
        AddInitParams init = requireArguments().getParcelable("init_params");
        // Missing arguments give an empty AddInitParams, so every field falls back to the saved
        // preferences or to the guessed and default values.
        controller.init(init == null ? new AddInitParams() : init);

        binding = DialogAddDownloadBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        // The views are filled before the dialog is built, so the form already shows the
        // parameters when it opens.
        bindParams();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Add download")
                .setView(rootView)
                .setPositiveButton(com.quabevia.R.string.ok, null)
                .setNegativeButton(com.quabevia.R.string.cancel, null)
                .create();
        // The buttons are wired after show, so a failed check can keep the dialog open.
        dialog.setOnShowListener(d -> {
            // getButton gives null until the dialog has been shown, which is why the buttons are
            // looked up inside the show listener.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 1));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ConfigClickListener(this, 1));
        });
        return dialog;
    }

    private void bindParams() {
        AddDownloadParams params = controller.params;
        // Values are set before any watcher is added, so filling the form neither writes back into
        // params nor sets off the field checks.
        binding.url.setText(params.url);
        binding.name.setText(params.fileName);
        binding.folderPath.setText(params.dirPath == null ? null : params.dirPath.getPath());
        binding.retry.setChecked(params.retry);
        binding.replaceFile.setChecked(params.replaceFile);
        binding.unmeteredConnectionsOnly.setChecked(params.unmeteredConnectionsOnly);
        // The seek bar counts from 0: with 16 pieces at most, max is 15, and 4 pieces sits at
        // progress 3.
        binding.piecesSeekBar.setMax(controller.maxNumPieces - 1);
        binding.piecesSeekBar.setProgress(params.numPieces - 1);
        binding.piecesNumber.setText(String.valueOf(params.numPieces));

        // Each text field gets two watchers: a class from this package that reacts to the edit,
        // and an afterChange watcher that copies the text into params.
        binding.url.addTextChangedListener(new PrimaryFieldErrorWatcher(this));
        binding.url.addTextChangedListener(afterChange(text -> params.url = text));
        // Renaming the file also renames the title used in the download-started message.
        binding.name.addTextChangedListener(afterChange(text -> {
            params.fileName = text;
            params.title = text;
        }));
        binding.description.addTextChangedListener(new SecondaryFieldErrorWatcher(this));
        binding.description.addTextChangedListener(afterChange(text -> params.description = text));
        binding.checksum.addTextChangedListener(new ChecksumTextWatcher(this));
        binding.checksum.addTextChangedListener(afterChange(text -> params.checksum = text));
        binding.piecesNumber.addTextChangedListener(new AmountTextWatcher(this));
        binding.piecesNumber.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.piecesSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // The check boxes write straight into params, where addDownload reads them.
        binding.retry.setOnCheckedChangeListener((b, checked) -> params.retry = checked);
        binding.replaceFile.setOnCheckedChangeListener((b, checked) -> params.replaceFile = checked);
        binding.unmeteredConnectionsOnly.setOnCheckedChangeListener((b, checked) -> params.unmeteredConnectionsOnly = checked);
        binding.advancedHeader.setOnClickListener(new ExpansionClickListener(this, 0));
        binding.folderChooserButton.setOnClickListener(new ConfigClickListener(this, 0));
        binding.clipboardButton.setOnClickListener(new MultiClickListener(this, 0));
        binding.addUserAgent.setOnClickListener(new DialogActionClickListener(this, 0));

        // A plain ArrayAdapter would show each item's toString; both overrides show its key
        // instead, in the closed spinner and in the drop-down list.
        binding.userAgentSpinner.setAdapter(new ArrayAdapter<PendingItem>(activity, android.R.layout.simple_spinner_dropdown_item, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).key);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(getItem(position).key);
                return view;
            }
        });
        binding.userAgentSpinner.setOnItemSelectedListener(new UserAgentSelectionListener(this));
        LiveDataDispatcher onUserAgents = new LiveDataDispatcher(this, 1);
        // Observed with the fragment as lifecycle owner. The dispatcher gets a copy of the list,
        // or an empty list in place of null, and then the spinner, whose adapter is backed by
        // items, is redrawn.
        controller.repository.pendingItems.observe(this, list -> {
            onUserAgents.onChanged(list == null ? new ArrayList<PendingItem>() : new ArrayList<>(list));
            ((ArrayAdapter<?>) binding.userAgentSpinner.getAdapter()).notifyDataSetChanged();
        });
    }

    /**
     * Only afterTextChanged does anything, so the consumer gets the field's whole text once per
     * edit.
     */
    private static TextWatcher afterChange(java.util.function.Consumer<String> onText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onText.accept(s.toString());
            }
        };
    }

    /**
     * Downloads are written as local files, so a folder picked on the primary storage is turned
     * into its file path; folders elsewhere are refused.
     */
    private void onDirChosen(Uri uri) {
        if (uri == null) {
            return;
        }
        Uri dir = uri;
        // A file URI is used as it is; a tree URI is read by its document id.
        if (!"file".equals(uri.getScheme())) {
            String docId = DocumentsContract.getTreeDocumentId(uri);
            // Only primary storage maps to a path. "primary:Download/Movies" becomes the external
            // storage directory plus Download/Movies, while a folder on any other volume is
            // refused with a toast and the previous folder is kept.
            if (docId == null || !docId.startsWith("primary:")) {
                Toast.makeText(activity, "Choose a folder on the device's storage", Toast.LENGTH_SHORT).show();
                return;
            }
            dir = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), docId.substring("primary:".length())));
        }
        controller.params.dirPath = dir;
        // Free space is read again for the new folder, so the size shown and the size check both
        // match it.
        controller.params.freeSpace = controller.fileSystem.getDirAvailableBytes(dir);
        binding.folderPath.setText(dir.getPath());
    }

    /** The URL is set and the checksum, if any, is valid; each bad field shows its error. */
    public boolean isInputValid() {
        boolean valid = true;
        // Both checks always run, so a bad URL and a bad checksum show their errors together; only
        // the URL field takes focus, and an empty checksum is allowed.
        if (TextUtils.isEmpty(controller.params.url)) {
            binding.primaryFieldLayout.setErrorEnabled(true);
            binding.primaryFieldLayout.setError(getString(com.quabevia.R.string.add_download_error_invalid_url));
            binding.primaryFieldLayout.requestFocus();
            valid = false;
        }
        String checksum = controller.params.checksum;
        if (!TextUtils.isEmpty(checksum) && !controller.isChecksumValid(checksum)) {
            binding.checksumLayout.setErrorEnabled(true);
            binding.checksumLayout.setError(getString(com.quabevia.R.string.error_invalid_checksum));
            valid = false;
        }
        return valid;
    }

    /** Same as OK. */
    public void submit() {
        new ActionClickListener(this, 1).onClick(rootView);
    }

    /** Offers the URL on the clipboard for the URL field. */
    public void showClipboardDialog(String tag) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Nothing is offered when there is no clipboard service, no clip, no item, or no text in
        // the first item; only that first item is read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // Choosing OK puts the text into the URL field, whose watchers then update params.url.
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(com.quabevia.R.string.ok, (d, which) -> binding.url.setText(text))
                .setNegativeButton(com.quabevia.R.string.cancel, null)
                .show();
    }

    /** Closes the dialog and tells the host how it ended. */
    public void finish(Intent intent, FragmentCallback.ResultCode code) {
        // dismissAllowingStateLoss does not throw when the state has already been saved; the host
        // is told only if it implements FragmentCallback.
        dismissAllowingStateLoss();
        if (activity instanceof FragmentCallback) {
            ((FragmentCallback) activity).onFragmentFinished(this, intent, code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any subscriptions added to disposables end with the fragment.
        disposables.clear();
    }
}
