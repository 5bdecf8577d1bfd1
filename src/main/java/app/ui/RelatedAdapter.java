/*
 * Shows related media as rows with a poster and a title. A row tap opens movie details through the
 * movie form of MediaClickListener, which also finishes the current screen. The owner sets medias,
 * and a null list shows no rows.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RelatedItemBinding;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.util.ViewUtils;

public final class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedViewHolder> {
    /**
     * Set by the owner; null gives zero rows.
     */
    public List<Media> medias;

    @Override
    public int getItemCount() {

        return this.medias != null ? this.medias.size() : 0;
    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final RelatedItemBinding binding;

        public RelatedViewHolder(@NonNull RelatedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedAdapter.RelatedViewHolder holder, int position) {
        Media media = this.medias.get(position);
        // The image view's context is used to load the poster and to start the details screen, so
        // it must be an Activity.
        Context context=holder.binding.image.getContext();
        holder.binding.title.setText(media.getTitle());
        // Uses the (Context, Media) form, so every related item opens movie details, whatever its
        // kind.
        holder.binding.rootLayout.setOnClickListener(new MediaClickListener(context, media));
       // Loads the poster path into the row's image view.
       ViewUtils.loadMediaImage(context,holder.binding.image, media.getPosterPath());

    }


    @NonNull
    @Override
    public RelatedAdapter.RelatedViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view) {
        // The binding is inflated without attaching to the parent, since RecyclerView adds the row
        // itself.
        RelatedItemBinding binding = RelatedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);

        return new RelatedAdapter.RelatedViewHolder(binding);
    }
}
