package app.download;

import io.reactivex.functions.Predicate;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * Adds no members; it only fixes Predicate's type to InfoAndPieces.
 */
public interface InfoAndPiecesCallback extends Predicate<InfoAndPieces> {
}
