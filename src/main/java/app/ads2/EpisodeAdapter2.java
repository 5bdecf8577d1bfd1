/*
 * Lists the player's subtitle choices, and on a tap fetches the chosen file on a new thread and
 * hands it back to the main thread. setItems supplies the rows, the player and the host screen,
 * which also becomes the context. Until setItems runs, items is null, so no row exists and no tap
 * can reach download. When a download fails, the cannot_load_subs toast is posted instead of
 * BackgroundTask.
 */
package app.ads2;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.playback.PlaybackRequest;
import app.player.SubtitleUnzipConsumer;
import net.lingala.zip4j.ZipFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import playlist.PlaylistItem;

/**
 * The player's subtitle playlist. A tap downloads the chosen subtitle into the app's files/data
 * directory as 1.&lt;format&gt; (a .zip is unpacked there by SubtitleUnzipConsumer), then
 * BackgroundTask kind 0 plays on with it.
 */
public class EpisodeAdapter2 extends RecyclerView.Adapter<EpisodeAdapter2.ViewHolder> {
    /**
     * Every instance and every download share this one client, so requests reuse one OkHttp
     * connection pool instead of creating a client per tap.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public List<PlaylistItem> items;
    /** The player screen the list belongs to. */
    public EasyPlexMainPlayer host;
    /** The player released before the new request plays. */
    public Object player;
    public Context context;
    /** The local subtitle file, set by BackgroundTask. */
    public String subtitleUrl;
    /** The request played with the subtitle, built by BackgroundTask. */
    public PlaybackRequest request;

    /**
     * Replaces the whole list and rebinds every row. The host doubles as the context, so the
     * toasts and the files directory in download depend on this call.
     */
    public void setItems(List<PlaylistItem> items, Object player, EasyPlexMainPlayer host) {
        this.items = items;
        this.player = player;
        this.host = host;
        this.context = host;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaylistItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The cast holds because onCreateViewHolder only creates Holder. item is captured at each
        // bind, so a recycled row downloads its current entry.
        holder.itemView.setOnClickListener(v -> download((Holder) holder, item));
    }

    @Override
    public int getItemCount() {
        // There are zero rows while items is null, that is, before setItems.
        return items == null ? 0 : items.size();
    }

    private void download(Holder holder, PlaylistItem item) {
        String url = item.getUrl();
        String format = item.getFormat();
        // A missing or empty URL is refused on the calling main thread, before any thread starts.
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        // Toasts and BackgroundTask have to run on the main thread, so results from the worker
        // thread go through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean zipped = url.toLowerCase().endsWith(".zip");
            // For example, format "vtt" with a URL ending in .srt gives 1.vtt, and a null format
            // gives 1.srt. A URL ending in .ZIP matches after lowercasing and is saved as
            // subs.zip.
            String extension = format == null || format.isEmpty() ? "srt" : format;
            File target = new File(dir, zipped ? "subs.zip" : "1." + extension);
            // try-with-resources closes the response. A non-2xx code or a missing body becomes an
            // IOException, so it ends in the same toast as a network error.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // The archive is unpacked only after the output stream has closed, so zip4j reads
                // the complete file.
                if (zipped) {
                    new ZipFile(target).getFileHeaders().forEach(new SubtitleUnzipConsumer(holder, target, 1));
                }
                File local = zipped ? new File(dir, "1.vtt") : target; // where SubtitleUnzipConsumer 1 unpacks
                // This is posted only after writing and unpacking have finished, so BackgroundTask
                // runs with the file already on disk.
                main.post(new BackgroundTask(holder, format, android.net.Uri.fromFile(local).toString(), 0));
            } catch (Exception e) {
                Log.e("EpisodeAdapter2", "subtitle download failed", e);
                main.post(() -> Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final EpisodeAdapter2 outer = EpisodeAdapter2.this;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.playlist_title);
        }
    }

    /** The row holder the download hands to BackgroundTask; the same object is the ViewHolder. */
    public final class Holder extends ViewHolder {
        public final EpisodeAdapter2 outer = EpisodeAdapter2.this;
        public final EpisodeAdapter2 adapter = EpisodeAdapter2.this;

        Holder(View view) {
            super(view);
        }
    }
}
