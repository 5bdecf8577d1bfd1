/*
 * Mutable holder for three ApiService values and an AppContext; the constructor sets only source,
 * and the other fields start null.
 */
package app.factory;

import app.network.headers.ApiService;

import settings.AppContext;

public final class SourceHolder {

    public ApiService source;

    public ApiService secondary;

    public ApiService primary;

    public AppContext config;

    public SourceHolder(ApiService source) {
        this.source = source;
    }
}
