/*
 * Activity-scoped view model that gives the bookmark editor its repository.
 */
package app.ui.listeners;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import bookmarks.BookmarksRepository;

/**
 * The bookmark editor's data: the bookmarks repository.
 */
public class BookmarkViewModel extends AndroidViewModel {
    public final BookmarksRepository repository;

    public BookmarkViewModel(@NonNull Application application) {
        super(application);
        // Built from the application rather than an activity, so the repository holds no screen.
        repository = new BookmarksRepository(application);
    }
}
