/*
 * Lets dagger build TileStateManagerFactory from twelve providers, one per constructor argument.
 * The static create method and the public constructor both just keep the providers, and nothing is
 * resolved until get or newInstance runs. Each newInstance call asks every provider for a value at
 * that moment and passes the results, in constructor order, to a new TileStateManagerFactory.
 * Whether those values are shared between factories therefore depends on how each provider is
 * scoped.
 */
package com.garnoto.tile.factories;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileStateManagerFactory_Factory implements Factory<TileStateManagerFactory> {
    @Override
    public TileStateManagerFactory get() {
        // No caching happens here: two get calls give two distinct TileStateManagerFactory
        // objects, though they may share dependencies if the providers return shared instances.
        return newInstance();
    }

    /**
     * Provider calls run left to right, from context down to tiles listeners, matching the
     * TileStateManagerFactory constructor parameters one to one; an exception from any provider
     * stops construction and propagates to the caller of get.
     */
    public TileStateManagerFactory newInstance() {
        return new TileStateManagerFactory(
                contextProvider.get(),
                tilesDelegateProvider.get(),
                dateProvider.get(),
                authenticationDelegateProvider.get(),
                persistenceDelegateProvider.get(),
                appRaterDelegateProvider.get(),
                remoteControlStateMachineManagerProvider.get(),
                locationPersistorProvider.get(),
                headsetInUseManagerProvider.get(),
                handlerProvider.get(),
                tileLocationListenersProvider.get(),
                tilesListenersProvider.get());
    }

    /**
     * Final and assigned only in the constructor, so the set of sources cannot change after this
     * factory is created.
     */
    private final Provider<Context> contextProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    /**
     * Despite its name, this field holds a Provider of DateProvider, not a DateProvider itself;
     * newInstance calls get on it.
     */
    private final Provider<DateProvider> dateProvider;
    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<AppRaterDelegate> appRaterDelegateProvider;
    private final Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider;
    private final Provider<LocationPersistor> locationPersistorProvider;
    private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<TileLocationListeners> tileLocationListenersProvider;
    private final Provider<TilesListeners> tilesListenersProvider;

    /**
     * Static entry point that only wraps the given providers in a new factory; its last parameter,
     * tilesEventsProvider, becomes the tilesListenersProvider field. No provider is called here,
     * so one that fails does so only on the first get.
     */
    public static Factory<TileStateManagerFactory> create(
            Provider<Context> contextProvider,
            Provider<TilesDelegate> tilesDelegateProvider,
            Provider<DateProvider> dateProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<AppRaterDelegate> appRaterDelegateProvider,
            Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
            Provider<LocationPersistor> locationPersistorProvider,
            Provider<HeadsetInUseManager> headsetInUseManagerProvider,
            Provider<Handler> handlerProvider,
            Provider<TileLocationListeners> tileLocationListenersProvider,
            Provider<TilesListeners> tilesEventsProvider) {
        return new TileStateManagerFactory_Factory(
                contextProvider,
                tilesDelegateProvider,
                dateProvider,
                authenticationDelegateProvider,
                persistenceDelegateProvider,
                appRaterDelegateProvider,
                remoteControlStateMachineManagerProvider,
                locationPersistorProvider,
                headsetInUseManagerProvider,
                handlerProvider,
                tileLocationListenersProvider,
                tilesEventsProvider);
    }

    /**
     * Public so the factory can also be built directly; it performs no null checks, so a null
     * provider fails only when newInstance calls it.
     */
    public TileStateManagerFactory_Factory(Provider<Context> contextProvider,
                                           Provider<TilesDelegate> tilesDelegateProvider,
                                           Provider<DateProvider> dateProvider,
                                           Provider<AuthenticationDelegate> authenticationDelegateProvider,
                                           Provider<PersistenceDelegate> persistenceDelegateProvider,
                                           Provider<AppRaterDelegate> appRaterDelegateProvider,
                                           Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
                                           Provider<LocationPersistor> locationPersistorProvider,
                                           Provider<HeadsetInUseManager> headsetInUseManagerProvider,
                                           Provider<Handler> handlerProvider,
                                           Provider<TileLocationListeners> tileLocationListenersProvider,
                                           Provider<TilesListeners> tilesListenersProvider) {
        this.contextProvider = contextProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.dateProvider = dateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.appRaterDelegateProvider = appRaterDelegateProvider;
        this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;
        this.locationPersistorProvider = locationPersistorProvider;
        this.headsetInUseManagerProvider = headsetInUseManagerProvider;
        this.handlerProvider = handlerProvider;
        this.tileLocationListenersProvider = tileLocationListenersProvider;
        this.tilesListenersProvider = tilesListenersProvider;
    }
}
