/*
 * Binds a list of Media into item rows. Each row shows a title, description, premium badge,
 * rating, poster and a genre, and its play button gets a SwitchClickListener for that item. A null
 * items list makes the adapter report zero rows.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import app.util.ViewUtils;

import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {
    public List<Media> items;
    public Context context;

    @Override
    public final int getItemCount() {
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        Media item = this.items.get(position);
        if (item.getTitle() != null) {
            viewHolder.binding.title.setText(item.getTitle());
        } else {
            // A null title hides the view rather than setting empty text.
            viewHolder.binding.title.setVisibility(View.GONE);
        }
        viewHolder.binding.description.setText(item.getDescription());
        // Status 1 shows the badge; other values leave its visibility unchanged.
        if (item.getStatus() == 1) {
            viewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.playButton.setOnClickListener(new SwitchClickListener(viewHolder, item, 0));
        // The bar shows half the stored rating, so 8 gives 4 stars, while the text beside it shows
        // the stored value.
        viewHolder.binding.ratingBar.setRating(item.getRating() / 2.0f);
        viewHolder.binding.ratingText.setText(String.valueOf(item.getRating()));
        ViewUtils.loadImage(this.context, viewHolder.binding.poster, item.getPoster());
        // Each genre overwrites the same text view, so only the last genre's name stays; an empty
        // list leaves the text as is.
        for (Genre genre : item.getGenres()) {
            viewHolder.binding.genre.setText(genre.getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter outer = MediaAdapter.this;
        public final ItemMediaBinding2 binding;

        public MediaViewHolder(ItemMediaBinding2 dataBinding) {
            super(dataBinding.root);
            this.binding = dataBinding;
        }
    }
}
