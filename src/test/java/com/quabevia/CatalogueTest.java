package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.viewmodels.SearchViewModel;
import com.quabevia.ui.viewmodels.SearchViewModel_Factory;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.quabevia.ui.viewmodels.UpcomingViewModel;
import com.quabevia.ui.viewmodels.UpcomingViewModel_Factory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.factory.CompositeState;
import app.response.HomeResponse;

/** The catalogue's view models, as the app's factories build them, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueTest extends BackendTest {

    private Application application;
    private CompositeState repository;

    @Before
    public void buildGraph() {
        application = RuntimeEnvironment.getApplication();
        repository = Graph.compositeState(application);
    }

    @Test
    public void searchTabLoadsSuggestions() throws Exception {
        SearchViewModel viewModel = (SearchViewModel) new SearchViewModel_Factory(() -> repository).get();
        viewModel.search();
        assertEquals(6, await(viewModel.searchResults).getSuggested().size());
    }

    @Test
    public void upcomingTitlesLoad() throws Exception {
        UpcomingViewModel viewModel = (UpcomingViewModel) new UpcomingViewModel_Factory(() -> repository,
                () -> Graph.settings(application), () -> repository.api).get();
        viewModel.loadUpcoming();
        HomeResponse upcoming = await(viewModel.errorLiveData);
        assertEquals(1, upcoming.getUpcoming().size());
    }

    @Test
    public void liveStreamDetailsLoad() throws Exception {
        StreamingDetailViewModel viewModel = (StreamingDetailViewModel) new StreamingDetailViewModel_Factory(
                () -> repository, () -> Graph.settings(application)).get();
        viewModel.loadMedia("402");
        Media stream = await(viewModel.mediaLiveData);
        assertEquals("Harbour TV", stream.getName());
    }

    /** Runs the main looper until the live data holds a value, for at most ten seconds. */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("nothing arrived", liveData.getValue());
        return liveData.getValue();
    }
}
