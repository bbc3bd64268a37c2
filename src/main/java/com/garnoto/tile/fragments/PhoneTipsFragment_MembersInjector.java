/*
 * Fills the nine injectable fields of a PhoneTipsFragment from Dagger providers. These are the
 * collaborators the fragment later passes into its PhoneTipStateManager. The providers are stored
 * once, at construction or through create. Each injectMembers call then takes a value from every
 * provider in turn, so whether two fragments share an instance depends only on each provider's own
 * scoping. A null fragment is rejected before any field is touched.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneTipsFragment_MembersInjector implements MembersInjector<PhoneTipsFragment> {
    /**
     * One provider per injected field; none is resolved until injection, so building the injector
     * itself creates no dependencies.
     */
    private final Provider<SynchronousHandler> synchronousHandlerProvider;
    private final Provider<RemoteControlStateMachineManager> remoteControlManagerProvider;
    private final Provider<LocationPersistor> locationPersistorProvider;
    private final Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionListenerProvider;
    private final Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionListenerProvider;
    private final Provider<DateProvider> dateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegate;
    private final Provider<TileLocationListeners> locationListenersProvider;
    private final Provider<TilesListeners> tilesListenersProvider;

    /**
     * Only stores the providers; calling get here would resolve dependencies before any fragment
     * exists.
     */
    public PhoneTipsFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider,
                                             Provider<RemoteControlStateMachineManager> remoteControlManagerProvider,
                                             Provider<LocationPersistor> locationPersistorProvider,
                                             Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionListenerProvider,
                                             Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionListenerProvider,
                                             Provider<DateProvider> dateProvider,
                                             Provider<PersistenceDelegate> persistenceDelegate,
                                             Provider<TileLocationListeners> locationListenersProvider,
                                             Provider<TilesListeners> tilesListenersProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
        this.remoteControlManagerProvider = remoteControlManagerProvider;
        this.locationPersistorProvider = locationPersistorProvider;
        this.locationConnectionListenerProvider = locationConnectionListenerProvider;
        this.bleConnectionListenerProvider = bleConnectionListenerProvider;
        this.dateProvider = dateProvider;
        this.persistenceDelegate = persistenceDelegate;
        this.locationListenersProvider = locationListenersProvider;
        this.tilesListenersProvider = tilesListenersProvider;
    }

    /**
     * Static factory with the same nine providers in the same order as the constructor; swapping
     * two of the same generic type would compile but mis-wire fields.
     */
    public static MembersInjector<PhoneTipsFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider,
                                                            Provider<RemoteControlStateMachineManager> remoteControlManagerProvider,
                                                            Provider<LocationPersistor> locationPersistorProvider,
                                                            Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionListenerProvider,
                                                            Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionListenerProvider,
                                                            Provider<DateProvider> dateProvider,
                                                            Provider<PersistenceDelegate> persistenceDelegate,
                                                            Provider<TileLocationListeners> locationListenersProvider,
                                                            Provider<TilesListeners> tilesListenersProvider) {
        return new PhoneTipsFragment_MembersInjector(synchronousHandlerProvider,
                remoteControlManagerProvider, locationPersistorProvider, locationConnectionListenerProvider,
                bleConnectionListenerProvider, dateProvider, persistenceDelegate, locationListenersProvider,
                tilesListenersProvider);
    }

    @Override
    public void injectMembers(PhoneTipsFragment instance) {
        // Delegates so both entry points share one null check and one assignment order.
        injectFragment(instance);
    }

    public void injectFragment(PhoneTipsFragment instance) {
        // Checked up front so a null instance fails with a clear message and no field is
        // half-assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a fresh get() on every injection; a fragment injected twice may receive
        // new objects unless the provider is scoped.
        instance.synchronousHandler = synchronousHandlerProvider.get();
        instance.remoteControlStateMachineManager = remoteControlManagerProvider.get();
        instance.locationPersistor = locationPersistorProvider.get();
        instance.locationConnectionListener = locationConnectionListenerProvider.get();
        instance.bleConnectionListener = bleConnectionListenerProvider.get();
        instance.dateProvider = dateProvider.get();
        instance.persistenceDelegate = persistenceDelegate.get();
        instance.locationListeners = locationListenersProvider.get();
        instance.tilesListeners = tilesListenersProvider.get();
    }
}
