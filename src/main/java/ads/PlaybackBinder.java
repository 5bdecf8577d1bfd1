package ads;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.local.entity.Media;
import com.quabevia.di.Injectable;

import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import settings.AppContext;

import java.util.List;
import javax.inject.Inject;

/**
 * The search tab. The injected fields are set by AppComponent.PlaybackBinderInjector.
 */
public class PlaybackBinder extends Fragment implements Injectable {
    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AppContext appSettings;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AnimeRepository animeState;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public List<Media> medias;
    public List searchResults;
}
