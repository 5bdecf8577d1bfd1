/*
 * Binds a list of Media into RecyclerView cards inflated from ItemMediaBinding2. The caller sets
 * items and context directly, and getItemCount treats a null list as empty. Each bind picks the
 * title source and the click and long-click listeners from the media's type (serie, movie or
 * anime). Each listener gets the holder, the media and a number. The bind then sets the label, the
 * new-episodes and featured badges, the rating, the poster and the genre.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionClickListener;
import app.databinding.ItemMediaBinding2;
import app.listeners2.ClickHandler;
import app.listeners2.SwitchActionListener;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaAdapter3  extends RecyclerView.Adapter {
    public List<Media> items;
    public Context context;

    public final class MediaViewHolder extends AnimeListAdapter.ViewHolder {
        /**
         * outer, adapter and parent all hold this same adapter instance.
         */
        public final MediaAdapter3 outer = MediaAdapter3.this;
        // The same adapter, as the long-click listeners name it.
        public final MediaAdapter3 adapter = MediaAdapter3.this;
        public final MediaAdapter3 parent = MediaAdapter3.this;
            public final ItemMediaBinding2 binding;

            public static final int viewType = 0;

            public MediaViewHolder(ItemMediaBinding2 itemMediaBinding) {
                    super(itemMediaBinding.root);
                    this.binding = itemMediaBinding;
            }
    }

    @Override
    public final int getItemCount() {
            List<Media> list = this.items;
            // A null list means zero rows, so onBindViewHolder is never reached while items is
            // null.
            if (list != null) {
                    return list.size();
            }
            return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            Media media = this.items.get(position);
            // Only RTL locales change the genre label background; in other locales the layout's
            // own background stays.
            if (ViewUtils.isRtl(Locale.getDefault())) {
                    mediaViewHolder.binding.genreLabel.setBackgroundResource(R.drawable.bg_label_rtl);
            }
            // A non-null label is shown even when it is empty; a null label hides the view, since
            // 8 is View.GONE.
            if (media.getLabel() != null) {
                    mediaViewHolder.binding.labelText.setText(media.getLabel());
                    mediaViewHolder.binding.labelText.setVisibility(View.VISIBLE);
            } else {
                    mediaViewHolder.binding.labelText.setVisibility(8);
            }
            String type = media.getType();
            // A null type throws NullPointerException and stops the bind before any badge or
            // listener is set.
            Objects.requireNonNull(type);
            // Hidden first so a recycled holder does not keep the badge from an earlier row; only
            // the serie and anime branches can show it again.
            mediaViewHolder.binding.newEpisodesBadge.setVisibility(View.GONE);
            if (type.equals("serie")) {
                    mediaViewHolder.binding.titleText.setText(media.getName());
                    // Series take the title from getName and get MediaLongClickListener with 0 and
                    // ActionClickListener with 3.
                    mediaViewHolder.binding.card.setOnLongClickListener(new MediaLongClickListener(mediaViewHolder, media, 0));
                    mediaViewHolder.binding.card.setOnClickListener(new ActionClickListener(mediaViewHolder, media, 3));
                    // The new-episodes badge shows only when getNewEpisodes is exactly 1. Other
                    // values leave it hidden.
                    if (media.getNewEpisodes() == 1) {
                            mediaViewHolder.binding.newEpisodesBadge.setVisibility(0);
                    }
            } else if (type.equals("movie")) {
                    // Movies take the title from getTitle rather than getName, and their listeners
                    // get 1 and 5.
                    mediaViewHolder.binding.card.setOnLongClickListener(new MediaNameLongClickListener(mediaViewHolder, media, 1));
                    mediaViewHolder.binding.card.setOnClickListener(new SwitchActionListener(mediaViewHolder, media, 5));
                    mediaViewHolder.binding.titleText.setText(media.getTitle());
            } else if (type.equals("anime")) {
                    mediaViewHolder.binding.titleText.setText(media.getName());
                    mediaViewHolder.binding.card.setOnLongClickListener(new LongClickToastListener(mediaViewHolder, media, 0));
                    mediaViewHolder.binding.card.setOnClickListener(new ClickHandler(mediaViewHolder, media, 6));
                    if (media.getNewEpisodes() == 1) {
                            mediaViewHolder.binding.newEpisodesBadge.setVisibility(0);
                    }
            }
            // Runs for every type, including a type no branch matched, which gets no title or
            // listeners from this bind. A featured value of exactly 1 shows the badge (0 is
            // View.VISIBLE); any other value hides it.
            if (media.getFeatured() == 1) {
                    mediaViewHolder.binding.featuredBadge.setVisibility(0);
            } else {
                    mediaViewHolder.binding.featuredBadge.setVisibility(8);
            }
            // The bar gets half the rating while the text shows the full value, so a rating of 8
            // puts 4 on the bar.
            mediaViewHolder.binding.ratingBar.setRating(media.getRating() / 2.0f);
            mediaViewHolder.binding.ratingText.setText(String.valueOf(media.getRating()));
            ViewUtils.loadImage(this.context, mediaViewHolder.binding.posterImage, media.getPoster());
            // Each genre overwrites the label, so only the last one stays. An empty list leaves
            // the label empty.
            mediaViewHolder.binding.genreLabel.setText("");
            for (Genre genre : media.getGenres()) {
                    mediaViewHolder.binding.genreLabel.setText(genre.getName());
            }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Only one view type exists, so viewType is not used.
            MediaViewHolder mediaViewHolder = new MediaViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            return mediaViewHolder;
    }
}
