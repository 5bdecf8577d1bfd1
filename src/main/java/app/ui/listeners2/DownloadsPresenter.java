package app.ui.listeners2;

import androidx.fragment.app.Fragment;

import app.callbacks.DownloadEngine;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The downloads list as its reload (app/handlers/CallbackDispatcher kind 3) reads it: the engine
 * whose store holds the downloads, the adapter the list is handed to, and the subscriptions to
 * clear with the view. downloads.DownloadsFragment is the screen.
 */
public abstract class DownloadsPresenter extends Fragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public DownloadEngine repository;
    public DownloadsAdapter adapter;
}
