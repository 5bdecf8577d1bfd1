package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import app.listeners2.ClickActionListener;
import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import app.util.ViewUtils;

import java.util.List;
import java.util.Locale;

public final class MediaAdapter2 extends RecyclerView.Adapter<MediaAdapter2.MediaViewHolder> {
    public Context context;
    public List<Media> items;

    /**
     * Per-row ViewHolder for the media grid. Holds the row binding; as an inner
     * class it reaches the adapter's {@code context} and {@code items} directly.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_MEDIA = 0;
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding2 binding;
        // The adapter that created this holder, as the long-click listener names it.
        public final MediaAdapter2 adapter = MediaAdapter2.this;
        // The same adapter as the click listeners read it, and the row's initial flag.
        public final MediaAdapter2 outer = MediaAdapter2.this;
        public static final int INIT_FLAG = 0;

        public MediaViewHolder(ItemMediaBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding2 binding = ItemMediaBinding2.inflate(inflater, parent);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // In right-to-left locales the genre label gets the mirrored background.
        if (ViewUtils.isRtl(Locale.getDefault())) {
            holder.binding.genreLabel.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        Media media = items.get(position);
        // A null label hides the view. A non-null label sets the text and shows the view.
        if (media.getLabel() != null) {
            holder.binding.label.setText(media.getLabel());
            holder.binding.label.setVisibility(View.VISIBLE);
        } else {
            holder.binding.label.setVisibility(View.GONE);
        }
        // Flag value 1 is the only one that shows the badge.
        if (media.getBadgeFlag() == 1) {
            holder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badge.setVisibility(View.GONE);
        }
        if (media.getSecondaryFlag() == 1) {
            holder.binding.secondaryBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.secondaryBadge.setVisibility(View.GONE);
        }
        holder.binding.title.setText(media.getTitle());

        holder.binding.card.setOnLongClickListener(new MediaOptionLongClickListener(holder, media, 1));
        holder.binding.card.setOnClickListener(new ClickActionListener(holder, media, 3));

        if (media.getSecondaryFlag() == 1) {
            holder.binding.secondaryBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.secondaryBadge.setVisibility(View.GONE);
        }
        // The rating is halved for the bar, so a rating of 8 shows as 4 while the text still reads
        // 8.
        holder.binding.ratingBar.setRating(media.getRating() / 2f);
        holder.binding.ratingText.setText(String.valueOf(media.getRating()));
        ViewUtils.loadImage(context, holder.binding.image, media.getImagePath());
        // Each genre overwrites the label, so it ends up showing the last genre. An empty list
        // leaves the text empty.
        holder.binding.genreLabel.setText("");
        for (Genre genre : media.getGenres()) {
            holder.binding.genreLabel.setText(genre.getName());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }
}
