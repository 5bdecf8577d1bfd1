package app.module;

import app.network.headers.ApiService;

import dagger.internal.Factory;

/**
 * Factory of the API service slot that the main media repository keeps as its main-thread field.
 */
public final class MediaApiProvider implements Factory<ApiService> {
    public final AppModule module;

    public MediaApiProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return module.provideApiService();
    }
}
