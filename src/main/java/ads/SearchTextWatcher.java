/*
 * Links the search field to the PlaybackBinder screen. Each keystroke shows or hides the clear
 * button. An empty field clears the result list and resets the search. Any other text shows the
 * progress indicator and hands the query to the SearchQueryPublisher.
 */
package ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.List;

import search.SearchQueryPublisher;

public final class SearchTextWatcher implements TextWatcher {
    public final PlaybackBinder searchFragment;
    public final SearchQueryPublisher searchHelper;

    public SearchTextWatcher(PlaybackBinder searchFragment, SearchQueryPublisher searchHelper) {
        this.searchFragment = searchFragment;
        this.searchHelper = searchHelper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text that is blank after trimming hides the clear button, although afterTextChanged
        // still publishes it; for example, "  " hides the button but is sent as a query.
        if (s.toString().trim().length() == 0) {
            this.searchFragment.binding.clearSearch.setVisibility(View.GONE);
        } else {
            this.searchFragment.binding.clearSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the results is skipped when the list is null, but resetSearch below runs either
        // way.
        if (editable.toString().equals("")) {
            List<Media> medias = this.searchFragment.medias;
            if (medias != null) {
                // Clears the fragment's list in place, so anything holding the same list sees it
                // empty.
                medias.clear();
                this.searchFragment.binding.searchHint.setVisibility(View.VISIBLE);
                this.searchFragment.binding.searchResults.setVisibility(View.GONE);
                this.searchFragment.binding.clearSearch.setVisibility(View.GONE);

            }
        }

        if (editable.toString().isEmpty()) {
            this.searchFragment.resetSearch();
        } else {
            // The progress indicator is shown before the query is handed on.
            this.searchFragment.binding.searchProgress.setVisibility(View.VISIBLE);
            // The untrimmed text is published.
            searchHelper.publish(editable.toString());
        }
    }


}
