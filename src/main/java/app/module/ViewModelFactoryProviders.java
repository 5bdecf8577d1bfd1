package app.module;

import app.network.headers.ApiService;
import app.player.PlayerConfig;
import app.viewmodel.InjectorFactories;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

/**
 * Factory of several bindings, picked by index (0: PlayerConfig; 1: String, the value of the
 * purchase-code preference while unset; 2: ApiService; 3: String; 4: the view-model factory,
 * built from the component's map of view-model providers).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewModelFactoryProviders implements Factory {
    public final AppModule module;
    public final MapProviderFactory viewModelProviders;
    public final int index;

    public ViewModelFactoryProviders(AppModule module, int index) {
        this.module = module;
        this.viewModelProviders = null;
        this.index = index;
    }

    public ViewModelFactoryProviders(MapProviderFactory viewModelProviders, int index) {
        this.module = null;
        this.viewModelProviders = viewModelProviders;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return module.providePlayerConfig();
            case 1:
                return module.providePurchaseKeyUnset();
            case 2:
                return module.provideApiService();
            case 3:
                return module.provideHiddenKey();
            case 4:
                return AppModule.provideViewModelFactory(viewModelProviders.get());
            default:
                throw new AssertionError(index);
        }
    }
}
