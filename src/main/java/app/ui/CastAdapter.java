/*
 * RecyclerView adapter that shows Cast credits as rows with an image and a name. The whole list is
 * replaced through setCasts, which refreshes every row; until that call the adapter reports zero
 * items. The clickable flag is fixed at construction and picks how each row is bound. Clickable
 * rows load the profile path as given and open the cast entry on tap. Other rows put the image
 * base from the presenter's settings in front of the path and get no click handler.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import settings.AppContext;
import app.databinding.ListItemCastBinding;
import app.listeners2.ActionClickListener2;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.data.model.credits.Cast;

import java.util.List;

public final class CastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final AppContext presenter;
    public List<Cast> casts;
    public final boolean clickable;

    public CastAdapter(AppContext presenter, Context context, boolean clickable) {
        this.presenter = presenter;
        this.context = context;
        this.clickable = clickable;
    }

    /**
     * Rows of a cast list fetched by external id (the "IMDB" cast source): their profile paths
     * are relative to the configured image base, so the rows are built as for clickable=false.
     */
    public CastAdapter(AppContext presenter, Context context, app.managers.AuthManager authManager) {
        // The auth manager argument is ignored, and this form always builds a non-clickable
        // adapter.
        this(presenter, context, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setCasts(List<Cast> casts) {
        this.casts = casts;
        // The whole list is refreshed because the new list can differ in any row; casts may be
        // null, which getItemCount counts as empty.
        notifyDataSetChanged();
    }

    /** {@link #setCasts(List)} under the name the anime screen uses. */
    public final void setCastList(List<Cast> casts) {
        setCasts(casts);
    }

    @Override
    public int getItemCount() {
        List<Cast> list = casts;
        // A null list counts as zero rows, so the adapter can be attached before setCasts is
        // called.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder builds only CastViewHolder instances,
        // whatever the view type.
        CastViewHolder holder = (CastViewHolder) viewHolder;
        Cast cast = casts.get(position);
        if (clickable) {
            // The image path is used as it is and the item opens on click
            ViewUtils.loadImage(context, holder.binding.castImage, cast.getProfilePath());
            holder.binding.castName.setText(cast.getName());
            // The listener receives the holder, the cast entry and action code 7; what the code
            // means is decided inside ActionClickListener2.
            holder.binding.castItem.setOnClickListener(new ActionClickListener2(holder, cast, 7));
        } else {
            // The full URL is built by plain concatenation: with base "B/" and path "p.jpg" the
            // image loads from "B/p.jpg". No separator is added, so the base and the path must
            // join as they are.
            ViewUtils.loadImage(context, holder.binding.castImage,
                    presenter.getSettings().getImageUrl() + cast.getProfilePath());
            holder.binding.castName.setText(cast.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with attachToParent false, because RecyclerView attaches the view
        // itself.
        ListItemCastBinding binding = (ListItemCastBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_item_cast, parent, false, null);
        return new CastViewHolder(binding);
    }

    public final class CastViewHolder extends RecyclerView.ViewHolder {
        public final CastAdapter owner = CastAdapter.this;
        public static final int ITEM_TYPE = 0;
        public final ListItemCastBinding binding;

        public CastViewHolder(ListItemCastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
