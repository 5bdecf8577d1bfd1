/*
 * A fragment whose only member is the app settings, which stay null until injection runs.
 */
package app.genres;

import androidx.fragment.app.Fragment;

import com.quabevia.di.Injectable;

import settings.AppContext;

import javax.inject.Inject;

/**
 * appSettings is set by AppComponent.GenreItemFragmentInjector.
 */
public class GenreItemFragment extends Fragment implements Injectable {
    @Inject
    public AppContext appSettings;
}
