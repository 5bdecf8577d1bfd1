/*
 * Binds Media items to the same card layout as a plain list adapter, but picks the title source,
 * the badge and the click behaviour from each item's media type string. "anime" and "serie" show
 * the title and may show the new badge, while "movie" shows the original title and never shows the
 * badge. Each of these three types gets its own long-click and click listener classes, built with
 * the holder, the item and a code. Status, rating, poster and genre are bound the same way for
 * every type, and the caller must set the public items and context fields before binding.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import app.listeners2.ActionClickListener2;
import app.listeners2.ClickHandler;
import app.listeners2.DetailsClickListener;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;
import java.util.Objects;

public final class MediaTypeAdapter extends RecyclerView.Adapter {
    public List<Media> items;
    public Context context;

    @Override
    public final int getItemCount() {
        List<Media> list;
        // A null list means zero items, so no bind happens before items is assigned.
        if (this.items != null) {
            list = this.items;
         } else {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Media media = this.items.get(position);
        if (media.getSubtitle() != null) {
            viewHolder.binding.subtitleText.setText(media.getSubtitle());
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.subtitleText.setVisibility(8);
        }
        String mediaType = media.getMediaType();
        // A null media type throws NullPointerException here, so every item bound by this adapter
        // must carry a type.
        Objects.requireNonNull(mediaType);
        // The badge is hidden first so that a recycled holder never keeps a badge from an earlier
        // item. Only the anime and serie cases turn it back on, and only when the new flag is 1.
        viewHolder.binding.badgeView.setVisibility(View.GONE);
        switch (mediaType) {
            case "anime":
                viewHolder.binding.titleText.setText(media.getTitle());
                viewHolder.binding.card.setOnLongClickListener(new MediaTitleLongClickListener(viewHolder, media, 1));
                viewHolder.binding.card.setOnClickListener(new ActionClickListener2(viewHolder, media, 6));
                if (media.getNewFlag() == 1) {
                    viewHolder.binding.badgeView.setVisibility(0);
                }
                break;
            case "movie":
                viewHolder.binding.card.setOnLongClickListener(new LongClickToastListener(viewHolder, media, 1));
                viewHolder.binding.card.setOnClickListener(new ClickHandler(viewHolder, media, 7));
                // Movies show the original title rather than the title used by the other two
                // types.
                viewHolder.binding.titleText.setText(media.getOriginalTitle());
                break;
            case "serie":
                viewHolder.binding.titleText.setText(media.getTitle());
                viewHolder.binding.card.setOnLongClickListener(new MediaLongClickListener4(viewHolder, media, 1));
                viewHolder.binding.card.setOnClickListener(new DetailsClickListener(viewHolder, media, 5));
                if (media.getNewFlag() == 1) {
                    viewHolder.binding.badgeView.setVisibility(0);
                }
                break;
            // Any other type sets neither the title nor the card listeners, so the card keeps
            // whatever the holder had from its previous bind.
            default:
                break;
        }
        // The flag is shown only for status 1 and hidden for any other value, whatever the type.
        if (media.getStatus() == 1) {
            viewHolder.binding.flagView.setVisibility(0);
        } else {
            viewHolder.binding.flagView.setVisibility(8);
        }
        // Half the rating goes to the bar, so 9 becomes 4.5 stars, and the text shows the unhalved
        // value.
        viewHolder.binding.ratingBar.setRating(media.getRating() / 2.0f);
        viewHolder.binding.ratingText.setText(String.valueOf(media.getRating()));
        ViewUtils.loadImage(this.context, viewHolder.binding.posterView, media.getPosterPath());
        // The last genre wins. An empty list clears the text.
        viewHolder.binding.genreText.setText("");
        for (Genre genre : media.getGenres()) {
            viewHolder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    /**
     * Passes the binding's root view to MovieListAdapter.ViewHolder. Every adapter reference
     * declared here points to the same enclosing instance.
     */
    public final class ViewHolder extends MovieListAdapter.ViewHolder {
        public final MediaTypeAdapter outer = MediaTypeAdapter.this;
        public static final int state = 0;
        public final MediaTypeAdapter owner = MediaTypeAdapter.this;
        // The same adapter, as the long-click listeners name it.
        public final MediaTypeAdapter adapter = MediaTypeAdapter.this;
        public final MediaTypeAdapter parent = MediaTypeAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding2 binding;

        public ViewHolder(ItemMediaBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
