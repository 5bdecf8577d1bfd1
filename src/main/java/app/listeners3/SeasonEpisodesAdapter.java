package app.listeners3;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import settings.AppContext;

/**
 * The episode list of a season, as the player sheet's entries name it. No file of the tree makes
 * one yet: the types hold only what those entries read, the list's context and settings reached
 * from a row's quality callback (StreamCallback.outerOuter.outer).
 */
public abstract class SeasonEpisodesAdapter extends RecyclerView.Adapter<SeasonEpisodesAdapter.ViewHolder> {
    public final Context context;
    public final AppContext settingsManager;

    protected SeasonEpisodesAdapter(Context context, AppContext settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /** An episode row; outer is its list. */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final SeasonEpisodesAdapter outer;

        protected ViewHolder(@NonNull View itemView, SeasonEpisodesAdapter outer) {
            super(itemView);
            this.outer = outer;
        }

        /** Receives the qualities of a row's hosted link; outerOuter is the row. */
        public abstract static class StreamCallback implements cast.CastSessionHolder.QualityListener {
            public final ViewHolder outerOuter;

            protected StreamCallback(ViewHolder row) {
                this.outerOuter = row;
            }
        }
    }
}
