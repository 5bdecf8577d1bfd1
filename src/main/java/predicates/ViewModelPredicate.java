package predicates;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import downloads.DownloadsViewModel;
import io.reactivex.functions.Predicate;
import status.DownloadStatus;

/**
 * A filter of the downloads list that reads its setting from the view model. Kind 4 keeps the
 * downloads in the state the user chose (all, in progress, or finished).
 */
public final class ViewModelPredicate implements Predicate<InfoAndPieces> {
    public final DownloadsViewModel viewModel;
    public final int kind;

    public ViewModelPredicate(DownloadsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public boolean test(InfoAndPieces item) {
        switch (kind) {
            case 4:
                boolean finished = DownloadStatus.isFinished(item.info.statusCode);
                switch (viewModel.stateFilter) {
                    case DownloadsViewModel.SHOW_IN_PROGRESS:
                        return !finished;
                    case DownloadsViewModel.SHOW_FINISHED:
                        return finished;
                    default:
                        return true;
                }
            default:
                return true;
        }
    }
}
