/*
 * Diffs pages of genre titles by id, then by `equals`, and binds each one to a poster card. Paging
 * calls `onBindViewHolder` per position. Positions whose page has not loaded yet return null and
 * are skipped. The card's click listener is chosen per title: `"streaming"` titles start the
 * streaming details activity directly, and every other type goes through `NavigationClickListener`
 * kind 5.
 */
package app.genres;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import app.databinding.ItemMediaBinding2;
import app.listeners2.NavigationClickListener;
import app.util.ViewUtils;

/**
 * Paged grid of the titles of one genre: poster and title; a tap opens the details screen that
 * the title's type names (NavigationClickListener kind 5), a live stream's its own screen.
 */
public class GenreMediaAdapter extends PagedListAdapter<Media, GenreMediaAdapter.ViewHolder> {
    private static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // `Objects.equals` tolerates null ids; two titles that both lack an id count as the
            // same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Only asked after the ids match. A false result makes the row rebind with the new
            // title.
            return oldItem.equals(newItem);
        }
    };

    public final Context context;

    public GenreMediaAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    /** submitList under the name the home tab's live-streams list uses (DetailsObserver kind 2). */
    public final void submitCast(PagedList<Media> list) {
        submitList(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = getItem(position);
        // A null comes from a page that has not loaded yet. The row is left as it is until the
        // page arrives and the adapter rebinds that position.
        if (media == null) {
            return;
        }
        holder.binding.title.setText(media.getTitle());
        ViewUtils.loadImage(context, holder.binding.image, media.getImagePath());
        // The match is exact and case-sensitive, and a null type takes the
        // `NavigationClickListener` branch. The `"streaming"` branch passes the whole title under
        // the `"movie"` extra.
        holder.binding.card.setOnClickListener("streaming".equals(media.getType())
                ? v -> context.startActivity(new Intent(context, StreamingetailsActivity.class).putExtra("movie", media))
                : new NavigationClickListener(this, media, 5));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding2 binding;

        ViewHolder(ItemMediaBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
