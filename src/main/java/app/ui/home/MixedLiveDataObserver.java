/*
 * LiveData observer with two roles picked by selector. Selector 0 fills a dialog's RecyclerView
 * with a three-column grid of the emitted PagedList through the fragment's pagedMediaAdapter,
 * skipping null lists. Selector 1 updates one row's resume progress bar and remaining-time text
 * from a Resume, showing them only when it matches the row's ServerGroup id and this device. Owner
 * and extra must be the matching SeriesFragment and RecyclerView, or CastMenuOwner and
 * ServerGroup.
 */
package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.model.media.Resume;

import app.listeners.DownloadTask;
import app.servers.ServerGroup;
import util.GridSpacingItemDecoration;
import app.util.Tools;
import androidx.paging.PagedList;
import android.view.View;

public final class MixedLiveDataObserver implements Observer {
    public final Object owner;
    /**
     * Any value other than 0 and 1 makes onChanged do nothing.
     */
    public final int selector;
    public final Object extra;

    public MixedLiveDataObserver(Object owner, Object extra, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.selector) {
            case 0: {
                SeriesFragment seriesFragment = (SeriesFragment) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                PagedList pagedList = (PagedList) object;
                if (pagedList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(seriesFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dpToPx(seriesFragment.requireActivity(), 0)));
                    seriesFragment.pagedMediaAdapter.submitList(pagedList);
                    // pagedMediaAdapter is the fragment's single adapter instance;
                    // DispatchingObserver mode 0 attaches the same one.
                    recyclerView.setAdapter(seriesFragment.pagedMediaAdapter);
                }
                break;
            }
            case 1: {
                DownloadTask.CastMenuOwner holder = (DownloadTask.CastMenuOwner) this.owner;
                ServerGroup serverGroup = (ServerGroup) this.extra;
                Resume resume = (Resume) object;
                if (resume != null) {
                    // The group id goes through String.valueOf before comparing, so id 42 matches
                    // only a media id of exactly "42".
                    if (resume.getMediaId() != null && resume.getPosition() != null
                            && resume.getMediaId().equals(String.valueOf(serverGroup.getId()))
                            && Tools.getDeviceId(holder.outer.context).equals(resume.getDeviceId())) {
                        // Whole-number percent: position 90 of duration 360 gives 90 * 100.0 / 360
                        // = 25.0, cast to 25.
                        double progress = resume.getPosition().intValue() * 100.0 / resume.getDuration().intValue();
                        // Unlike DispatchingObserver mode 4 there is no container layout to
                        // toggle; only the bar and the text change.
                        holder.binding.resumeProgressBar.setVisibility(0);
                        holder.binding.resumeTimeText.setVisibility(View.VISIBLE);
                        holder.binding.resumeProgressBar.setProgress((int) progress);
                        holder.binding.resumeTimeText.setText(Tools.formatTime(
                                android.support.v4.media.ResumeTime.remaining(resume, resume.getDuration().intValue()), true));
                    } else {
                        // Progress goes back to 0 before hiding so no value from an earlier match
                        // remains.
                        holder.binding.resumeProgressBar.setProgress(0);
                        holder.binding.resumeProgressBar.setVisibility(8);
                        holder.binding.resumeTimeText.setVisibility(8);
                    }
                } else {
                    // A null Resume hides the widgets the same way as a mismatch.
                    holder.binding.resumeProgressBar.setProgress(0);
                    holder.binding.resumeProgressBar.setVisibility(8);
                    holder.binding.resumeTimeText.setVisibility(8);
                }
                break;
            }
        }
    }
}
