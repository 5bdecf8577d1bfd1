package com.quabevia;

import android.app.Application;

import javax.inject.Provider;

import app.factory.CompositeProvider;
import app.factory.CompositeState;
import settings.AppContext;
import app.module.ApiServiceProviders;
import app.module.AppContextProvider;
import app.module.AppModule;
import app.module.CacheConfigProviders;
import app.module.CookieApiProviders;
import app.module.DatabaseHolderProviders;
import app.module.DatabaseProviders;
import app.module.DecoderProviders;
import app.module.EventHandlerProviders;
import app.module.HeadersApiProviders;
import app.module.LoggerProviders;
import app.module.MediaApiProvider;
import app.module.NetworkClientProviders;
import app.module.SessionApiProviders;
import app.module.SessionConfigProviders;
import app.module.SharedPreferencesProviders;
import app.module.StorageProvider;
import app.module.ViewModelFactoryProviders;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The app's media repository, built from AppModule's providers the way app/injection/AppComponent
 * builds it, for tests of the view models while AppComponent itself is left out of the build.
 */
final class Graph {

    private Graph() {
    }

    static AppContext settings(Application application) {
        AppModule module = new AppModule();
        module.setApplication(application);
        return new AppContextProvider(module, InstanceFactory.create(application)).get();
    }

    static CompositeState compositeState(Application application) {
        AppModule module = new AppModule();
        module.setApplication(application);
        InstanceFactory<Application> app = (InstanceFactory<Application>) InstanceFactory.create(application);
        Provider database = DoubleCheck.provider(new DatabaseProviders(module, app, 1));
        Provider apiService = DoubleCheck.provider(new ApiServiceProviders(module, 0));
        Provider databaseHolder = DoubleCheck.provider(new DatabaseHolderProviders(module, 1));
        Provider user = DoubleCheck.provider(new EventHandlerProviders(module, app, 2));
        return (CompositeState) new CompositeProvider(
                DoubleCheck.provider(new SessionConfigProviders(module, database, 0)),
                DoubleCheck.provider(new CacheConfigProviders(module, database, 1)),
                apiService,
                apiService,
                DoubleCheck.provider(new NetworkClientProviders(module, database, 1)),
                DoubleCheck.provider(new CacheConfigProviders(module, database, 2)),
                DoubleCheck.provider(new DatabaseProviders(module, database, 2)),
                DoubleCheck.provider(new LoggerProviders(module, database, 1)),
                DoubleCheck.provider(new StorageProvider(module, database)),
                databaseHolder,
                DoubleCheck.provider(new ViewModelFactoryProviders(module, 2)),
                DoubleCheck.provider(new MediaApiProvider(module)),
                DoubleCheck.provider(new AppContextProvider(module, app)),
                DoubleCheck.provider(new SessionApiProviders(module, 0)),
                databaseHolder,
                DoubleCheck.provider(new NetworkClientProviders(module, app, 0)),
                DoubleCheck.provider(new SharedPreferencesProviders(module, app, 1)),
                DoubleCheck.provider(new CookieApiProviders(module, 1)),
                DoubleCheck.provider(new HeadersApiProviders(module, 0)),
                DoubleCheck.provider(new DecoderProviders(module, 0)),
                DoubleCheck.provider(new NetworkClientProviders(module, user, 2))).get();
    }
}
