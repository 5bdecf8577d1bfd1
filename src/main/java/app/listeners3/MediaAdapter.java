/*
 * Binds a list of Media to cards in a RecyclerView, each showing title, label, badges, rating,
 * poster and a genre label. For each position the media's type string decides which long-click and
 * click listeners the card gets. A series card opens through DetailsClickListener kind 2, while
 * movie and anime cards use other listeners. The holder reads the list and the context back
 * through its outer adapter reference at bind time.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import app.actions.DetailsClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.listeners2.ActionClickListener3;
import app.listeners2.NavigationClickListener;

import app.util.ViewUtils;

import app.databinding.ItemMediaBinding2;

public final class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    public List<Media> items;

    @Override
    public final int getItemCount() {
        final List<Media> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        // The cast would throw ClassCastException for a holder of another class, but
        // onCreateViewHolder only creates MediaViewHolder.
        holder = (RecyclerView.ViewHolder)(MediaViewHolder)holder;
        Objects.requireNonNull((MediaViewHolder)holder);
        // For right-to-left default locales the genre label gets the RTL background; no else
        // branch sets a different one.
        if (ViewUtils.isRtl(Locale.getDefault())) {
            ((MediaViewHolder)holder).binding.genre.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        final Media media = ((MediaViewHolder)holder).outer.items.get(n);
        // The label is shown only when present and hidden otherwise, so a recycled card does not
        // keep the previous item's label.
        if (media.getLabel() != null) {
            ((MediaViewHolder)holder).binding.label.setText((CharSequence)media.getLabel());
            ((MediaViewHolder)holder).binding.label.setVisibility(View.VISIBLE);
        }
        else {
            ((MediaViewHolder)holder).binding.label.setVisibility(8);
        }
        ((MediaViewHolder)holder).binding.newEpisodeBadge.setVisibility(View.GONE);
        // The new-episode badge was just hidden; the series and anime branches turn it back on
        // when getNewEpisodes() is 1. A null type throws at requireNonNull. A type other than the
        // three leaves the title and listeners as the card's previous binding set them.
        final String type = media.getType();
        Objects.requireNonNull(type);
        switch (type) {
            // Series cards use the name field for the title, and their click goes to
            // DetailsClickListener kind 2.
            case "serie": {
                ((MediaViewHolder)holder).binding.title.setText((CharSequence)media.getName());
                ((MediaViewHolder)holder).binding.itemCard.setOnLongClickListener(new MediaLongClickListener2((MediaViewHolder)holder, media, 1));
                ((MediaViewHolder)holder).binding.itemCard.setOnClickListener(new DetailsClickListener((MediaViewHolder)holder, media, 2));
                if (media.getNewEpisodes() == 1) {
                    ((MediaViewHolder)holder).binding.newEpisodeBadge.setVisibility(0);
                    break;
                }
                break;
            }
            // Movie cards take their title from the title field rather than name.
            case "movie": {
                ((MediaViewHolder)holder).binding.itemCard.setOnLongClickListener(new MediaLongClickListener6((MediaViewHolder)holder, media, 0));
                ((MediaViewHolder)holder).binding.itemCard.setOnClickListener(new ActionClickListener3((MediaViewHolder)holder, media, 6));
                ((MediaViewHolder)holder).binding.title.setText((CharSequence)media.getTitle());
                break;
            }
            case "anime": {
                ((MediaViewHolder)holder).binding.title.setText((CharSequence)media.getName());
                ((MediaViewHolder)holder).binding.itemCard.setOnLongClickListener(new MediaLongClickListener3((MediaViewHolder)holder, media, 1));
                ((MediaViewHolder)holder).binding.itemCard.setOnClickListener(new NavigationClickListener((MediaViewHolder)holder, media, 3));
                if (media.getNewEpisodes() == 1) {
                    ((MediaViewHolder)holder).binding.newEpisodeBadge.setVisibility(0);
                    break;
                }
                break;
            }
        }
        // The premium badge shows only when getPremium() returns 1; any other value hides it.
        if (media.getPremium() == 1) {
            ((MediaViewHolder)holder).binding.premiumBadge.setVisibility(0);
        }
        else {
            ((MediaViewHolder)holder).binding.premiumBadge.setVisibility(8);
        }
        ((MediaViewHolder)holder).binding.ratingBar.setRating(media.getVoteAverage() / 2.0f);
        ((MediaViewHolder)holder).binding.ratingText.setText((CharSequence)String.valueOf(media.getVoteAverage()));
        // The rating bar above gets half the vote average, so 7.4 becomes 3.7 stars while the text
        // shows the raw 7.4. The poster loads with the adapter's context.
        ViewUtils.loadThumbnail(((MediaViewHolder)holder).outer.context, ((MediaViewHolder)holder).binding.poster, media.getPosterPath());
        // getGenres() must return a list; a null result throws at iterator().
        final Iterator<Genre> iterator = media.getGenres().iterator();
        // Each genre overwrites the previous text, so the label ends up showing the last genre in
        // the list. An empty list leaves the label empty.
        ((MediaViewHolder)holder).binding.genre.setText((CharSequence)"");
        while (iterator.hasNext()) {
            ((MediaViewHolder)holder).binding.genre.setText((CharSequence)iterator.next().getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Every row uses the same layout, so the view type argument is not consulted.
        return new MediaViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * DetailsClickListener kind 2 reads this into a local; the adapter does not override
         * getItemViewType.
         */
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding2 binding;
        // The adapter that created this holder
        public final MediaAdapter outer = MediaAdapter.this;
        // The same adapter, as the long-click listeners name it.
        public final MediaAdapter adapter = MediaAdapter.this;
        /**
         * Third name for the enclosing adapter, the same instance as outer and adapter.
         */
        public final MediaAdapter parent = MediaAdapter.this;

        public MediaViewHolder(final ItemMediaBinding2 binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }
}
