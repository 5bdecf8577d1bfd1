/*
 * A genre tab screen that holds only a view-model factory, filled in through its public field
 * before use.
 */
package app.genres;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.di.Injectable;

import javax.inject.Inject;

/**
 * viewModelFactory is set by AppComponent.GenreTabFragmentInjector.
 */
public class GenreTabFragment extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
}
