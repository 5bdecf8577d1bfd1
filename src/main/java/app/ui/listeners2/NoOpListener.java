package app.ui.listeners2;

import androidx.fragment.app.Fragment;

import com.quabevia.di.Injectable;

/**
 * Registered with AppComponent.NoOpInjector, which sets nothing.
 */
public class NoOpListener extends Fragment implements Injectable {
}
