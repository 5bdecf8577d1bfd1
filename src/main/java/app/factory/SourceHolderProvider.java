/*
 * Factory that, on each get(), creates a new SourceHolder, fills its four fields from the five
 * stored providers and returns it as Object.
 */
package app.factory;

import app.network.headers.ApiService;

import settings.AppContext;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SourceHolderProvider implements Factory {

    public final Provider<ApiService> source;
    public final Provider<ApiService> options;
    public final Provider<AppContext> config;
    public final Provider<ApiService> extras;
    public final Provider<ApiService> metadata;

    public SourceHolderProvider(Provider<ApiService> source,
                                Provider<ApiService> options,
                                Provider<AppContext> config,
                                Provider<ApiService> extras,
                                Provider<ApiService> metadata) {
        this.source = source;
        this.options = options;
        this.config = config;
        this.extras = extras;
        this.metadata = metadata;
    }

    @Override
    public Object get() {
        SourceHolder holder = new SourceHolder(source.get());
        // Both the source and options providers are invoked. The constructor stores source.get(),
        // and this line replaces it, so the returned holder's source field holds the options
        // value.
        holder.source = options.get();
        holder.config = config.get();
        holder.primary = extras.get();
        holder.secondary = metadata.get();
        return holder;
    }
}
