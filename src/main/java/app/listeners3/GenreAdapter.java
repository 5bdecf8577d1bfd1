/*
 * Paged list adapter that binds Media items into item_genre rows showing a poster, an optional
 * subtitle and genre text, and animates each row the first time its position is reached.
 * DIFF_CALLBACK lets the paging library match items by id and compare them by equals.
 * selectedPosition and animateItems are the state shared between binding and the scroll listener
 * attached in onAttachedToRecyclerView. After the first scroll-state change, ItemAnimation
 * receives -1 instead of the position for every later bind. Clicks and long clicks go to listener
 * objects built on each bind.
 */
package app.listeners3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import org.jetbrains.annotations.NotNull;

import app.clicks.MediaClickListener;
import androidx.paging.PagedListAdapter;
import app.util.ItemAnimation;
import app.util.Tools;
import androidx.recyclerview.widget.DiffUtil;

public final class GenreAdapter extends PagedListAdapter {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object o1, @NotNull Object o2) {

            // Content equality rests entirely on Media.equals; when it reports a difference the
            // row is rebound.
            return ((Media) o1).equals((Media) o2);
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            Media media = (Media) o1;
            Media media2 = (Media) o2;

            // Items with the same id count as the same row, so a changed item is updated in place
            // instead of being removed and reinserted.
            return media.getId().equals(media2.getId());
        }
    };

    public final Context context;
    public final int animationType;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    public int selectedPosition = -1;
    public boolean animateItems = true;

    public GenreAdapter(Context ctx, int animationType) {
        super(DIFF_CALLBACK);
        this.context = ctx;
        this.animationType = animationType;
    }
    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Any scroll state change clears the flag and nothing sets it back, so only rows
                // bound before the first scroll pass their position to the animation.
                animateItems = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        Media movieItem = (Media) getItem(position);
        // getItem returns null for placeholder rows not yet loaded; such a holder keeps whatever
        // it showed before.
        if (movieItem != null) {
            if (movieItem.getSubtitle() != null) {
                ((GenreViewHolder) holder).subtitle.setText(movieItem.getSubtitle());
                ((GenreViewHolder) holder).subtitle.setVisibility(View.VISIBLE);
            } else {
                ((GenreViewHolder) holder).subtitle.setVisibility(View.GONE);
            }

            // Only the last genre's name remains. With no genres the text is left empty.
            ((GenreViewHolder) holder).genres.setText("");
            for (Genre genre : movieItem.getGenres()) {
                ((GenreViewHolder) holder).genres.setText(genre.getName());
            }
            Tools.loadImage(context, ((GenreViewHolder) holder).poster, movieItem.getPosterPath());

            // Only positions beyond the highest one animated so far animate. Binding 0, 1 and 2
            // animates all three and leaves selectedPosition at 2, so rebinding 1 while scrolling
            // back up does not animate again.
            if (position > selectedPosition) {
                View view = ((GenreViewHolder) holder).itemView;
                ItemAnimation.animate(
                        view,
                        animateItems ? position : -1,
                        animationType
                );
                selectedPosition = position;
            }

            ((GenreViewHolder) holder).rootLayout.setOnLongClickListener(new MediaLongClickListener2(this, movieItem, 0));


            ((GenreViewHolder) holder).rootLayout.setOnClickListener(new MediaClickListener(this, movieItem, 1));
        }
    }

    /**
     * Holds the four views of item_genre, looked up once per inflated row so that binds don't
     * search the view tree.
     */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {

        public final ImageView poster;
        public final FrameLayout rootLayout;
        public final TextView genres;
        public final TextView subtitle;

        public GenreViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.item_movie_image);
            this.rootLayout = view.findViewById(R.id.rootLayout);
            this.genres = view.findViewById(R.id.mgenres);
            this.subtitle = view.findViewById(R.id.substitle);

        }
    }
}
