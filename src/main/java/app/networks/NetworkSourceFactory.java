package app.networks;

import app.data.ItemDataSourceFactory;
import app.media.page.MediaPage;
import app.network.headers.ApiService;
import retrofit2.Call;
import settings.AppContext;

/**
 * The paged titles of one network (ApiService.getMediaByNetwork, pages from 1): each create()
 * builds a new source for the same network (ItemDataSourceFactory). A failed page ends the list there.
 */
public final class NetworkSourceFactory extends ItemDataSourceFactory {
    public final ApiService api;
    public final AppContext session;
    public final String networkId;

    public NetworkSourceFactory(ApiService api, AppContext session, String networkId) {
        this.api = api;
        this.session = session;
        this.networkId = networkId;
    }

    @Override
    protected Call<MediaPage> request(int page) {
        return api.getMediaByNetwork(networkId, session.getSettings().token, page);
    }
}
