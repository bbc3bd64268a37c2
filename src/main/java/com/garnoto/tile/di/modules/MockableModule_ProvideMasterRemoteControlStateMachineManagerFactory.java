/*
 * Builds the master state machine manager on each get by drawing one value from each of five
 * providers and passing them to the module in a fixed order. Construction and create only store
 * references, so missing bindings surface at get time. A null return from the module becomes a
 * NullPointerException with the message shown in the provide method.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.remotering.RemoteControlStateMachineFactory;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the master RemoteControlStateMachineManager through
 * MockableModule.provideMasterRemoteControlStateMachineManager. Its inputs are the tiles, MQTT,
 * state machine factory, remote ring feature and location persistor dependencies.
 */
public final class MockableModule_ProvideMasterRemoteControlStateMachineManagerFactory implements Factory<RemoteControlStateMachineManager> {
    private final MockableModule mockableModule;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<MqttDelegate> mqttDelegateProvider;
    private final Provider<RemoteControlStateMachineFactory> remoteControlStateMachineFactoryProvider;
    private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;
    private final Provider<LocationPersistor> locationPersistorProvider;

    /**
     * Assigns by position with no calls or checks, so a null provider is accepted here and only
     * fails as a NullPointerException once get runs.
     */
    public MockableModule_ProvideMasterRemoteControlStateMachineManagerFactory(MockableModule mockableModule2, Provider<TilesDelegate> provider, Provider<MqttDelegate> provider2, Provider<RemoteControlStateMachineFactory> provider3, Provider<RemoteRingFeatureManager> provider4, Provider<LocationPersistor> provider5) {
        this.mockableModule = mockableModule2;
        this.tilesDelegateProvider = provider;
        this.mqttDelegateProvider = provider2;
        this.remoteControlStateMachineFactoryProvider = provider3;
        this.remoteRingFeatureManagerProvider = provider4;
        this.locationPersistorProvider = provider5;
    }

    @Override
    public RemoteControlStateMachineManager get() {
        return provideMasterRemoteControlStateMachineManager();
    }

    /**
     * Providers are asked left to right, from the tiles delegate to the location persistor, and an
     * exception from one skips the rest and the module call. Every get repeats all five lookups
     * and the module call, so sharing a single manager relies on the module or on how this factory
     * is wrapped.
     */
    public RemoteControlStateMachineManager provideMasterRemoteControlStateMachineManager() {
        return Preconditions.checkNotNull(this.mockableModule.provideMasterRemoteControlStateMachineManager(this.tilesDelegateProvider.get(), this.mqttDelegateProvider.get(), this.remoteControlStateMachineFactoryProvider.get(), this.remoteRingFeatureManagerProvider.get(), this.locationPersistorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes its six arguments unchanged to the constructor and returns the result typed as
     * Factory.
     */
    public static Factory<RemoteControlStateMachineManager> create(MockableModule mockableModule2, Provider<TilesDelegate> provider, Provider<MqttDelegate> provider2, Provider<RemoteControlStateMachineFactory> provider3, Provider<RemoteRingFeatureManager> provider4, Provider<LocationPersistor> provider5) {
        MockableModule_ProvideMasterRemoteControlStateMachineManagerFactory mockableModule_ProvideMasterRemoteControlStateMachineManagerFactory = new MockableModule_ProvideMasterRemoteControlStateMachineManagerFactory(mockableModule2, provider, provider2, provider3, provider4, provider5);
        return mockableModule_ProvideMasterRemoteControlStateMachineManagerFactory;
    }
}
