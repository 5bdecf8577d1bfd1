package app.factory;

import app.network.headers.ApiService;

import settings.AppContext;

public final class SourceHolderProvider implements ih.d_2 {

    public final nj.a_2<ApiService> source;
    public final nj.a_2<ApiService> options;
    public final nj.a_2<AppContext> config;
    public final nj.a_2<ApiService> extras;
    public final nj.a_2<ApiService> metadata;

    public SourceHolderProvider(nj.a_2<ApiService> source,
                                nj.a_2<ApiService> options,
                                nj.a_2<AppContext> config,
                                nj.a_2<ApiService> extras,
                                nj.a_2<ApiService> metadata) {
        this.source = source;
        this.options = options;
        this.config = config;
        this.extras = extras;
        this.metadata = metadata;
    }

    /**
     * Every call creates a new holder and calls each of the five providers exactly once, in field
     * order.
     */
    @Override
    public Object get() {
        SourceHolder holder = new SourceHolder(source.get());
        // The value from the source provider passed to the constructor is replaced here by the
        // options provider's value.
        holder.source = options.get();
        holder.config = config.get();
        // extras fills primary and metadata fills secondary, so field and provider names do not
        // pair up.
        holder.primary = extras.get();
        holder.secondary = metadata.get();
        return holder;
    }
}
