/*
 * Applies LiveData emissions to the views of several screens, with kind choosing the branch and
 * the cast of owner and value. The owner is fixed at construction and each branch casts it, so a
 * kind paired with the wrong owner type throws ClassCastException when a value arrives. Branches
 * fill cast, related, favorites and episode lists, pass paged lists to adapters, react to browser
 * page state and payment results, and show resume progress on a row.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.Genre;
import com.quabevia.data.model.genres.GenresByID;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.quabevia.ui.payment.PaymentDetails;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import com.quabevia.ui.player.activities.LinkLoadObserver;
import com.quabevia.ui.player.activities.PlayerDetailsListener;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.history.ui.AdConfigs;
import billing.PaymentDetailsClickListener;
import app.genres.DetailsPresenter;
import app.genres.PlaybackPresenter;
import app.ui.CastAdapter;
import app.prefs.PrefKeys;
import app.credits.CastInfo;
import app.databinding.FavouriteMoviesBinding;
import app.listeners.RelatedMediaAdapter;
import app.browse.FavouriteMoviesListFragment;
import app.browse.MovieListAdapter;
import app.response.HomeResponse;
import app.network.headers.Resource;
import androidx.paging.PagedList;
import app.media.page.MediaPage;
import util.DialogUtils;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.List;
import java.util.Objects;

// LiveData observer shared by several screens; kind selects the handler.
public final class ResultObserver implements Observer<Object> {
    /**
     * kind picks the branch in onChanged. Values 0 to 9 have their own cases; anything else does
     * nothing.
     */
    public final int kind;
    /**
     * Object the emitted value is applied to; its type must match kind.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object response) {
        switch (kind) {
            case 0: {
                // Show the cast in a horizontal list
                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;
                CastInfo castInfo = (CastInfo) response;
                // Each emission builds a new adapter and sets it on the list, so the list shows
                // the latest cast.
                activity.castAdapter = new CastAdapter(activity.settingsManager, activity, activity.authManager);
                activity.castAdapter.setCasts(castInfo.getCast());
                activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                activity.binding.castRecyclerView.setHasFixedSize(true);
                activity.binding.castRecyclerView.setNestedScrollingEnabled(false);
                activity.binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.binding.castRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));
                break;
            }
            case 1: {
                BrowserActivity activity = (BrowserActivity) owner;
                BrowserViewModel.PageState state = (BrowserViewModel.PageState) response;
                // Every page-state value clears isLoading and has the options menu rebuilt through
                // invalidateOptionsMenu; only PAGE_FINISHED also calls handlePageFinished.
                activity.isLoading = false;
                activity.invalidateOptionsMenu();
                if (state == BrowserViewModel.PageState.PAGE_FINISHED) {
                    activity.handlePageFinished();
                }
                break;
            }
            case 2: {
                // Cases 2 and 3 pass the paged list to the host's adapter and differ only in the
                // owner type.
                DetailsPresenter presenter = (DetailsPresenter) owner;
                PagedList castList = (PagedList) response;
                presenter.host.adapter.submitList(castList);
                break;
            }
            case 3: {
                PlaybackPresenter presenter = (PlaybackPresenter) owner;
                PagedList castList = (PagedList) response;
                presenter.host.adapter.submitList(castList);
                break;
            }
            case 4: {
                FavouriteMoviesListFragment fragment = (FavouriteMoviesListFragment) owner;
                MediaPage mediaPage = (MediaPage) response;
                MovieListAdapter adapter = fragment.adapter;
                List<Media> list = mediaPage.getData();
                FragmentActivity activity = fragment.requireActivity();
                // The adapter's items, context and fragment are set before notifyDataSetChanged,
                // so the rebind reads the new page's media; the same adapter is then attached to
                // the list.
                adapter.items = list;
                adapter.context = activity;
                adapter.fragment = fragment;
                adapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                FavouriteMoviesBinding binding = fragment.binding;
                // The list is given the binding's empty view for a page with no media.
                binding.recyclerView.setEmptyView(binding.emptyView);
                break;
            }
            case 5: {
                // Show the payment success dialog, or the failure message
                PaymentDetails activity = (PaymentDetails) owner;
                Resource resource = (Resource) response;
                Objects.requireNonNull(activity);

                // Same success dialog as kind 6 of LiveDataDispatcher, but its button gets a
                // PaymentDetailsClickListener with kind 4, and failure only reports through
                // DialogUtils without changing the form.
                if (resource.status == Resource.Status.SUCCESS) {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, window);
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.btn_start_watching)
                            .setOnClickListener(new PaymentDetailsClickListener(activity, 4));
                    dialog.show();
                    // As in the other payment dialog, the WRAP_CONTENT attributes are applied
                    // after show().
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    DialogUtils.showPaymentFailure(activity);
                }
                break;
            }
            case 6: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) owner;
                GenresByID genresByID = (GenresByID) response;
                Objects.requireNonNull(activity);

                List<Genre> items = genresByID.getGenres();
                // An empty genre list leaves the spinner as it was; otherwise the first genre is
                // selected before the PlayerDetailsListener is attached.
                if (!items.isEmpty()) {
                    activity.binding.genresSpinner.setItem(items);
                    activity.binding.genresSpinner.setSelection(0);
                    activity.binding.genresSpinner.setOnItemSelectedListener(new PlayerDetailsListener(activity));
                }
                break;
            }
            case 7: {
                LinkLoadObserver observer = (LinkLoadObserver) owner;
                PagedList castList = (PagedList) response;
                Objects.requireNonNull(observer);

                // A null list changes nothing; otherwise the player's episode list gets a
                // horizontal layout, spacing, the activity's episodesAdapter and then the paged
                // list. All three locals reach the same activity through
                // observer.host.owner.controller.
                if (castList != null) {
                    EasyPlexPlayerActivity activity = observer.host.owner.controller.activity;
                    activity.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    EasyPlexPlayerActivity activity2 = observer.host.owner.controller.activity;
                    activity2.binding.episodesRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity2, 0)));
                    EasyPlexMainPlayer activity3 = observer.host.owner.controller.activity;
                    activity3.binding.episodesRecyclerView.setAdapter(activity3.episodesAdapter);
                    observer.host.owner.controller.activity.episodesAdapter.submitList(castList);
                }
                break;
            }
            case 8: {
                // Related titles of the series
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                HomeResponse homeResponse = (HomeResponse) response;
                Objects.requireNonNull(activity);

                // A new RelatedMediaAdapter takes the related titles straight into items, and
                // notifyDataSetChanged runs before it is attached.
                RelatedMediaAdapter adapter = new RelatedMediaAdapter();

                adapter.items = homeResponse.getRelateds();
                adapter.notifyDataSetChanged();

                if (!activity.castEnabled) {
                    activity.finishAffinity();
                }

                activity.binding.relatedRecyclerView.setAdapter(adapter);
                activity.binding.relatedRecyclerView.setHasFixedSize(true);
                activity.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                activity.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                activity.binding.relatedRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(activity, 0)));

                String storedValue = activity.preferences.getString(PrefKeys.key(), PrefKeys.defaultValue());
                if (storedValue.equals(PrefKeys.defaultValue())) {
                    activity.finishAffinity();
                }

                // The no-related view shows only when getItemCount reports 0.
                if (adapter.getItemCount() == 0) {
                    activity.binding.noRelatedView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.noRelatedView.setVisibility(View.GONE);
                }
                break;
            }
            case 9: {
                // Show the resume progress when it belongs to this user and device
                AdConfigs.AdConfigHolder adConfigHolder = (AdConfigs.AdConfigHolder) owner;
                Resume resume = (Resume) response;
                double progress;
                // Same checks as kind 11 of LiveDataDispatcher, but here timeRemaining is neither
                // shown nor hidden, so its visibility stays as the layout or an earlier bind left
                // it.
                if (resume != null && resume.getPosition() != null
                        && adConfigHolder.owner.authManager.getUser().getId() != null
                        && String.valueOf(adConfigHolder.owner.authManager.getUser().getId()).equals(resume.getUserId())
                        && resume.getDeviceId().equals(ViewUtils.getDeviceId(adConfigHolder.owner.context)
                )) {
                    // Example: position 600 of duration 2400 gives 60000.0 / 2400 = 25.0, so the
                    // bar shows 25; the int cast drops any fraction.
                    progress = resume.getPosition().intValue() * 100.0
                            / resume.getDuration().intValue();

                    adConfigHolder.binding.progressLayout.setVisibility(View.VISIBLE);
                    adConfigHolder.binding.progressBar
                            .setProgress((int) progress);
                    adConfigHolder.binding.timeRemaining
                            .setText(ViewUtils.formatDuration(
                                    android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()),
                                    true));
                } else {
                    // Only progressLayout is hidden when the resume does not match.
                    adConfigHolder.binding.progressLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Each screen builds its own instance with the kind for the owner it passes.
     */
    public ResultObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
