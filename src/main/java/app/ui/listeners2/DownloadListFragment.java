package app.ui.listeners2;

import androidx.fragment.app.DialogFragment;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import downloads.DownloadsViewModel;

/**
 * The downloads list as the delete-dialog callback (CallbackDispatcher kind 2) reads it: the
 * download picked for deletion and the delete dialog shown for it, and the view model whose
 * engine deletes it. downloads.DownloadsFragment is the screen.
 */
public abstract class DownloadListFragment extends DownloadsPresenter {
    // Read by the dialog callback; no state is kept in it.
    public static final int instanceCount = 0;

    public DownloadsViewModel viewModel;
    /** The download the delete dialog asks about; cleared when either button is pressed. */
    public DownloadInfo downloadForDeletion;
    /** The delete dialog (tag "delete_download_dialog") while it is shown. */
    public DialogFragment deleteDownloadDialog;
}
