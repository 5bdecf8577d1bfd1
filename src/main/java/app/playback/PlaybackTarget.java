/*
 * A Fragment marked Injectable whose two public fields receive the app settings and a ViewModel
 * factory from dependency injection.
 */
package app.playback;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.di.Injectable;

import settings.AppContext;

import javax.inject.Inject;

/**
 * The injected fields are set by AppComponent.PlaybackTargetInjector.
 */
public class PlaybackTarget extends Fragment implements Injectable {
    /**
     * Stays null until injection has run, so read it only after that.
     */
    @Inject
    public AppContext appSettings;

    /**
     * Pass this to ViewModelProvider to build ViewModels; it is also null before injection.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
}
