package app.livedata;

import com.quabevia.ui.viewmodels.CastersViewModel;

import java.util.concurrent.Executor;

import l6.q_2;

import mk.i1_2;
import mk.j1_2;

import app.api.AppContext;
import app.casters.CastDataSourceFactory;
import y3.i0_2;
import y3.z_2;

/**
 * Turns a String key into a new paged result for casters. It builds a fresh CastDataSourceFactory
 * from the view model's repository.appContext and uses its pagingConfig.
 */
public final class CastersSourceFactory implements q.a_2 {
    public final CastersViewModel viewModel;

    @Override // q.a_2
    public final Object apply(Object obj) {
        CastersViewModel castersViewModel = this.viewModel;
        String str = (String) obj;
        AppContext appContext = castersViewModel.repository.appContext;
        CastDataSourceFactory sourceFactory = new CastDataSourceFactory(str, appContext);
        z_2.c_2 config = castersViewModel.pagingConfig;
        q_2.g(config, "config");
        j1_2 scope = j1_2.a;
        Executor executor = o.a_2.g;
        // This single wrapper around o.a_2.g is shared by the three objects below. o.a_2.f goes
        // only into the fourth argument.
        i1_2 fetchDispatcher = new i1_2(executor);
        y3.e_2 suspendingFactory = new y3.e_2(fetchDispatcher, sourceFactory);
        i0_2 pagingSourceFactory = new i0_2<>(fetchDispatcher, suspendingFactory);
        Executor executor2 = o.a_2.f;
        i1_2 notifyDispatcher = new i1_2(executor2);
        return new y3.o_2<>(scope, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
    }

    public CastersSourceFactory(CastersViewModel castersViewModel) {
        this.viewModel = castersViewModel;
    }
}
