/*
 * Binds media items into list rows with title, label, rating, poster, genre, badge and indicator
 * for a RecyclerView. onCreateViewHolder inflates a row binding and wraps it in a MediaViewHolder.
 * onBindViewHolder takes the item at the position from items, fills the views, and chooses
 * long-click and click listeners and indicator visibility by media type. The listeners receive the
 * holder and reach this adapter back through its adapter field. context and items are public
 * fields that callers set; a null items list counts as zero rows.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import app.listeners2.ActionClickListener2;
import app.listeners2.DetailsClickListener;
import app.listeners2.SwitchClickListener;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Read when loading poster images; MediaLongClickToast also reads it through the holder to
     * show its toast.
     */
    public Context context;
    public List<Media> items;

    /** A media row, as the click handler of its "go pro" dialog names it: outer is this list. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaListAdapter outer = MediaListAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int state = 0;
        public static final int viewType = 0;
        /**
         * owner, outer and adapter all hold the same enclosing adapter.
         */
        public final MediaListAdapter owner = MediaListAdapter.this;
        public final MediaListAdapter outer = MediaListAdapter.this;
        public static final int DEFAULT_VALUE = 0;
        // Enclosing adapter, read by the item listeners
        public final MediaListAdapter adapter = MediaListAdapter.this;
        public final ItemMediaBinding2 binding;

        public MediaViewHolder(ItemMediaBinding2 itemMediaBinding2) {
            super(itemMediaBinding2.getRoot());
            this.binding = itemMediaBinding2;
        }
    }

    @Override
    public int getItemCount() {
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns MediaViewHolder instances.
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Objects.requireNonNull(holder);
        // In right-to-left locales the genre label gets the mirrored background drawable.
        if (ViewUtils.isRtl(Locale.getDefault())) {
            holder.binding.genre.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        final Media media = holder.adapter.items.get(position);
        if (ViewUtils.isRtl(Locale.getDefault())) {
            holder.binding.genre.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        if (media.getLabel() != null) {
            holder.binding.label.setText(media.getLabel());
            holder.binding.label.setVisibility(View.VISIBLE);
        } else {
            holder.binding.label.setVisibility(8);
        }

        // A null type makes the string switch below throw NullPointerException.
        final String type = media.getType();
        switch (type) {
            case "anime" :
                holder.binding.title.setText(media.getName());
                holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickToast(holder, media));
                holder.binding.itemLayout.setOnClickListener(new SwitchClickListener(holder, media, 3));
                // Only anime and serie rows can show the indicator, and only when the flag is
                // exactly 1; 0 is View.VISIBLE.
                if (media.getIndicatorFlag() == 1) {
                    holder.binding.indicator.setVisibility(0);
                } else {
                    holder.binding.indicator.setVisibility(View.GONE);
                }
             break;
            case "serie" :
                holder.binding.title.setText(media.getName());
                holder.binding.itemLayout.setOnLongClickListener(new MediaTitleLongClickListener(holder, media,0));
                holder.binding.itemLayout.setOnClickListener(new ActionClickListener2(holder, media, 4));
                if (media.getIndicatorFlag() == 1) {
                    holder.binding.indicator.setVisibility(0);
                } else {
                    holder.binding.indicator.setVisibility(View.GONE);
                }
             break;
            case "movie" :
                holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener4(holder, media,0));
                holder.binding.itemLayout.setOnClickListener(new DetailsClickListener(holder, media, 3));
                holder.binding.title.setText(media.getTitle());
                // Movie rows always hide the indicator, so a recycled row that showed it for a
                // series is reset.
                holder.binding.indicator.setVisibility(View.GONE);
             break;
        }

        // A badge flag of exactly 1 shows the badge; any other value hides it (8 is View.GONE).
        if (media.getBadgeFlag() == 1) {
            holder.binding.badge.setVisibility(0);
        } else {
            holder.binding.badge.setVisibility(8);
        }

        // The bar shows half the rating, so a rating of 7 fills 3.5 stars, while the text beside
        // it shows the unhalved value.
        holder.binding.ratingBar.setRating(((float) media.getRating()) / 2.0f);
        holder.binding.ratingText.setText(String.valueOf(media.getRating()));
        ViewUtils.loadImage(holder.adapter.context, holder.binding.poster, media.getPosterPath());
        // Each genre overwrites the text, so the last one is shown; an empty list clears the text.
        holder.binding.genre.setText("");
        for (Genre genre : media.getGenres()) {
            holder.binding.genre.setText(genre.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The generated binding inflates the row layout against the parent; each call yields a new
        // holder.
        return new MediaViewHolder(ItemMediaBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
