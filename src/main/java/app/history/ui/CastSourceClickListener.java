package app.history.ui;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.quality.QualityOption;

/**
 * A row tap in the quality dialog built by CastQualityCallback: the picked quality goes to the
 * connected cast device, or else plays in the app from the callback's stored video index.
 */
public final class CastSourceClickListener implements DialogInterface.OnClickListener {
    public final CastQualityCallback parent;
    public final CastSession session;
    public final ArrayList<QualityOption> qualities;
    public final Media movie;
    public final int index;
    public final History history;

    public CastSourceClickListener(CastQualityCallback parent, CastSession session, ArrayList<QualityOption> qualities,
            Media movie, int index, History history) {
        this.parent = parent;
        this.session = session;
        this.qualities = qualities;
        this.movie = movie;
        this.index = index;
        this.history = history;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        if (session != null && session.isConnected()) {
            AdConfigHolder.castStream(parent.parent.adConfigHolder, session, url, movie);
        } else {
            AdConfigHolder.streamInternal(parent.parent.adConfigHolder, movie, index, history, url);
        }
    }
}
