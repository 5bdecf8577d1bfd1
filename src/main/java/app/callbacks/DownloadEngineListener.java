package app.callbacks;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.UUID;

/**
 * Told when the engine has (or failed to get) a download's file information from the server.
 */
public interface DownloadEngineListener {
    void onInfoResult(UUID id, DownloadInfo info, Throwable error);
}
