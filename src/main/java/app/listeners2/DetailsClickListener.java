/*
 * Dispatches a view click to one of eleven behaviours chosen by kind, with owner and payload cast
 * to the types that branch expects. Branches 0, 1 and the default act from a dialog and then
 * dismiss it. Branch 2 shows a comment popup, 3 to 5 open a details screen for the clicked item,
 * and 6 and 9 toggle a movie or serie between favourites or the local watchlist. Branch 7 runs an
 * access check and 8 loads the full item by its type. If kind and owner type do not match, the
 * casts throw ClassCastException.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Series;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;
import com.quabevia.ui.viewmodels.MovieDetailViewModel;
import com.quabevia.ui.viewmodels.SerieDetailViewModel;

import java.util.Objects;

import app.listeners3.CastAdapter;
import app.listeners3.MediaListAdapter;
import app.listeners3.MediaTypeAdapter;
import ads.CastHandler;
import ads.StreamingMediaObserver;
import ads.TypeOneMediaObserver;
import ads.TypeTwoMediaObserver;
import ads.TypeZeroMediaObserver;
import commentlist.CommentMenuListener;
import app.comments.CommentsAdapter;
import app.comment.Comment;
import ads.callbacks.WatchlistAddObserver;
import ads.callbacks.WatchlistRemoveObserver;
import app.ads2.MediaAdsAdapter;
import app.ads2.MediaSubscriber2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import serieobservers.SerieWatchlistRemoveObserver;
import app.listeners.WatchlistToggleObserver;
import serietasks.AddSerieTask;
import util.DialogUtils;
import app.util.ViewUtils;
import android.util.Log;

public final class DetailsClickListener implements View.OnClickListener {

    /**
     * Values 0 to 9 have their own cases; any other value falls to the default, which clears
     * history.
     */
    public final int kind;
    /**
     * The object each branch reaches through: an activity, a view holder or a cast target,
     * depending on kind.
     */
    public final Object owner;
    /**
     * Per-branch data: a Dialog, Comment, Media or Cast.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // kind selects the screen this listener serves; payload is the clicked item or dialog
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                Dialog dialog = (Dialog) payload;
                int unused = AnimeDetailsActivity.state;
                // A null owner fails here with NullPointerException, before any activity is
                // started.
                Objects.requireNonNull(activity);
                // The dialog is dismissed only after settings has been launched, so it is gone
                // when the user comes back.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 1: {
                DetailsFragment.DetailsHolder holder = (DetailsFragment.DetailsHolder) owner;
                Dialog dialog = (Dialog) payload;
                // Same as case 0, but the context comes from holder.outer instead of an activity.
                Intent intent = new Intent(holder.outer.context, SettingsActivity.class);
                holder.outer.context.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 2: {
                CommentsAdapter.CommentViewHolder holder = (CommentsAdapter.CommentViewHolder) owner;
                Comment comment = (Comment) payload;
                int unused = CommentsAdapter.CommentViewHolder.state;
                Objects.requireNonNull(holder);
                // The popup is anchored to the clicked view itself.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.comment_item_popup);
                MenuItem deleteMenu = popupMenu.getMenu().findItem(R.id.delete_menu);
                // The delete item is visible only when the current user's id equals the comment's
                // user id; for anyone else the menu shows without it.
                deleteMenu.setVisible(holder.outer.userManager.getUser().getId().equals(comment.getUserId()));
                // The menu listener gets the holder and the comment, so the chosen action knows
                // which comment it applies to.
                popupMenu.setOnMenuItemClickListener(new CommentMenuListener(holder, comment, 0));
                popupMenu.show();
                return;
            }
            case 3: {
                MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) owner;
                Media media = (Media) payload;
                int unused = MediaListAdapter.MediaViewHolder.state;
                Objects.requireNonNull(holder);
                // The whole Media goes in as an extra, so Media must be Parcelable or Serializable
                // for putExtra to accept it.
                Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 4: {
                CastAdapter.CastViewHolder holder = (CastAdapter.CastViewHolder) owner;
                Cast cast = (Cast) payload;
                int unused = CastAdapter.CastViewHolder.state;
                Objects.requireNonNull(holder);
                Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
                // The cast entry travels under the key cast.
                intent.putExtra("cast", cast);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 5: {
                MediaTypeAdapter.ViewHolder holder = (MediaTypeAdapter.ViewHolder) owner;
                Media media = (Media) payload;
                int unused = MediaTypeAdapter.ViewHolder.state;
                Objects.requireNonNull(holder);
                Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                // The series screen receives the item under the key movie as well.
                intent.putExtra("movie", media);
                holder.outer.context.startActivity(intent);
                return;
            }
            case 6: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                Media media = (Media) payload;

                // Favourites go online only when the setting is 1 and the user has an access
                // token; with a null token or any other setting the local watchlist is used.
                if (activity.settingsManager.getSettings().getFavoritesOnline() == 1 && activity.authManager.getUser().getAccessToken() != null) {
                    // isFavorite and the icon change as soon as the request is subscribed, without
                    // waiting for its result.
                    if (activity.isFavorite) {
                        activity.favoritesRepository.removeMovieFavorite(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistRemoveObserver(activity));
                        activity.isFavorite = false;
                        activity.binding.favouriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        // Adding calls the repository's api field directly, while removing goes
                        // through a repository method.
                        activity.favoritesRepository.api.addMovieFavorite(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistAddObserver(activity, media));
                        activity.isFavorite = true;
                        activity.binding.favouriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local check parses the id as an int, so a non-numeric id throws
                    // NumberFormatException.
                    if (activity.mediaRepository.isMovieInWatchlist(Integer.parseInt(media.getId()))) {
                        Log.d("DetailsClickListener", "Removed From Watchlist");
                        activity.viewModel.removeFromWatchlist(media);
                        activity.binding.favouriteButton.setImageResource(R.drawable.add_from_queue);
                        // The toast text is the string resource followed directly by the title,
                        // with no separator added here.
                        ViewUtils.showToast(activity.getApplicationContext(),
                                activity.getString(R.string.removed_mylist) + media.getTitle());
                    } else {
                        Log.d("DetailsClickListener", "Added To Watchlist");
                        MovieDetailViewModel vm = activity.viewModel;
                        Objects.requireNonNull(vm);
                        Log.d("DetailsClickListener", "Movie Added To Watchlist");
                        CompositeDisposable disposable = vm.subscriptions;
                        // The insert runs inside ShowAdRunnable on the io scheduler; adding its
                        // Disposable to the view model's CompositeDisposable lets clearing that
                        // container cancel it.
                        ShowAdRunnable wrapper = new ShowAdRunnable(vm, media, 6);
                        disposable.add(Completable.fromAction(wrapper).subscribeOn(Schedulers.io()).subscribe());
                        // The icon and toast update right away, before the background insert has
                        // run.
                        activity.binding.favouriteButton.setImageResource(R.drawable.ic_in_favorite);
                        ViewUtils.showToast(activity.getApplicationContext(),
                                activity.getString(R.string.added_mylist) + media.getTitle());
                    }
                }
                return;
            }
            case 7: {
                MediaAdsAdapter.MediaViewHolder holder = (MediaAdsAdapter.MediaViewHolder) owner;
                Media media = (Media) payload;

                // The click only starts an access check for the item id; MediaSubscriber2 receives
                // the result on the main thread along with the holder.
                holder.outer.accessChecker.check(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MediaSubscriber2(holder));
                return;
            }
            case 8: {
                CastHandler.CastTarget target = (CastHandler.CastTarget) owner;
                Media media = (Media) payload;
                int unused = CastHandler.CastTarget.state;
                Objects.requireNonNull(target);
                // A null type fails here, before the switch, with NullPointerException.
                String type = media.getType();
                Objects.requireNonNull(type);
                // 65535 marks an unknown type: no case matches it, so it reaches default and shows
                // an error. For example, type Anime sets 2 and loads through animeRepository.
                char typeIndex = 65535;
                // Matching is exact and case-sensitive, so a lower-case movie ends in the error
                // branch.
                switch (type) {
                    case "Movie":
                        typeIndex = 0;
                        break;
                    case "Serie":
                        typeIndex = 1;
                        break;
                    case "Anime":
                        typeIndex = 2;
                        break;
                    case "Streaming":
                        typeIndex = 3;
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        // Movie and Streaming requests pass the settings' accessKey; Serie and
                        // Anime requests take only the id.
                        target.outer.mediaRepository.getMovie(media.getId(), target.outer.settingsManager.getSettings().accessKey)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new TypeZeroMediaObserver(target));
                        break;
                    case 1:
                        target.outer.mediaRepository.getSerie(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new TypeOneMediaObserver(target));
                        break;
                    case 2:
                        target.outer.animeRepository.getAnime(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new TypeTwoMediaObserver(target));
                        break;
                    case 3:
                        target.outer.mediaRepository.getStream(media.getId(), target.outer.settingsManager.getSettings().accessKey)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new StreamingMediaObserver(target));
                        break;
                    default:
                        DialogUtils.showError(target.outer.context);
                        break;
                }
                return;
            }
            case 9: {
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                Media media = (Media) payload;

                // Same rule as the movie branch, with needsRefresh in the role of isFavorite and
                // the ids taken from the clicked Media.
                if (activity.appSettings.getSettings().getFavoritesOnline() == 1 && activity.eventHandler.getUser().getAccessToken() != null) {
                    if (activity.needsRefresh) {
                        activity.mediaHandler.removeSerieFavorite(media.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SerieWatchlistRemoveObserver(activity));
                        activity.needsRefresh = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        activity.mediaHandler.api.addSerieFavorite(media.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistToggleObserver(activity));
                        activity.needsRefresh = true;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local branch reads the activity's series field, not the clicked Media
                    // payload.
                    Series series = activity.series;
                    // As with movies, a non-numeric series id throws NumberFormatException here.
                    if (activity.repository.isSerieInWatchlist(Integer.parseInt(series.getId()))) {
                        Log.d("DetailsClickListener", "Removed From Watchlist");
                        activity.serieViewModel.removeFromWatchlist(series);
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        ViewUtils.showToast(activity.getApplicationContext(), "Removed: " + series.getName());
                        activity.serieViewModel.removeFromWatchlist(series);
                    } else {
                        Log.d("DetailsClickListener", "Added To Watchlist");
                        SerieDetailViewModel vm = activity.serieViewModel;
                        Objects.requireNonNull(vm);
                        Log.d("DetailsClickListener", "Serie Added To Watchlist");
                        CompositeDisposable disposable = vm.subscriptions;
                        // AddSerieTask with 2 runs on the io scheduler, and its Disposable is kept
                        // in the view model's subscriptions.
                        AddSerieTask wrapper = new AddSerieTask(vm, series, 2);
                        disposable.add(Completable.fromAction(wrapper).subscribeOn(Schedulers.io()).subscribe());
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        ViewUtils.showToast(activity.getApplicationContext(), "Added: " + series.getName());
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 9 lands here: it calls deleteHistory on the settings
                // activity's repository, shows a short toast and closes the dialog.
                SettingsActivity activity = (SettingsActivity) owner;
                Dialog dialog = (Dialog) payload;
                activity.repository.deleteHistory();
                Toast.makeText(activity, R.string.history_cleared, 0).show();
                dialog.dismiss();
            }
        }
    }

    /**
     * Arguments come in as owner, payload, kind; callers must pass the owner type that kind
     * expects.
     */
    public DetailsClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
