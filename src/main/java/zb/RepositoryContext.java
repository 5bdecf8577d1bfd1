package zb;

import app.network.headers.ApiService;

/**
 * What a repository's paged sources need from it (repository.context): the API service and the
 * code its requests carry. app.factory.CompositeState is its own context.
 */
public interface RepositoryContext {
    ApiService getApi();

    /** The API code from the settings, or null before the settings are loaded. */
    String getApiCode();
}
