package downloads;

import androidx.fragment.app.Fragment;

/** The downloads tab. Its list, filter and sorting come with the download manager (README). */
public class DownloadsFragment extends Fragment {
}
