package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.di.Injectable;

import javax.inject.Inject;

/**
 * viewModelFactory is set by AppComponent.PlansFragmentInjector. The paged titles are shown in
 * binding.castRecycler through adapter (LiveDataObserver kind 1 lays the grid out and submits the
 * pages).
 */
public class PlansFragment extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public Binding binding;
    public PagedListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        binding = new Binding(recycler);
        return recycler;
    }

    /** The views of this screen: the list of titles. */
    public static final class Binding {
        public final RecyclerView castRecycler;

        Binding(RecyclerView castRecycler) {
            this.castRecycler = castRecycler;
        }
    }
}
