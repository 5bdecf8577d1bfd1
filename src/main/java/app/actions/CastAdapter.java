/*
 * Shows cast members in a paged RecyclerView list. PagedListAdapter diffs pages with
 * CAST_DIFF_CALLBACK, onCreateViewHolder inflates each row into a CastViewHolder, and
 * onBindViewHolder fills the photo, name and a gender-based role label and attaches an
 * ActionClickListener2 with index 1. Rows animate in once each, in rising position order, and the
 * first scroll-state change switches off the per-position animation.
 */
package app.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.model.credits.Cast;

import app.listeners2.ActionClickListener2;

import app.util.ItemAnimation;
import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedListAdapter;

public final class CastAdapter extends PagedListAdapter {
  /**
   * The paged list uses this to decide which rows changed when a new page list is submitted.
   */
  public static final DiffUtil.ItemCallback<Cast> CAST_DIFF_CALLBACK =
      new DiffUtil.ItemCallback<Cast>() {
        @Override
        public boolean areItemsTheSame(Cast oldItem, Cast newItem) {
          return String.valueOf(oldItem.getId()).equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Cast oldItem, @NotNull Cast newItem) {
          return oldItem.equals(newItem);
        }
      };
  public final int animationId;
  public final Context context;
  /**
   * Highest position animated so far; -1 means none yet.
   */
  public int lastAnimatedPosition = -1;
  /**
   * Cleared by the scroll listener; this class never sets it back to true.
   */
  public boolean animationEnabled = true;

  public CastAdapter(Context context, int animationId) {
    super(CAST_DIFF_CALLBACK);
    this.context = context;
    this.animationId = animationId;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            // Any scroll-state change, including the first drag, disables per-position animation
            // for all later binds.
            animationEnabled = false;
            super.onScrollStateChanged(recyclerView, newState);
          }
        });

    super.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CastViewHolder holder = (CastViewHolder) viewHolder;

    // Getting the current Caster's results
    Cast cast = (Cast) getItem(position);

    // getItem returns null for placeholders that have not loaded yet, and such a row is left
    // unbound.
    if (cast != null) {
      // Binding Cast Image
      ViewUtils.loadProfileImage(context, holder.imageView, cast.getProfilePath());

      // Example: the first binds of 0 to 4 animate with their own positions and leave
      // lastAnimatedPosition at 4. After a scroll, binding 5 animates with -1, and rebinding 2
      // skips animation because 2 is not above 4.
      if (position > lastAnimatedPosition) {
        View view = holder.itemView;

        int pos = animationEnabled ? position : -1;

        ItemAnimation.animate(view, pos, animationId);

        lastAnimatedPosition = position;
      }

      // Binding Caster's Name
      holder.titleView.setText(cast.getName());

      // Gender 1 shows the actress label. Any other value, including 0, shows actor.
      if (cast.getGender() == 1) {

        holder.roleView.setText(R.string.actress);
      } else holder.roleView.setText(R.string.actor);

      // Binding Click Listener
      holder.rootView.setOnClickListener(new ActionClickListener2(this, cast, 1));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_popular_casters, parent, false);

    return new CastViewHolder(view);
  }

  public static final class CastViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView, roleView;
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public CastViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.casttitle);
      roleView = itemView.findViewById(R.id.mgenres);
      imageView = itemView.findViewById(R.id.itemCastImage);
      rootView = itemView.findViewById(R.id.rootLayout);
    }
  }
}
