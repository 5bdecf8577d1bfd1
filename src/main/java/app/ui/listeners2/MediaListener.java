package app.ui.listeners2;

import androidx.fragment.app.Fragment;

import com.quabevia.di.Injectable;

import app.factory.CompositeState;
import settings.AppContext;

import javax.inject.Inject;

/**
 * The injected fields are set by AppComponent.MediaListenerInjector, and through a MediaListener
 * reference by the injectors of its subclasses PrimaryMediaListener and SecondaryMediaListener.
 */
public class MediaListener extends Fragment implements Injectable {
    @Inject
    public CompositeState compositeState;

    @Inject
    public AppContext appSettings;
}
