package app.ui.home;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.di.Injectable;

import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.managers.AdConfig;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * The home tab. The injected fields are set by AppComponent.SeriesFragmentInjector; the fragment
 * is injected because it is Injectable.
 */
public class SeriesFragment extends Fragment implements Injectable {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_FLAG = 0;
    public static final int INIT_MARKER = 0;
    public static final int refreshCount = 0;
    public static final int instanceCount = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AnimeRepository animeState;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AdConfig adConfig;

    @Inject
    public AppStatus appStatus;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public String clientId;

    @Inject
    public String clientSecret;

    public boolean featuredLoaded;
}
