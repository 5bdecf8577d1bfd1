/*
 * Each bind takes the History at its position, fills the holder's cached poster and title views
 * through ViewUtils.loadImage and setText, and attaches a tap handler that starts the details
 * screen chosen from the entry's type text.
 */
package history;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import app.util.ViewUtils;

/**
 * The home tab's "continue watching" row (item_history): poster and title of each history entry;
 * a tap opens the details screen its type names. items is set by the home observer (newest
 * first) before notifyDataSetChanged().
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * This list is null until the observer assigns it, and getItemCount() treats null as empty, so
     * no bind runs before then.
     */
    public List<History> items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History history = items.get(position);
        holder.title.setText(history.getTitle());
        ViewUtils.loadImage(holder.itemView.getContext(), holder.poster, history.getPosterPath());
        // The listener is set again on every bind because holders are recycled. The lambda
        // captures this bind's history, so a reused row never opens its earlier entry.
        holder.itemView.setOnClickListener(v -> {
            // For example, type "1" opens SerieDetailsActivity, "0" opens MovieDetailsActivity and
            // "anime" opens AnimeDetailsActivity. Any other value, null included, gives null, and
            // the tap then does nothing.
            Class<?> screen = "anime".equals(history.getType()) ? AnimeDetailsActivity.class
                    : "1".equals(history.getType()) ? SerieDetailsActivity.class
                    : "0".equals(history.getType()) ? MovieDetailsActivity.class : null;
            if (screen != null) {
                // Each of the three screens receives the entry under the "movie" key, whatever its
                // type.
                v.getContext().startActivity(new Intent(v.getContext(), screen).putExtra("movie", history));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;

        ViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.image_movie_poster);
            title = view.findViewById(R.id.movietitle);
        }
    }
}
