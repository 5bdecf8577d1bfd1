package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listeners3.DialogClickListener2;
import app.ui.home.SeriesFragment;
import app.ui.listeners2.DispatchClickListener;
import app.util.ViewUtils;

/**
 * One click listener class shared by several screens; kind decides which type target and data
 * must have.
 * 1: cast member screen, share the member. 5: home tab, clear My List (data: the dialog). 8: movie screen, download the movie.
 * 12: series screen, the comments dialog. 13: stream screen, add or remove the favourite.
 * 6, 7, 9, 10: a list row (a RecyclerView.ViewHolder) opens the details screen of its Media.
 * 11: a movie row of the player's genre list (app.ads2.MediaAdapter) plays the movie when access allows.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public ActionClickListener3(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                CastDetailsActivity activity = (CastDetailsActivity) target;
                Cast cast = (Cast) data;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, cast.getName());
                activity.startActivity(Intent.createChooser(send, cast.getName()));
                return;
            }
            case 8: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Media media = (Media) data;
                if (media.getVideos() == null || media.getVideos().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.download_disabled), Toast.LENGTH_SHORT).show();
                    return;
                }
                app.ui.DownloadLinksDialog.show(activity, media, media.getVideos(), activity.appSettings, activity.compositeState);
                return;
            }
            case 12:
                showSerieComments((SerieDetailsActivity) target, (Media) data);
                return;
            case 13:
                toggleStreamFavorite((StreamingetailsActivity) target, (Media) data);
                return;
            case 5: {
                // The home tab's "clear My List" dialog, confirmed.
                SeriesFragment fragment = (SeriesFragment) target;
                fragment.moviesListViewModel.clearMyList();
                ((Dialog) data).dismiss();
                return;
            }
            case 6:
            case 7:
            case 9:
            case 10:
                openDetails(((RecyclerView.ViewHolder) target).itemView.getContext(), (Media) data);
                return;
            case 11: {
                // A movie row of the player's genre list: the movie's details (its videos and
                // access type) decide in MediaSubscriber whether it plays.
                app.ads2.MediaAdapter.MediaViewHolder holder = (app.ads2.MediaAdapter.MediaViewHolder) target;
                holder.adapter.mediaStore.getMovie(((Media) data).getId(), holder.adapter.configProvider.getSettings().apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new app.ads2.MediaSubscriber(holder));
                return;
            }
            default:
                throw new IllegalArgumentException("ActionClickListener3 kind " + kind);
        }
    }

    /** Opens the details screen that fits the media's type, with the Media in "movie". */
    static void openDetails(Context context, Media media) {
        Class<?> screen;
        if ("serie".equals(media.getType())) {
            screen = SerieDetailsActivity.class;
        } else if ("anime".equals(media.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("streaming".equals(media.getType())) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    /**
     * The comments dialog of a series: its comments are loaded through the view model; the send
     * button posts a comment (DialogClickListener2 case 5). Without a signed-in user the login
     * snackbar shows instead, whose button opens the login screen (DispatchClickListener case 7).
     */
    private static void showSerieComments(SerieDetailsActivity activity, Media media) {
        if (activity.authManager.getUser().getAccessToken() == null) {
            ViewUtils.showLoginSnackbar(activity, activity.binding.getRoot(), snackbar -> new DispatchClickListener(activity, snackbar, 7));
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_comments);
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getName());
        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(activity.commentsAdapter);
        TextView total = dialog.findViewById(R.id.comment_total);
        View empty = dialog.findViewById(R.id.no_comment_found);
        observeWhileShown(activity.serieViewModel.comments, activity, dialog, response -> {
            activity.commentsAdapter.setItems(response.getComments(), activity, activity.appStatus, activity.repository);
            total.setText(String.valueOf(activity.commentsAdapter.getItemCount()));
            empty.setVisibility(activity.commentsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        activity.serieViewModel.fetchComments(Integer.parseInt(media.getId()));
        EditText message = dialog.findViewById(R.id.comment_message);
        dialog.findViewById(R.id.add_comment_btn).setOnClickListener(
                new DialogClickListener2(activity, message, media.getId(), list, 5));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static <T> void observeWhileShown(LiveData<T> liveData, LifecycleOwner owner, Dialog dialog, Observer<T> observer) {
        liveData.observe(owner, observer);
        dialog.setOnDismissListener(d -> liveData.removeObserver(observer));
    }

    /**
     * Adds or removes the stream from the favourites: online when online favourites are on and a
     * user is signed in, else in the local table.
     */
    private static void toggleStreamFavorite(StreamingetailsActivity activity, Media media) {
        Integer online = activity.settingsManager.getSettings().getFavoriteOnline();
        if (online != null && online == 1 && activity.authManager.getUser().getId() != null) {
            // The server's status decides, as the local table does below: a listed stream is removed.
            activity.mediaRepository.api.getFavoriteStatus(media.getId())
                    .flatMap(status -> status.getStatus() == 1
                            ? activity.mediaRepository.removeFavoriteOnline(media.getId()).map(response -> false)
                            : activity.mediaRepository.api.addToWatchlist(media.getId()).map(response -> true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(added -> {
                        if (added) {
                            activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        } else {
                            activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        }
                        Toast.makeText(activity, activity.getString(added ? R.string.added_mylist : R.string.removed_mylist), Toast.LENGTH_SHORT).show();
                    }, error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show());
            return;
        }
        int id = Integer.parseInt(media.getId());
        Single.fromCallable(() -> {
            if (activity.mediaRepository.mediaDao.isFavorite(id)) {
                activity.mediaRepository.mediaDao.delete(media);
                return false;
            }
            activity.mediaRepository.mediaDao.insert(media);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(added -> {
                    activity.binding.favoriteButton.setImageResource(added ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                    Toast.makeText(activity, activity.getString(added ? R.string.added_mylist : R.string.removed_mylist), Toast.LENGTH_SHORT).show();
                }, error -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
