/*
 * Binds each Media to a card showing its title or name and its poster. A click handler maps the
 * media's type string to a details activity and passes the Media under the "movie" extra. The
 * adapter holds no data until items and context are assigned, and getItemCount reports 0 while
 * items is null, so no binding happens before then.
 */
package app.listeners3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

import app.databinding.ItemMediaBinding2;
import app.util.ViewUtils;

/**
 * The home tab's new releases row: poster and title of each title; a tap opens the details
 * screen its type names ("anime", "serie", "movie"). items and context are set by the home
 * observer before notifyDataSetChanged().
 */
public final class NewReleasesAdapter extends RecyclerView.Adapter<NewReleasesAdapter.ViewHolder> {
    public List<Media> items;
    public Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = items.get(position);
        // Title wins when it is non-null; otherwise the name is shown, and a null name leaves the
        // text empty.
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        ViewUtils.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.card.setOnClickListener(v -> {
            // The type is read when the card is clicked. For example, "streaming" or null matches
            // none of the three types and yields null.
            Class<?> screen = "anime".equals(media.getType()) ? AnimeDetailsActivity.class
                    : "serie".equals(media.getType()) ? SerieDetailsActivity.class
                    : "movie".equals(media.getType()) ? MovieDetailsActivity.class : null;
            // An unmatched type makes the tap do nothing rather than fall back to the movie
            // screen.
            if (screen != null) {
                context.startActivity(new Intent(context, screen).putExtra("movie", media));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against null so the list can be attached before the observer fills items.
        return items != null ? items.size() : 0;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding2 binding;

        ViewHolder(ItemMediaBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
