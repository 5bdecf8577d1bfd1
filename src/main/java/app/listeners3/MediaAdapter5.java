/*
 * Binds a list of Media to poster cards in a RecyclerView. The caller sets mediaList and context.
 * Each bind fills the label, premium badge, title, rating, poster and genre label from one item,
 * and attaches a NavigationClickListener to the card.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding2;
import app.listeners2.NavigationClickListener;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;

import java.util.List;
import java.util.Locale;

import app.util.ViewUtils;

public final class MediaAdapter5 extends RecyclerView.Adapter<MediaAdapter5.MediaViewHolder> {

	public List<Media> mediaList;
	/**
	 * Needed by ViewUtils.loadImage on every bind, so it must be set before rows appear.
	 */
	public Context context;

	@NonNull
	@Override
	public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		ItemMediaBinding2 binding =
			ItemMediaBinding2.inflate(LayoutInflater.from(parent.getContext()), parent);
		return new MediaViewHolder(binding);
	}


	@Override
	public void onBindViewHolder(@NonNull final MediaViewHolder holder, int position) {

		// Only right-to-left locales get the bg_label_rtl background; other locales keep whatever
		// the layout sets.
		if (ViewUtils.isRtl(Locale.getDefault())) {
			holder.binding.mediaLabel.setBackgroundResource(R.drawable.bg_label_rtl);
		}

		Media media = mediaList.get(position);

		// A null label hides the text view entirely rather than showing it empty.
		if (media.getLabel() != null) {
			holder.binding.labelText.setText(media.getLabel());
			holder.binding.labelText.setVisibility(View.VISIBLE);
		} else {
			holder.binding.labelText.setVisibility(View.GONE);
		}

		// Premium is marked only by the exact value 1; any other value hides the badge.
		if (media.getPremium() == 1) {
			holder.binding.premiumBadge.setVisibility(View.VISIBLE);
		} else {
			holder.binding.premiumBadge.setVisibility(View.GONE);
		}
		holder.binding.mediaTitle.setText(media.getTitle());

		if (media.getPremium() == 1) {
			holder.binding.premiumBadge.setVisibility(View.VISIBLE);
		} else {
			holder.binding.premiumBadge.setVisibility(View.GONE);
		}

		holder.binding.mediaCard.setOnClickListener(new NavigationClickListener(holder, media, 4));

		// The vote average is halved for the star bar. For example, 7.4 shows 3.7 stars, while the
		// text beside it still reads 7.4.
		holder.binding.ratingBar.setRating(((float) media.getVoteAverage()) / 2);
		holder.binding.ratingText.setText(String.valueOf(media.getVoteAverage()));
		ViewUtils.loadImage(context, holder.binding.mediaImage, media.getPosterPath());

		// Each genre overwrites the previous one, so the label ends on the last genre. An empty
		// list leaves the label empty.
		holder.binding.mediaLabel.setText("");
		for (Genre gen : media.getGenres()) {
			holder.binding.mediaLabel.setText(gen.getName());
		}
	}


	@Override
	public int getItemCount(){
		// A null list yields zero rows, so no row is bound before a list is set.
		return (mediaList != null) ? mediaList.size() : 0;
	}


	public final class MediaViewHolder extends RecyclerView.ViewHolder {
		public static final int VIEW_TYPE = 0;
		public final MediaAdapter5 outer = MediaAdapter5.this;

		public final ItemMediaBinding2 binding;
		public static final int TYPE_MEDIA = 0;

		public MediaViewHolder(ItemMediaBinding2 binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
