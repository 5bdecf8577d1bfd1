/*
 * Observer for the series screen whose kind code picks one of three reactions. Kind 0 shows
 * popular casters. Kind 1 fills the featured carousel adapter and marks the featured section as
 * loaded. Any other kind builds and shows a full-screen dialog listing the plans from a home
 * response. Of the three branches, only the featured one feeds the fragment's loading state,
 * through the featuredLoaded flag and updateLoadingState. The dialog branch creates a fresh
 * Dialog, adapter and RecyclerView setup for every value it receives.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.DismissDialogListener;
import app.listeners3.CastAdapter;
import app.listeners3.DialogMediaAdapter;
import app.response.HomeResponse;

import com.quabevia.R;
import com.quabevia.data.model.credits.Cast;
import com.quabevia.data.model.featureds.Featured;

import java.util.List;
import java.util.Objects;

import settings.AppContext;
import app.managers.AppStatus;
import app.managers.AdConfig;
import plans.PlansAdapter;
import factory.AuthRepository;
import app.factory.CompositeState;
import app.settings.SettingsRepository;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

public final class FeaturedCastObserver implements Observer {
    public final int kind;
    public final SeriesFragment owner;

    public FeaturedCastObserver(SeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) value;
                // The cast list and the activity replace whatever the adapter held before, and
                // notifyDataSetChanged then rebinds every row.
                CastAdapter castAdapter = seriesFragment.castersAdapter;
                List<Cast> list = homeResponse.getPopularCasters();
                FragmentActivity activity = seriesFragment.requireActivity();
                castAdapter.casts = list;
                castAdapter.context = activity;
                castAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) value;
                DialogMediaAdapter featuredAdapter = seriesFragment.featuredAdapter;
                List<Featured> list = homeResponse.getFeatured();
                FragmentActivity activity = seriesFragment.requireActivity();
                SharedPreferences preferences = seriesFragment.preferences;
                CompositeState mediaRepository = seriesFragment.mediaRepository;
                AdConfig statusManager = seriesFragment.statusManager;
                AppContext appContext = seriesFragment.appContext;
                AppStatus sessionManager = seriesFragment.sessionManager;
                AuthRepository authRepository = seriesFragment.authRepository;
                SettingsRepository settingsRepository = seriesFragment.settingsRepository;
                // All nine adapter fields are assigned before notifyDataSetChanged, so rows
                // rebound by that call see the new list together with the fragment's preferences
                // and repositories.
                featuredAdapter.items = list;
                featuredAdapter.context = activity;
                featuredAdapter.preferences = preferences;
                featuredAdapter.mediaRepository = mediaRepository;
                featuredAdapter.statusManager = statusManager;
                featuredAdapter.appContext = appContext;
                featuredAdapter.sessionManager = sessionManager;
                featuredAdapter.authRepository = authRepository;
                featuredAdapter.settingsRepository = settingsRepository;
                featuredAdapter.notifyDataSetChanged();
                // The flag is set before updateLoadingState is called, so that call can already
                // see the featured section as loaded.
                seriesFragment.featuredLoaded = true;
                seriesFragment.updateLoadingState();
                return;
            }
            default:
                SeriesFragment seriesFragment = this.owner;
                HomeResponse homeResponse = (HomeResponse) value;
                int i = SeriesFragment.REQUEST_CODE;
                Objects.requireNonNull(seriesFragment);
                // A new Dialog is created on each emitted value, attached to the fragment's
                // activity; requireActivity throws IllegalStateException if the fragment is
                // detached.
                Dialog dialog = new Dialog(seriesFragment.requireActivity());
                // The helper calls set the dialog up with the plans layout and return layout
                // params for its window. The next line then copies the window's current attributes
                // into those params.
                WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_plans_display, true));
                params.copyFrom(dialog.getWindow().getAttributes());
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is pinned to
                // the bottom and fills the screen in both directions.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                // Orientation 0 is horizontal, so the plans scroll sideways in a single row.
                recyclerView.setLayoutManager(new LinearLayoutManager(seriesFragment.requireActivity(), 0, false));
                recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(seriesFragment.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                // The plans reach the adapter only after it is attached to the RecyclerView,
                // together with the fragment's app context.
                plansAdapter.setPlans(homeResponse.getPlans(), seriesFragment.appContext);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 4));
                dialog.show();
                // The computed attributes are applied after show(), once the dialog's window
                // exists.
                dialog.getWindow().setAttributes(params);
                return;
        }
    }
}
