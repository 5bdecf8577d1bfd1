/*
 * One observer class handles LiveData updates for four screens, with kind choosing the branch.
 * Kind 0 shows or hides the resume panel for a watch-history entry and wires its play button. Kind
 * 1 closes a report dialog and shows a toast once a report arrives. Kind 2 sets up a recycler view
 * and feeds it a paged cast list. Kind 3 shows a toast saying whether a profile update succeeded,
 * and logs the image uri on success.
 */
package app.listeners2;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.headers.Resource;
import app.ui.home.SeriesFragment;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.profile.EditProfileActivity;
import androidx.paging.PagedList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.util.Log;

/**
 * Shared LiveData observer. kind picks the branch and fixes the types of first, second and the
 * observed value. Kinds above 3 do nothing.
 */
public final class DetailsObserver implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int code;
        int code2;
        int code3;
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.first;
                Media media = (Media) this.second;
                History history = (History) value;
                // A null value hides the resume panel instead of filling it.
                if (history != null) {
                    animeDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    animeDetailsActivity.binding.resumeTitle.setText(history.getTitle());
                    // With history source 1, the episode comes from observeEpisode, and episodeId
                    // must then be a decimal integer or parseInt throws NumberFormatException. Any
                    // other source fetches it by id with the API key, runs on Schedulers.io() and
                    // delivers on the UI scheduler.
                    if (animeDetailsActivity.settingsManager.getSettings().getHistorySource() == 1) {
                        animeDetailsActivity.mediaRepository.observeEpisode(Integer.parseInt(history.episodeId)).observe(animeDetailsActivity, new ResultObserver2(animeDetailsActivity, history, 0));
                    } else {
                        animeDetailsActivity.mediaRepository.fetchEpisode(String.valueOf(history.episodeId), animeDetailsActivity.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EasyPlexClickListener2(animeDetailsActivity, history));
                    }
                    // Each non-null update installs a new listener that captures this history
                    // entry; setOnClickListener replaces the previous one.
                    animeDetailsActivity.binding.resumePlay.setOnClickListener(new DialogClickListener(animeDetailsActivity, media, history, 0));
                    return;
                }
                animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
                return;
            case 1:
                AnimeDetailsActivity animeDetailsActivity2 = (AnimeDetailsActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                Report report = (Report) value;
                code = AnimeDetailsActivity.REQUEST_CODE;
                // Throws NullPointerException if the observer was built without an activity.
                Objects.requireNonNull(animeDetailsActivity2);
                // A null report leaves the dialog open and shows no message.
                if (report != null) {
                    dialog.dismiss();
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(animeDetailsActivity2, "Your report has been submitted successfully", 0).show();
                    return;
                }
                return;
            case 2:
                SeriesFragment seriesFragment = (SeriesFragment) this.first;
                RecyclerView recyclerView = (RecyclerView) this.second;
                PagedList castList = (PagedList) value;
                code2 = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                if (castList != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(seriesFragment.getActivity()));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(seriesFragment.requireActivity(), 0)));
                    // Tells RecyclerView that adapter changes do not alter its own size, so it can
                    // skip a full relayout when items change.
                    recyclerView.setHasFixedSize(true);
                    // The list is submitted before the adapter is attached, so the first layout
                    // pass already has the cast.
                    seriesFragment.castAdapter.submitCast(castList);
                    recyclerView.setAdapter(seriesFragment.castAdapter);
                    return;
                }
                return;
            case 3:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.first;
                Uri uri = (Uri) this.second;
                Resource resource = (Resource) value;
                code3 = EditProfileActivity.REQUEST_CODE;
                Objects.requireNonNull(editProfileActivity);
                // The resource must be non-null because its status is read directly; any status
                // other than SUCCESS shows the failure toast.
                if (resource.status == Resource.Status.SUCCESS) {
                    // The uri is only written to the debug log here.
                    String message = "Image Url is : " + uri;
                    Log.d("DetailsObserver", message);
                    Toast.makeText(editProfileActivity, "Your profile has been updated successfully ! ", 0).show();
                    return;
                }
                Toast.makeText(editProfileActivity, "Your profile is not  updated ! ", 0).show();
                return;
        }
    }

    public DetailsObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
