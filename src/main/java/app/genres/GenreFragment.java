package app.genres;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.di.Injectable;

import app.factory.CompositeState;

import javax.inject.Inject;

/**
 * Networks grid. The injected fields are set by AppComponent.GenreFragmentInjector.
 */
public class GenreFragment extends Fragment implements Injectable {
    public static final int GENRE_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public CompositeState compositeState;
}
