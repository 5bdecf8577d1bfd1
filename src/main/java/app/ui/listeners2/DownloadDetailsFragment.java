package app.ui.listeners2;

import androidx.fragment.app.Fragment;

/**
 * The download details screen as its error logger (ListenerAdapter's Consumer: "Getting info and
 * pieces error") reads it.
 */
public abstract class DownloadDetailsFragment extends Fragment {
    // Read by the error logger; no state is kept in it.
    public static final int instanceCount = 0;
}
