/*
 * Shows the in-app downloads as a searchable, filtered and sorted list. onViewCreated wires the
 * search box, the state spinner and the sort spinner so each writes its choice into searchFilter
 * or the view model and then pushes a signal onto filterChanges. onStart joins that signal with
 * the database's stream of downloads, so every change re-runs the pipeline on the latest list and
 * hands the result to the adapter. onStop drops both subscriptions, so the list only updates while
 * the tab is started. Taps pause or resume a download through the engine, and a long press
 * confirms a delete.
 */
package downloads;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SingleArgCallback;
import app.ui.browser.BrowserSettingsFragment;
import app.download.InfoAndPiecesCallback;
import app.listeners2.CallbackDispatcher2;
import app.ui.listeners2.DownloadListFragment;
import app.ui.listeners2.DownloadSearchFilter;

import com.quabevia.R;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;
import com.quabevia.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;
import com.quabevia.ui.downloadmanager.ui.settings.SettingsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import status.DownloadStatus;

/**
 * The downloads tab: the in-app downloads, searchable by name, filtered by state, in the chosen
 * order (newest first unless another is picked). A tap pauses or resumes a download, a long press
 * deletes it; the top bar's buttons add a download by URL, open the in-app browser and open the
 * download manager's settings.
 */
public class DownloadsFragment extends DownloadListFragment implements DownloadsListAdapter.Listener {

    public final DownloadSearchFilter searchFilter = new DownloadSearchFilter();
    /** Keeps the downloads whose name or description holds the search text. */
    public final InfoAndPiecesCallback filter = new CallbackDispatcher2(searchFilter, 0);

    /**
     * Only the emission matters, not its value. The TRUE seed lets combineLatest emit as soon as
     * the database delivers its first list; without it nothing would show until the user touched a
     * control.
     */
    private final BehaviorSubject<Object> filterChanges = BehaviorSubject.createDefault(Boolean.TRUE);
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and outlives configuration changes, so
        // stateFilter and sortOrder carry over and the spinners below restore them.
        viewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        repository = viewModel.engine;
        // The adapter gets the host's catalogue state only when the host is a BaseActivity, and
        // null otherwise.
        adapter = new DownloadsListAdapter(viewModel.engine, this, requireActivity() instanceof BaseActivity
                ? ((BaseActivity) requireActivity()).compositeState : null);
        emptyView = view.findViewById(R.id.download_list_empty);
        RecyclerView list = view.findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);

        EditText search = view.findViewById(R.id.download_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is stored before the signal so that the pipeline run it triggers reads
                // the new text.
                searchFilter.searchQuery = s.toString();
                filterChanges.onNext(Boolean.TRUE);
            }
        });

        Spinner states = view.findViewById(R.id.download_state_filter);
        // Positions 0, 1 and 2 line up with SHOW_ALL, SHOW_IN_PROGRESS and SHOW_FINISHED in the
        // view model.
        states.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"All", "In progress", "Finished"}));
        states.setSelection(viewModel.stateFilter);
        states.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The database list has not changed, so without the extra signal below the new
                // state filter would not be applied until the next database emission.
                viewModel.stateFilter = position;
                filterChanges.onNext(Boolean.TRUE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setUpSorting(view);
        view.findViewById(R.id.download_settings).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SettingsActivity.class)));
        view.findViewById(R.id.download_browser).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), BrowserActivity.class)));
        view.findViewById(R.id.download_add).setOnClickListener(v ->
                BrowserSettingsFragment.newInstance(new AddInitParams()).show(getParentFragmentManager(), "add_download_dialog"));
    }

    private void setUpSorting(View view) {
        Spinner sort = view.findViewById(R.id.download_sort);
        // Positions 0 to 3 line up with SORT_NEWEST, SORT_OLDEST, SORT_NAME and SORT_SIZE, which
        // setSortOrder maps to comparators.
        sort.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Newest first", "Oldest first", "Name", "Size"}));
        sort.setSelection(viewModel.sortOrder);
        sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // setSortOrder swaps the comparator, and the signal that follows re-runs the
                // pipeline over the unchanged list.
                viewModel.setSortOrder(position);
                filterChanges.onNext(Boolean.TRUE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        SingleArgCallback pipeline = new SingleArgCallback(this, 0);
        // combineLatest emits on either source and always passes the latest database list.
        // switchMapSingle cancels a pipeline run still in progress when a newer emission arrives,
        // so a stale result never replaces a newer one. Results move to the main thread because
        // showDownloads touches views. An error is only logged, and it ends this subscription
        // until the next onStart.
        disposables.add(Flowable.combineLatest(viewModel.observeAllInfoAndPieces(),
                        filterChanges.toFlowable(BackpressureStrategy.LATEST), (all, changed) -> all)
                .switchMapSingle(all -> (Single<List<DownloadItem>>) pipeline.apply(all))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDownloads, e -> Log.e("DownloadsFragment", Log.getStackTraceString(e))));
        // Progress of running downloads is read from their tasks, not stored: redraw it each second.
        disposables.add(Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Redraws only while the engine holds at least one task; otherwise no progress
                    // can change between database updates.
                    if (!viewModel.engine.tasks.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes both subscriptions but leaves the container usable, so onStart can add
        // new ones.
        disposables.clear();
    }

    private void showDownloads(List<DownloadItem> items) {
        adapter.submitList(items);
        // The empty view reflects the filtered result. A search that matches nothing shows it even
        // when downloads exist.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(DownloadItem item) {
        DownloadInfo info = item.info;
        // Taps on finished downloads stop here. The adapter gives finished catalogue titles their
        // own open listener instead.
        if (info.statusCode == DownloadStatus.STATUS_SUCCESS) {
            return;
        }
        // A task under the id means the download is running, so the tap pauses it. Any other
        // state, paused or failed, is started again.
        if (viewModel.engine.tasks.containsKey(info.id)) {
            viewModel.engine.pauseDownload(info.id);
        } else {
            viewModel.engine.runDownload(info.id);
        }
        // Rows read engine.tasks when bound, so redrawing shows the new state before the database
        // reports it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemLongClicked(DownloadItem item) {
        View content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_delete_download, null, false);
        CheckBox withFile = content.findViewById(R.id.delete_with_file);
        // withFile is read when OK is pressed, so the checkbox state at that moment decides
        // whether the file goes too. Cancel does nothing.
        new AlertDialog.Builder(requireContext())
                .setTitle(item.info.fileName)
                .setView(content)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        viewModel.engine.deleteDownloads(withFile.isChecked(), item.info))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
