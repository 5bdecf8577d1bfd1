package app.ui.listeners2;

import app.download.InfoAndPiecesCallback;

/**
 * The downloads list's filter, made of four parts: by type, by state, by time and by the search
 * text. A download is listed only when every part accepts it (app/handlers/CallbackDispatcher
 * test). Each part accepts everything until a screen sets it.
 */
public final class DownloadFilter {
    public static final InfoAndPiecesCallback ACCEPT_ALL = infoAndPieces -> true;

    public InfoAndPiecesCallback typeFilter = ACCEPT_ALL;
    public InfoAndPiecesCallback stateFilter = ACCEPT_ALL;
    public InfoAndPiecesCallback timeFilter = ACCEPT_ALL;
    public InfoAndPiecesCallback queryFilter = ACCEPT_ALL;
}
