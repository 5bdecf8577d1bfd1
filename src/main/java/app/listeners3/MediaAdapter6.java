/*
 * Binds a list of Media items to cards in a RecyclerView and wires each card's click. Each card
 * shows the subtitle, title, a new-item badge, a status flag, a halved rating on the bar and the
 * raw rating as text, a poster loaded from its path, and one genre name. The caller sets the
 * public items list and context fields. onCreateViewHolder inflates one card binding per holder,
 * and onBindViewHolder fills it and sets the card click to an ActionClickListener2 built with the
 * holder, the item and the code 5.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import app.listeners2.ActionClickListener2;
import app.util.ViewUtils;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;

/**
 * A raw adapter type, so each holder arriving in onBindViewHolder is cast back to the inner
 * ViewHolder.
 */
public final class MediaAdapter6 extends RecyclerView.Adapter {
    public List<Media> items;
    public Context context;

    @Override
    public final int getItemCount() {
        List<Media> list;
        // A null list counts as empty, so nothing is bound before items is assigned.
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
        // RecyclerView only binds positions below getItemCount, which is 0 while the list is null,
        // so items is set whenever this runs.
        Media media = this.items.get(position);
        // The subtitle is shown (0) when present and hidden (8 is View.GONE) when null, so a
        // recycled holder is made visible again when it is rebound.
        if (media.getSubtitle() != null) {
            viewHolder.binding.subtitleText.setText(media.getSubtitle());
            viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.subtitleText.setVisibility(8);
        }
        viewHolder.binding.titleText.setText(media.getTitle());
        // The badge is set visible (0) for new items and hidden (8) otherwise.
        if (media.getNewFlag() == 1) {
            viewHolder.binding.badgeView.setVisibility(0);
        } else {
            viewHolder.binding.badgeView.setVisibility(View.GONE);
        }
        // Only status 1 shows the flag view, and any other status hides it again on a recycled
        // holder.
        if (media.getStatus() == 1) {
            viewHolder.binding.flagView.setVisibility(0);
        } else {
            viewHolder.binding.flagView.setVisibility(8);
        }
        viewHolder.binding.titleText.setText(media.getTitle());
        viewHolder.binding.card.setOnClickListener(new ActionClickListener2(viewHolder, media, 5));
        if (media.getStatus() == 1) {
            viewHolder.binding.flagView.setVisibility(0);
        } else {
            viewHolder.binding.flagView.setVisibility(8);
        }
        // The bar gets half the rating, so 7 fills 3.5 stars, while the text on the next line
        // keeps the unhalved value.
        viewHolder.binding.ratingBar.setRating(media.getRating() / 2.0f);
        viewHolder.binding.ratingText.setText(String.valueOf(media.getRating()));
        ViewUtils.loadImage(this.context, viewHolder.binding.posterView, media.getPosterPath());
        // Each genre overwrites the text, so the last genre is shown. An empty list leaves the
        // text empty.
        viewHolder.binding.genreText.setText("");
        for (Genre genre : media.getGenres()) {
            viewHolder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder owns one inflated card binding, which is reused across every later bind of
        // that holder.
        return new ViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter6 owner = MediaAdapter6.this;
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding2 binding;

        public ViewHolder(ItemMediaBinding2 binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
