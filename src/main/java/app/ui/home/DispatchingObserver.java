/*
 * One LiveData observer class serving five unrelated screens: the mode given at construction picks
 * the branch of onChanged and the types that owner and extra are cast to. Modes 0, 2 and 3 put a
 * three-column grid on the given RecyclerView and submit the emitted PagedList to an adapter held
 * by the owner. Mode 1 dismisses a suggestion dialog with a success toast once a Suggest arrives.
 * Mode 4 shows or hides the resume-playback widgets of the series details screen. Owner and extra
 * must match the casts of the chosen mode, or onChanged throws ClassCastException.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.model.media.Resume;
import com.quabevia.data.model.suggestions.Suggest;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import categories.GenreHost;
import app.genres.NetworkAdapter;
import util.GridSpacingItemDecoration;
import app.util.Tools;
import androidx.paging.PagedList;

public final class DispatchingObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value outside 0 to 4 makes every emission a no-op.
     */
    public final int mode;
    /**
     * Cast per mode to a SeriesFragment, an adapter ViewHolder or a SerieDetailsActivity.
     */
    public final Object owner;
    /**
     * Per mode this is the target RecyclerView, the dialog to dismiss, or the History whose
     * mediaId the resume must match.
     */
    public final Object extra;

    public DispatchingObserver(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                SeriesFragment seriesFragment = (SeriesFragment) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                PagedList pagedList = (PagedList) object;
                // A null list leaves the RecyclerView untouched; layout and adapter are set only
                // once data exists.
                if (pagedList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(seriesFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dpToPx(seriesFragment.requireActivity(), 0)));
                    seriesFragment.pagedMediaAdapter.submitList(pagedList);
                    recyclerView.setAdapter(seriesFragment.pagedMediaAdapter);
                }
                break;
            }
            case 1: {
                Fragment fragment = (SeriesFragment) this.owner;
                Dialog dialog = (Dialog) this.extra;
                Suggest suggest = (Suggest) object;
                // Only a non-null Suggest counts as success; a null value leaves the dialog open
                // and shows no toast.
                if (suggest != null) {
                    dialog.dismiss();
                    Tools.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.suggest_success));
                }
                break;
            }
            case 2: {
                NetworkAdapter.ViewHolder holder = (NetworkAdapter.ViewHolder) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                PagedList pagedList = (PagedList) object;
                // Unlike mode 0 there is no null check here, so whatever PagedList arrives is
                // passed straight to submitList.
                recyclerView.setLayoutManager(new GridLayoutManager(holder.outer.context, 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dpToPx(holder.outer.context, 0)));
                holder.outer.genreAdapter.submitList(pagedList);
                recyclerView.setAdapter(holder.outer.genreAdapter);
                break;
            }
            case 3: {
                GenreHost.ViewHolder holder = (GenreHost.ViewHolder) this.owner;
                // The click (ActionClickListener kind 8) built the dialog's adapter as genreAdapter.
                holder.outer.pagedAdapter = holder.outer.genreAdapter;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                PagedList pagedList = (PagedList) object;
                recyclerView.setLayoutManager(new GridLayoutManager(holder.outer.context, 3));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dpToPx(holder.outer.context, 0)));
                holder.outer.pagedAdapter.submitList(pagedList);
                recyclerView.setAdapter(holder.outer.pagedAdapter);
                break;
            }
            case 4: {
                SerieDetailsActivity activity = (SerieDetailsActivity) this.owner;
                History history = (History) this.extra;
                Resume resume = (Resume) object;
                if (resume != null) {
                    // Runs for any non-null Resume, before the media and device match is checked.
                    activity.onResumeReceived();
                    // Progress is shown only when the resume belongs to this History's media and
                    // was saved on this device.
                    if (resume.getMediaId() != null && resume.getPosition() != null
                            && resume.getMediaId().equals(history.mediaId)
                            && Tools.getDeviceId(activity).equals(resume.getDeviceId())) {
                        // Percent watched with floating division: position 600 of duration 2400
                        // gives 600 * 100.0 / 2400 = 25.0, shown as 25 after the int cast.
                        double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                        // In this branch 0 is View.VISIBLE and 8 is View.GONE.
                        activity.binding.resumeLayout.setVisibility(0);
                        activity.binding.resumeProgressBar.setVisibility(0);
                        activity.binding.resumeTimeText.setVisibility(View.VISIBLE);
                        activity.binding.resumeProgressBar.setProgress((int) progress);
                        activity.binding.resumeTimeText.setText(Tools.formatTime(
                                android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                    } else {
                        // On a mismatch progress is reset before hiding, so no bar from an earlier
                        // matching emission remains.
                        activity.binding.resumeProgressBar.setProgress(0);
                        activity.binding.resumeProgressBar.setVisibility(8);
                        activity.binding.resumeTimeText.setVisibility(8);
                        activity.binding.resumeLayout.setVisibility(8);
                    }
                } else {
                    // A null Resume gets the same hidden, zeroed state as a mismatch.
                    activity.binding.resumeProgressBar.setProgress(0);
                    activity.binding.resumeProgressBar.setVisibility(8);
                    activity.binding.resumeTimeText.setVisibility(8);
                    activity.binding.resumeLayout.setVisibility(8);
                }
                break;
            }
        }
    }
}
