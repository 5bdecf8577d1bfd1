package upcoming;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.upcoming.UpcomingTitlesActivity;

import java.util.List;

import app.listeners3.RewardedAdClickListener;
import app.util.ViewUtils;
import settings.AppContext;

/**
 * The upcoming titles row: poster, title and year; a tap plays the title's trailer (or tells that
 * there is none); a tap on the poster opens UpcomingTitlesActivity. The observers set items and
 * appContext and then call notifyDataSetChanged().
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingViewHolder> {
    public List<Upcoming> items;
    public AppContext appContext;

    @NonNull
    @Override
    public UpcomingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming, parent, false);
        return new UpcomingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingViewHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        holder.title.setText(upcoming.getTitle());
        holder.year.setText(upcoming.getYear());
        ViewUtils.loadPoster(holder.itemView.getContext(), holder.poster, upcoming.getPosterPath());
        holder.itemView.setOnClickListener(new RewardedAdClickListener(holder, upcoming, holder.itemView.getContext(), 1));
        // The poster opens the title's own screen, which reloads it by id before its trailer.
        holder.poster.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), UpcomingTitlesActivity.class).putExtra("movie", upcoming)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final UpcomingAdapter outer = UpcomingAdapter.this;
        final ImageView poster;
        final TextView title;
        final TextView year;

        UpcomingViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.upcoming_poster);
            title = view.findViewById(R.id.upcoming_item_title);
            year = view.findViewById(R.id.upcoming_item_year);
        }
    }
}
