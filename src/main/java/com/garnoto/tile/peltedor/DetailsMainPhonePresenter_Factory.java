/*
 * Builds DetailsMainPhonePresenter objects from twelve providers. The constructor or the static
 * create() stores the providers once in final fields. Each get() then asks all twelve for values,
 * in constructor-parameter order, and passes them to a new presenter. This factory caches no
 * presenter; any sharing of dependencies between presenters comes only from what the providers
 * return. DetailsMainPresenterFactory_Factory receives a Provider of this presenter type and wraps
 * it in a Lazy.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;

import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tilestate.TileStateManagerFactory;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.utils.android.TileSchedulers;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DetailsMainPhonePresenter_Factory implements Provider {
    public final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<NodeIconHelper> nodeIconHelperProvider;
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    /**
     * Which String is supplied is decided by the bound provider. It is passed first to the
     * presenter.
     */
    public final Provider<String> stringProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    /**
     * An RxJava BehaviorSubject replays its latest Tile to each new subscriber. Whether presenters
     * share one subject depends on what this provider returns.
     */
    public final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
    public final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;
    public final Provider<TilesListeners> tilesListenersProvider;

    /**
     * Twelve parameters, and their order is the contract with get(). A new dependency must be
     * added here, in the assignments, in create() and in get() at the same position.
     */
    public DetailsMainPhonePresenter_Factory(Provider<String> stringProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<NodeCache> nodeCacheProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider) {
        this.stringProvider = stringProvider;
        this.tileSubjectProvider = tileSubjectProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
        this.tilesListenersProvider = tilesListenersProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.nodeIconHelperProvider = nodeIconHelperProvider;
        this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
        this.tileSchedulersProvider = tileSchedulersProvider;
    }

    /**
     * Forwards to the constructor unchanged, so both entry points yield the same wiring.
     */
    public static DetailsMainPhonePresenter_Factory create(Provider<String> stringProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<NodeCache> nodeCacheProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<TilesListeners> tilesListenersProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TileStateManagerFactory> tileStateManagerFactoryProvider, Provider<TileSchedulers> tileSchedulersProvider) {
        return new DetailsMainPhonePresenter_Factory(stringProvider, tileSubjectProvider, nodeCacheProvider, persistenceDelegateProvider, defaultAssetDelegateProvider, tileLocationRepositoryProvider, tilesListenersProvider, executorProvider, handlerProvider, nodeIconHelperProvider, tileStateManagerFactoryProvider, tileSchedulersProvider);
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, String first and schedulers last. If, for
        // example, the sixth, the location repository, throws, five values have been obtained and
        // the remaining six providers are not asked. Each call returns a distinct presenter.
        return new DetailsMainPhonePresenter(this.stringProvider.get(), this.tileSubjectProvider.get(), this.nodeCacheProvider.get(), this.persistenceDelegateProvider.get(), this.defaultAssetDelegateProvider.get(), this.tileLocationRepositoryProvider.get(), this.tilesListenersProvider.get(), this.executorProvider.get(), this.handlerProvider.get(), this.nodeIconHelperProvider.get(), this.tileStateManagerFactoryProvider.get(), this.tileSchedulersProvider.get());
    }
}
