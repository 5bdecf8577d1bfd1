/*
 * Handles a genre pick in the streaming fragment's spinner. It hides the placeholder, shows the
 * filter bar labelled with the genre's name and pushes the genre id into the view model's
 * listIdLiveData. It then observes the switchMapped result under the fragment's view lifecycle
 * with a DetailsDataObserver that also receives the name.
 */
package app.streaming;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import app.callbacks.CallbackDispatcher;
import app.listeners.DetailsDataObserver;

import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.viewmodels.StreamingGenresViewModel;

public final class GenreSpinnerListener
    implements AdapterView.OnItemSelectedListener
{

    public final StreamingFragment owner;

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id)
    {
        owner.binding.placeholderLayout.setVisibility(8);
        owner.binding.filterLayout.setVisibility(0);
        Genre genre = (Genre)adapterview.getItemAtPosition(position);
        int j = genre.getId();
        String name = genre.getName();
        owner.binding.selectedGenre.setText(name);
        // The id is sent as text, so genre id 12 becomes the string "12".
        owner.viewModel.listIdLiveData.setValue(String.valueOf(j));
        StreamingGenresViewModel viewModel = owner.viewModel;
        // switchMap re-runs the CallbackDispatcher mapping whenever listIdLiveData changes, so the
        // reload button's setValue also feeds this observed stream.
        Transformations.switchMap(viewModel.listIdLiveData, new CallbackDispatcher(viewModel, 1)).observe(owner.getViewLifecycleOwner(), new DetailsDataObserver(this, name, 1));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }

    public GenreSpinnerListener(StreamingFragment streamingfragment)
    {
        super();
        owner = streamingfragment;
    }
}
