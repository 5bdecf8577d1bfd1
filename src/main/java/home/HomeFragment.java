package home;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentHomeBinding;
import app.managers.AuthManager;
import settings.AppContext;

/**
 * The home tab as its drawer (app.callbacks.SingleArgCallback) and the drawer's dialog listeners
 * name it; app.ui.home.SeriesFragment is the home tab itself and its one subclass. The fields are
 * set by SeriesFragment in onCreateView.
 */
public abstract class HomeFragment extends Fragment {

    /** The app settings (latest version, suggestion rule, privacy policy, links). */
    public AppContext settingsManager;

    /** The signed-in user. */
    public AuthManager authManager;

    /** The views of R.layout.fragment_home. */
    public FragmentHomeBinding binding;
}
