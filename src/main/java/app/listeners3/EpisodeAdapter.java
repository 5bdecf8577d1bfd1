package app.listeners3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public EpisodeViewHolder(View view) {
            super(view);
        }
    }
}
