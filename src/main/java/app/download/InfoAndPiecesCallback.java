package app.download;

import app.repository.Repository;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * Adds no members; it only fixes Repository's type to InfoAndPieces.
 */
public interface InfoAndPiecesCallback extends Repository<InfoAndPieces> {
}
