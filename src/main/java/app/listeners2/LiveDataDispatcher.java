/*
 * Receives LiveData emissions for many screens and applies each to its owner's views, with kind
 * choosing how owner and the emitted value are cast. Each instance serves one screen: the owner is
 * fixed at construction and every branch casts it to the type that branch expects, so a mismatched
 * kind and owner throws ClassCastException when a value arrives. Branches update a favorites icon,
 * spinners, paged lists, forms, payment dialogs and resume progress; kind 10 also starts a further
 * fetch and attaches a SettingsObserver to its result.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.media.Resume;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.login.PasswordForget;
import com.quabevia.ui.payment.PaymentStripe;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.profile.EditProfileActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.settings.SettingsActivity;

import app.history.ui.AdConfigs;
import app.genres.DetailsPresenter;
import app.genres.PlaybackPresenter;
import app.genres.SortSpinnerListener;
import app.ui.CastAdapter;
import app.credits.CastInfo;
import app.ui.browser.BrowserSettingsFragment;
import app.ui.browser.DialogActionClickListener;
import app.network.headers.Resource;
import observers.SettingsObserver;
import androidx.paging.PagedList;
import app.transfer.PendingItem;
import player.SeasonSelectedListener;
import responses.UserStatus;
import seasons.SeasonItem;
import util.DialogUtils;
import app.util.ViewUtils;
import app.media.WatchlistResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// LiveData observer shared by several screens; kind selects the handler.
public final class LiveDataDispatcher implements Observer<Object> {
    /**
     * kind picks the branch in onChanged. Values 0 to 11 have their own cases; anything else does
     * nothing.
     */
    public final int kind;
    /**
     * Screen or row holder the emissions are applied to; its concrete type must match kind.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object response) {
        switch (kind) {
            case 0: {
                // Show whether the anime is in the favorites
                AnimeDetailsActivity fragment = (AnimeDetailsActivity) owner;
                WatchlistResponse watchlistResponse = (WatchlistResponse) response;
                Objects.requireNonNull(fragment);

                // Only status 1 counts as a favorite; any other status shows the add icon, and
                // inFavorites is kept in step with the icon shown.
                if (watchlistResponse.getStatus() == 1) {
                    fragment.inFavorites = true;
                    fragment.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    fragment.inFavorites = false;
                    fragment.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                break;
            }
            case 1: {
                // Select the stored entry in the spinner, adding it when it is missing
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) owner;
                List<PendingItem> update = (List<PendingItem>) response;

                String selected = fragment.controller.params.selectedKey;
                int position = -1;
                // Looks up the stored key in the new list by equals on each item's key and stops
                // at the first match; with no stored key, position stays -1 and nothing is
                // appended. Example: keys a, b, c with b stored give position 1.
                if (selected != null) {
                    for (int i = 0; i < update.size(); i++) {
                        if (selected.equals(update.get(i).key)) {
                            position = i;
                            break;
                        }
                    }
                }

                // A stored key missing from the list is appended as a done item and selected at
                // the last index, e.g. z stored with three items gives position 3. This adds to
                // the emitted list itself, so that list must accept add.
                if (position < 0 && selected != null) {
                    PendingItem bookmarkedItem = new PendingItem(selected);
                    bookmarkedItem.done = true;
                    update.add(bookmarkedItem);
                    position = update.size() - 1;
                }

                // Cleared before addAll so items ends up holding exactly the entries of update,
                // and the selection is set afterwards so the index points into the refilled list.
                fragment.items.clear();
                fragment.items.addAll(update);
                fragment.binding.userAgentSpinner.setSelection(position);
                break;
            }
            case 2: {
                // Cases 2 to 4 differ only in the owner type; each passes the paged list to the
                // host's adapter through submitList.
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
                SortSpinnerListener fragment = (SortSpinnerListener) owner;
                PagedList castList = (PagedList) response;
                fragment.host.adapter.submitList(castList);
                break;
            }
            case 5: {
                PasswordForget activity = (PasswordForget) owner;
                Resource resource = (Resource) response;
                Objects.requireNonNull(activity);

                // Success swaps the email form for the token form; any status other than SUCCESS
                // shows a toast and brings the email form back.
                if (resource.status == Resource.Status.SUCCESS) {
                    activity.emailForget.setVisibility(View.GONE);
                    activity.tokenEnter.setVisibility(View.VISIBLE);
                    activity.loader.setVisibility(View.GONE);
                } else {
                    Toast.makeText(activity, "No Email Match was found", Toast.LENGTH_SHORT).show();
                    activity.loader.setVisibility(View.GONE);
                    activity.emailForget.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 6: {
                // Show the payment success dialog, or the failure message
                PaymentStripe activity = (PaymentStripe) owner;
                Resource resource = (Resource) response;
                Objects.requireNonNull(activity);

                // On success the form is hidden and a non-cancelable dialog appears, so back and
                // outside taps do not dismiss it; its start-watching button gets a
                // DialogActionClickListener with kind 4.
                if (resource.status == Resource.Status.SUCCESS) {
                    activity.formContainer.setVisibility(View.GONE);
                    activity.loader.setVisibility(View.GONE);

                    Dialog dialog2 = new Dialog(activity);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_success_payment);
                    dialog2.setCancelable(false);

                    Window window = dialog2.getWindow();
                    // paintBackground returns the layout params for the window; they are then
                    // filled from the window's current attributes and given WRAP_CONTENT width and
                    // height.
                    WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, window);

                    layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog2.findViewById(R.id.btn_start_watching).setOnClickListener(new DialogActionClickListener(activity, 4));

                    dialog2.show();
                    // The sized attributes are applied after show(), on the window as it is
                    // displayed.
                    dialog2.getWindow().setAttributes(layoutParams);
                } else {
                    activity.formContainer.setVisibility(View.VISIBLE);
                    activity.loader.setVisibility(View.GONE);
                    // Failure shows the form again for another try and leaves the message to
                    // DialogUtils.
                    DialogUtils.showPaymentFailure(activity);
                }
                break;
            }
            case 7: {
                // Fill the season spinner, leaving out the "Specials" season
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) owner;
                Media media = (Media) response;
                Objects.requireNonNull(activity);

                List<SeasonItem> seasons = media.getSeasons();
                // Removes through the iterator, since calling remove on the list inside a for-each
                // loop would throw ConcurrentModificationException. The match is exact and
                // case-sensitive, and the list returned by getSeasons is the one shortened.
                Iterator<SeasonItem> iterator = seasons.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getName().equals("Specials")) {
                        iterator.remove();
                    }
                }

                activity.binding.seasonsSpinner.setItem(seasons);
                // currentSeason is used as an index into the filtered list, and the listener is
                // attached only after the items and selection are set, receiving the same media.
                activity.binding.seasonsSpinner.setSelection(activity.currentSeason);
                activity.binding.seasonsSpinner.setOnItemSelectedListener(new SeasonSelectedListener(activity, media));
                break;
            }
            case 8: {
                EditProfileActivity activity = (EditProfileActivity) owner;
                Resource data = (Resource) response;
                Objects.requireNonNull(activity);

                // finish() after startActivity takes the edit screen off the back stack, so going
                // back from settings does not return to it.
                if (data.status == Resource.Status.SUCCESS) {
                    Toast.makeText(activity, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    activity.finish();
                } else {
                    activity.formContainer.setVisibility(View.VISIBLE);
                    activity.loader.setVisibility(View.GONE);
                    Toast.makeText(activity, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 9: {
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                CastInfo castInfo = (CastInfo) response;
                // Each emission builds a new CastAdapter and puts it on the list, so the list
                // shows the cast of the latest value.
                activity.castAdapter = new CastAdapter(activity.settingsManager, activity, activity.authManager);
                activity.castAdapter.setCasts(castInfo.getCast());
                activity.binding.castRecyclerView.setAdapter(activity.castAdapter);
                break;
            }
            case 10: {
                SettingsActivity activity = (SettingsActivity) owner;
                UserStatus paidResponse = (UserStatus) response;
                Objects.requireNonNull(activity);

                // Only a paid value of 0 or less triggers a status fetch; the statusData result
                // then goes to a SettingsObserver with kind 1.
                if (paidResponse.getPaid().intValue() <= 0) {
                    activity.viewModel.fetchStatus();
                    activity.viewModel.statusData.observe(activity, new SettingsObserver(activity, 1));
                }
                break;
            }
            case 11: {
                // Show the resume progress when it belongs to this user and device
                AdConfigs.AdConfigHolder adConfigHolder = (AdConfigs.AdConfigHolder) owner;
                Resume resume = (Resume) response;
                double progress;
                // Progress shows only when every check passes, ordered so nulls are tested before
                // use: a resume with a position exists, the signed-in user has an id, that id as a
                // string equals the resume's user id (42 matches "42"), and the resume's device id
                // equals this device's.
                if (resume != null && resume.getPosition() != null
                        && adConfigHolder.owner.authManager.getUser().getId() != null
                        && String.valueOf(adConfigHolder.owner.authManager.getUser().getId()).equals(resume.getUserId())
                        && resume.getDeviceId().equals(ViewUtils.getDeviceId(adConfigHolder.owner.context)
                )) {
                    // Percent watched as a double, cut to int for the bar: position 1800 of
                    // duration 5400 gives 180000.0 / 5400 = 33.3, shown as 33. A zero duration
                    // yields Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
                    // 0.
                    progress = resume.getPosition().intValue() * 100.0
                            / resume.getDuration().intValue();

                    adConfigHolder.binding.progressLayout.setVisibility(View.VISIBLE);
                    adConfigHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
                    adConfigHolder.binding.progressBar
                            .setProgress((int) progress);
                    // The label text is the time ResumeTime.remaining computes from the resume and
                    // its duration, formatted by ViewUtils.formatDuration.
                    adConfigHolder.binding.timeRemaining
                            .setText(ViewUtils.formatDuration(
                                    android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()),
                                    true));
                } else {
                    // Here both timeRemaining and progressLayout are hidden, so a recycled row
                    // shows no earlier progress.
                    adConfigHolder.binding.timeRemaining.setVisibility(View.GONE);
                    adConfigHolder.binding.progressLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Each screen builds its own instance with the kind that matches the owner it passes.
     */
    public LiveDataDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
