/*
 * RecyclerView adapter that shows a list of Media as pinned cards, binding the title, subtitle,
 * new and premium badges, rating and poster for each. The item type picks the subtitle source and
 * the click and long-click listeners the card gets, with separate handling for anime, serie and
 * everything else. mediaList and context are public fields set from outside, and a null list
 * counts as empty.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.DetailsClickListener;
import app.databinding.ItemPinnedBinding;
import app.listeners2.ActionClickListener3;
import app.ui.listeners2.DispatchClickListener;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.util.ViewUtils;

public final class MediaAdapter4 extends RecyclerView.Adapter {

    public List<Media> mediaList;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before the list is set.
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        Media item = mediaList.get(position);

        if (item.getTitle() != null) {
            mediaViewHolder.binding.title.setText(item.getTitle());
            mediaViewHolder.binding.title.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.title.setVisibility(View.GONE);
        }

        // The badge is hidden first because holders are recycled. Only new anime or series rows
        // turn it back on, so a recycled view does not keep a stale badge.
        mediaViewHolder.binding.badge.setVisibility(View.GONE);

        // getType must be non-null. Anime and series rows show the name and may show the badge,
        // while any other type shows the original name and never the badge. Each branch attaches
        // listener classes with its own kind arguments.
        if (item.getType().equals("anime")) {
            mediaViewHolder.binding.subtitle.setText(item.getName());
            if (item.getIsNew() == 1) {
                mediaViewHolder.binding.badge.setVisibility(View.VISIBLE);
            }
            mediaViewHolder.binding.card.setOnLongClickListener(new MediaLongClickListener5(mediaViewHolder, item));
            mediaViewHolder.binding.card.setOnClickListener(new DispatchClickListener(mediaViewHolder, item, 4));
        } else if (item.getType().equals("serie")) {
            mediaViewHolder.binding.subtitle.setText(item.getName());
            if (item.getIsNew() == 1) {
                mediaViewHolder.binding.badge.setVisibility(View.VISIBLE);
            }
            mediaViewHolder.binding.card.setOnLongClickListener(new MediaLongClickListener6(mediaViewHolder, item, 1));
            mediaViewHolder.binding.card.setOnClickListener(new ActionClickListener3(mediaViewHolder, item, 7));
        } else {
            mediaViewHolder.binding.card.setOnLongClickListener(new MediaLongClickListener2(mediaViewHolder, item, 2));
            mediaViewHolder.binding.card.setOnClickListener(new DetailsClickListener(mediaViewHolder, item, 3));
            mediaViewHolder.binding.subtitle.setText(item.getOriginalName());
        }

        if (item.getIsPremium() == 1) {
            mediaViewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // The rating is halved for the bar, so a rating of 8 fills 4 stars, while the text shows
        // the unhalved value.
        mediaViewHolder.binding.ratingBar.setRating(item.getRating() / 2f);
        mediaViewHolder.binding.ratingText.setText(String.valueOf(item.getRating()));

        ViewUtils.loadImage(context,
                mediaViewHolder.binding.poster, item.getPoster());
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same adapter reference as parent below.
         */
        public final MediaAdapter4 outer = MediaAdapter4.this;

        public final ItemPinnedBinding binding;
        // The adapter that created this holder, under the names the long-click listeners use.
        public final MediaAdapter4 parent = MediaAdapter4.this;

        public static final int viewType = 0;

        public MediaViewHolder(ItemPinnedBinding itemPinnedBinding) {
            super(itemPinnedBinding.getRoot());
            binding = itemPinnedBinding;
        }
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemPinnedBinding binding =
                ItemPinnedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MediaViewHolder(binding);
    }
}
