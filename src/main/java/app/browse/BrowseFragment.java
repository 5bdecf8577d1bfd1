/*
 * Hosts the favourites browser: a toolbar, a tab strip and a ViewPager2 whose pages are the movie
 * and series favourites lists, plus up to two more chosen by settings. onCreateView adds the pages
 * in order, sets the pager adapter, then links tabs to pages. onDestroyView drops the adapter and
 * the binding. The options menu is emptied, so only the home action is handled, and it returns to
 * the base activity.
 */
package app.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.BrowseFragmentBinding;
import app.genres.ViewPagerAdapter;
import settings.AppContext;
import app.tabs.TabConfigurator;
import app.util.ViewUtils;

import com.quabevia.R;
import com.quabevia.di.Injectable;
import com.quabevia.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import javax.inject.Inject;

public class BrowseFragment extends Fragment implements Injectable {
    public BrowseFragmentBinding binding;

    public final static  int VIEW_TYPE = 0;

    @Inject
    public AppContext repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false, null);


        ViewUtils.setupToolbar((AppCompatActivity) requireActivity(), this.binding.toolbarLayout.toolbar, null);


        ViewUtils.setupToolbarLogo(getActivity(), this.binding.toolbarLayout.toolbarLogo);

        ViewPager2 viewPager=binding.viewPager;
        ViewPagerAdapter viewPagerAdapter= new ViewPagerAdapter(getChildFragmentManager(), getLifecycle());


        viewPagerAdapter.addFragment(new FavouriteMoviesListFragment());
        viewPagerAdapter.addFragment(new FavouriteSeriesFragment());

        // Pages are appended in order. For example, with the anime flag 1 and the extra-tab flag 0
        // the pager has three pages: movies, series, then anime. Any flag value other than 1
        // leaves its page out.
        if (repository.getSettings().getAnimeEnabled() == 1) {


            viewPagerAdapter.addFragment(new FavouriteMoviesFragment());



        }
        if (repository.getSettings().getExtraTabEnabled() == 1) {

            viewPagerAdapter.addFragment(new FavouriteMoviesFragment2());


        }
        viewPager.setAdapter(viewPagerAdapter);
        // With at most four pages, a limit of 4 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPagerAdapter.notifyDataSetChanged();
        // TabLayoutMediator.attach requires the pager to already have its adapter, so this must
        // follow setAdapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabConfigurator(this, 7)).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener());

        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setSaveFromParentEnabled(true);
        // Clearing the adapter and the binding stops the destroyed view hierarchy from being held
        // past this point.
        binding.viewPager.setAdapter(null);
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            final Intent intent = new Intent(getActivity(), BaseActivity.class);
            // CLEAR_TOP closes the screens above an existing BaseActivity in the task, so home
            // goes back to it instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Clearing here removes any items added by the activity or other fragments, so this screen
        // shows no menu entries.
        menu.clear();

    }

}
