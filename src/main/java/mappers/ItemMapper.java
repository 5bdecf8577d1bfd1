package mappers;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import io.reactivex.functions.Function;

/**
 * Turns a stored download into a row of the downloads list.
 */
public final class ItemMapper implements Function<InfoAndPieces, DownloadItem> {
    public static final ItemMapper INSTANCE = new ItemMapper();

    private ItemMapper() {
    }

    @Override
    public DownloadItem apply(InfoAndPieces infoAndPieces) {
        return new DownloadItem(infoAndPieces);
    }
}
