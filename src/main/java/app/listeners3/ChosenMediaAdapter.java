/*
 * Binds a list of media items into rows of the chosen-items layout for a RecyclerView.
 * onCreateViewHolder inflates one binding per row and wraps it in a holder. onBindViewHolder then
 * takes the item at the position from the adapter's items list. It fills label, title, badge,
 * poster and genre, and attaches long-click and click listeners chosen by the media type. The
 * public context and items fields are set from outside; getItemCount treats a null list as empty,
 * so no row binds until items is set.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChosenItemBinding;
import app.listeners2.ClickActionListener;
import app.listeners2.NavigationClickListener;
import app.listeners2.SwitchActionListener;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;

public final class ChosenMediaAdapter extends RecyclerView.Adapter {
    /**
     * Used here only to load poster images in onBindViewHolder.
     */
    public Context context;
    /**
     * Rows to show; a null list gives zero rows, so onBindViewHolder, which reads it directly, is
     * never reached while it is null.
     */
    public List<Media> items;

    public final class ChosenMediaViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public static final int viewType = 0;
        /**
         * Holds the same enclosing adapter as the adapter field below.
         */
        public final ChosenMediaAdapter outer = ChosenMediaAdapter.this;
        public static final int DEFAULT_VALUE = 0;
        // Enclosing adapter, read by the item listeners
        public final ChosenMediaAdapter adapter = ChosenMediaAdapter.this;
        /**
         * Generated view binding for the row, holding the views that onBindViewHolder fills.
         */
        public final ChosenItemBinding binding;

        public ChosenMediaViewHolder(ChosenItemBinding chosenItemBinding) {
            super(chosenItemBinding.getRoot());
            this.binding = chosenItemBinding;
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ChosenMediaViewHolder instances.
        ChosenMediaViewHolder holder = (ChosenMediaViewHolder) viewHolder;
        Media media = holder.adapter.items.get(position);
        // A null label hides the view; 8 is the value of View.GONE, so the row takes no space for
        // it.
        if (media.getLabel() != null) {
            holder.binding.label.setText(media.getLabel());
            holder.binding.label.setVisibility(View.VISIBLE);
        } else {
            holder.binding.label.setVisibility(8);
        }
        // Switching on a String calls equals on the type, so a null type throws
        // NullPointerException here.
        switch (media.getType()) {
            case "anime":
                holder.binding.title.setText(media.getName());
                holder.binding.itemLayout.setOnLongClickListener(new MediaNameLongClickListener(holder, media, 0));
                holder.binding.itemLayout.setOnClickListener(new SwitchActionListener(holder, media, 3));
                break;
            case "movie":
                holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener3(holder, media, 0));
                holder.binding.itemLayout.setOnClickListener(new NavigationClickListener(holder, media, 1));
                holder.binding.title.setText(media.getTitle());
                break;
            case "serie":
                holder.binding.title.setText(media.getName());
                holder.binding.itemLayout.setOnLongClickListener(new MediaOptionLongClickListener(holder, media, 0));
                holder.binding.itemLayout.setOnClickListener(new ClickActionListener(holder, media, 1));
                break;
        }
        // Only a flag of exactly 1 shows the badge (0 is View.VISIBLE); any other value hides it,
        // which also resets a recycled row that showed one.
        if (media.getBadgeFlag() == 1) {
            holder.binding.badge.setVisibility(0);
        } else {
            holder.binding.badge.setVisibility(8);
        }
        ViewUtils.loadImage(holder.adapter.context, holder.binding.poster, media.getPosterPath());
        // Each genre overwrites the text, so the last genre is the one shown; an empty list leaves
        // the text empty.
        holder.binding.genre.setText("");
        for (Genre genre : media.getGenres()) {
            holder.binding.genre.setText(genre.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself;
        // passing the parent still lets the layout's params be resolved.
        return new ChosenMediaViewHolder((ChosenItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.row_item_choosed, viewGroup, false, null));
    }
}
