package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.quabevia.ui.viewmodels.SearchViewModel;
import com.quabevia.ui.viewmodels.SearchViewModel_Factory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.response.HomeResponse;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void searchTabLoadsSuggestionsFromTheBackend() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SearchViewModel viewModel = (SearchViewModel) new SearchViewModel_Factory(
                () -> Graph.compositeState(application)).get();
        viewModel.search();
        HomeResponse result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = viewModel.searchResults.getValue();
            Thread.sleep(20);
        }
        assertNotNull("no suggestions arrived", result);
        assertEquals(6, result.getSuggested().size());
    }
}
