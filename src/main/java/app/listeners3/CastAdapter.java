/*
 * Shows cast members as cards in a RecyclerView. A caller sets context and submits a list; each
 * bind fills the name, role label and photo from one Cast, and a card click hands the holder and
 * cast to DetailsClickListener.
 */
package app.listeners3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemPopularCastersBinding;

import app.listeners2.DetailsClickListener;

import com.quabevia.R;
import com.quabevia.data.model.credits.Cast;

import java.util.List;
import java.util.Locale;

import app.util.ViewUtils;

public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

	public List<Cast> casts;
	/**
	 * Used to load profile images on bind, so it must be set before rows are bound.
	 */
	public Context context;

	/** Shows the given casters (a paged list's loaded items too). */
	public void submitList(List<Cast> list) {
		casts = list;
		// The whole list is redrawn with no diff, since the list reference is simply replaced.
		notifyDataSetChanged();
	}

	/** {@link #submitList(List)} under the name the series screen's cast observer uses. */
	public void submitCast(List<Cast> list) {
		submitList(list);
	}

	@NonNull
	@Override
	public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		ItemPopularCastersBinding binding = (ItemPopularCastersBinding)
			ViewDataBinding.inflateInternal(inflater, R.layout.item_popular_casters, parent, false, null);
		return new CastViewHolder(binding);
	}


	@Override
	public void onBindViewHolder(@NonNull final CastViewHolder holder, int position) {

		Cast cast = casts.get(position);

		// Only right-to-left locales get the bg_label_rtl background; other locales keep whatever
		// the layout sets.
		if (ViewUtils.isRtl(Locale.getDefault())) {
			holder.binding.roleLabel.setBackgroundResource(R.drawable.bg_label_rtl);
		}

		holder.binding.castName.setText(cast.getName());

		// Gender 1 gives the actress label; any other value, including an unknown one, gives
		// actor.
		if (cast.getGender() == 1) {
			holder.binding.roleLabel.setText(R.string.actress);
		} else {
			holder.binding.roleLabel.setText(R.string.actor);
		}

		ViewUtils.loadImage(context, holder.binding.castImage, cast.getProfilePath());

		holder.binding.castCard.setOnClickListener(new DetailsClickListener(holder, cast, 4));
	}


	@Override
	public int getItemCount(){
		// A null list counts as empty, so the adapter can be attached before the first submit.
		return (casts != null) ? casts.size() : 0;
	}


	public final class CastViewHolder extends RecyclerView.ViewHolder {
		public final CastAdapter outer = CastAdapter.this;
		public static final int state = 0;

		public final ItemPopularCastersBinding binding;
		public static final int TYPE_CAST = 0;

		public CastViewHolder(ItemPopularCastersBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
