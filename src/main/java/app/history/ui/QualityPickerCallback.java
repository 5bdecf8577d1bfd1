package app.history.ui;

import android.widget.Toast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.response.HomeResponse;
import app.servers.ServerGroup;
import app.util.ViewUtils;
import cast.CastSessionHolder;

/**
 * Receives the qualities of a history episode's server once its host link is resolved. Several
 * qualities open a picker (HistoryStreamOptionClickListener, which offers the player sheet when
 * the player chooser is on); a single one is cast when a device is connected, else played.
 */
public final class QualityPickerCallback extends ads.StreamQualityListener {
    // owner (the card's helper; its holder is the history row) is the base's.
    // The same receiver, as the player sheet's listeners read it.
    public final AdConfigs.AdConfigHolder.ConfigHolder holder;
    public final HomeResponse source;
    public final History history;

    public QualityPickerCallback(AdConfigs.AdConfigHolder.ConfigHolder owner, HomeResponse source, History history) {
        super(owner);
        this.holder = owner;
        this.source = source;
        this.history = history;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        AdConfigs adapter = this.owner.holder.adConfigs;
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        if (multipleQualities) {
            QualityPicker.show(adapter.context, qualities, new HistoryStreamOptionClickListener(this, qualities, this.source, this.history));
            return;
        }
        String url = qualities.get(0).url;
        CastSession session = CastContext.getSharedInstance(adapter.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            ViewUtils.castEpisode(adapter.context, url, this.source.getEpisodes().get(0), adapter.settingsManager);
        } else {
            AdConfigs.AdConfigHolder.playHistory(this.owner.holder, this.source, this.history, 0, url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.owner.holder.adConfigs.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
