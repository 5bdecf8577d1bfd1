package app.layout;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.ui.listeners.SwitchClickListener;
import settings.AppContext;

/**
 * A dialog's list of stream links of one title: a tap opens that link in the player and closes
 * the dialog (SwitchClickListener kind 3).
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
    public final List<String> links;
    public final Media media;
    public final Context context;
    public final AppContext settingsManager;
    public final Dialog dialog;

    public LinkAdapter(List<String> links, Media media, Context context, AppContext settingsManager, Dialog dialog) {
        this.links = links;
        this.media = media;
        this.context = context;
        this.settingsManager = settingsManager;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String link = links.get(position);
        holder.name.setText(link);
        holder.itemView.setOnClickListener(new SwitchClickListener(holder, link, dialog, 3));
    }

    @Override
    public int getItemCount() {
        return links == null ? 0 : links.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final LinkAdapter this$0 = LinkAdapter.this;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.link_name);
        }
    }
}
