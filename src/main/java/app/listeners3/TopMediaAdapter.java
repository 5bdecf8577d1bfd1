/*
 * Shows a ranked row of Media cards. Each bind fills the label, title, rank, rating, badge and
 * poster from one item, and picks the long-click and click listeners by media type. The caller
 * sets mediaList and context. List order is the ranking, since the rank text comes from the
 * position.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionClickListener;
import app.databinding.ItemMediaBinding2;
import app.listeners2.ClickActionListener;
import app.listeners2.SwitchActionListener;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.util.ViewUtils;

public final class TopMediaAdapter extends RecyclerView.Adapter<TopMediaAdapter.TopMediaViewHolder> {

	public List<Media> mediaList;
	/**
	 * Used to load posters, so it must be set before binding.
	 */
	public Context context;

	@NonNull
	@Override
	public TopMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		ItemMediaBinding2 binding =
			ItemMediaBinding2.inflate(LayoutInflater.from(parent.getContext()), parent);
		return new TopMediaViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull final TopMediaViewHolder holder, int position) {

		Media media = mediaList.get(position);

		if (media.getLabel() != null) {
			holder.binding.labelText.setVisibility(View.VISIBLE);
			holder.binding.labelText.setText(media.getLabel());
		} else {
			holder.binding.labelText.setVisibility(View.GONE);
		}

		// A null type throws here. A type other than movie, serie or anime sets no title, rank or
		// listeners on this bind.
		switch (media.getType()) {
			case "movie":
				// Movies show their title; series and anime use the name field instead.
				holder.binding.mediaTitle.setText(media.getTitle());
				// Rank is one-based: position 0 shows "TOP 1" and position 9 shows "TOP 10".
				holder.binding.mediaLabel.setText("TOP " + (position + 1));
				holder.binding.mediaCard.setOnLongClickListener(new MediaOptionLongClickListener(holder, media, 2));
				// All three types share the same long-click listener, but each type gets its own
				// click listener class.
				holder.binding.mediaCard.setOnClickListener(new ClickActionListener(holder, media, 5));
				break;
			case "serie":
				holder.binding.mediaTitle.setText(media.getName());
				holder.binding.mediaLabel.setText("TOP " + (position + 1));
				holder.binding.mediaCard.setOnLongClickListener(new MediaOptionLongClickListener(holder, media, 2));
				holder.binding.mediaCard.setOnClickListener(new SwitchActionListener(holder, media, 6));
				break;
			case "anime":
				holder.binding.mediaTitle.setText(media.getName());
				holder.binding.mediaLabel.setText("TOP " + (position + 1));
				holder.binding.mediaCard.setOnLongClickListener(new MediaOptionLongClickListener(holder, media, 2));
				holder.binding.mediaCard.setOnClickListener(new ActionClickListener(holder, media, 4));
				break;
		}

		if (media.getPremium() == 1) {
			holder.binding.premiumBadge.setVisibility(View.VISIBLE);
		} else {
			holder.binding.premiumBadge.setVisibility(View.GONE);
		}

		// The star bar gets half the vote average; for example, 8.0 shows 4 stars while the text
		// keeps 8.0.
		holder.binding.ratingBar.setRating(((float) media.getVoteAverage()) / 2);
		holder.binding.ratingText.setText(String.valueOf(media.getVoteAverage()));
		ViewUtils.loadImage(context, holder.binding.mediaImage, media.getPosterPath());
	}


	@Override
	public int getItemCount(){
		// A null list counts as zero rows.
		return (mediaList != null) ? mediaList.size() : 0;
	}


	public final class TopMediaViewHolder extends RecyclerView.ViewHolder {
		public static final int INIT_FLAG = 0;
		public static final int viewType = 0;
		public final TopMediaAdapter outer = TopMediaAdapter.this;
		// The same adapter, as the long-click listeners name it.
		public final TopMediaAdapter adapter = TopMediaAdapter.this;

		public final ItemMediaBinding2 binding;
		public static final int TYPE_TOP = 0;

		public TopMediaViewHolder(ItemMediaBinding2 binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
