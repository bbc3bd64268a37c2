/*
 * Builds the slave state machine manager on each get by reading one value from each of five
 * providers and passing them to MockableModule in declaration order. Nothing is resolved at
 * construction or in create. A null from the module method is converted to a NullPointerException
 * instead of reaching the caller.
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
 * Supplies the slave RemoteControlStateMachineManager through
 * MockableModule.provideSlaveRemoteControlStateMachineManager. Its inputs and their order match the
 * master factory exactly; only the module method differs. Both return the same type, so using one
 * factory where the other belongs still compiles.
 */
public final class MockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory implements Factory<RemoteControlStateMachineManager> {
    private final MockableModule mockableModule;
    private final Provider<TilesDelegate> tilesDelegateProvider;
    private final Provider<MqttDelegate> mqttDelegateProvider;
    private final Provider<RemoteControlStateMachineFactory> remoteControlStateMachineFactoryProvider;
    private final Provider<RemoteRingFeatureManager> remoteRingFeatureManagerProvider;
    private final Provider<LocationPersistor> locationPersistorProvider;

    /**
     * Only stores references; a null module or provider is not rejected here and surfaces at the
     * first get.
     */
    public MockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory(MockableModule mockableModule2, Provider<TilesDelegate> provider, Provider<MqttDelegate> provider2, Provider<RemoteControlStateMachineFactory> provider3, Provider<RemoteRingFeatureManager> provider4, Provider<LocationPersistor> provider5) {
        this.mockableModule = mockableModule2;
        this.tilesDelegateProvider = provider;
        this.mqttDelegateProvider = provider2;
        this.remoteControlStateMachineFactoryProvider = provider3;
        this.remoteRingFeatureManagerProvider = provider4;
        this.locationPersistorProvider = provider5;
    }

    @Override
    public RemoteControlStateMachineManager get() {
        return provideSlaveRemoteControlStateMachineManager();
    }

    /**
     * Lookups run in order: tiles, MQTT, state machine factory, remote ring feature, then location
     * persistor. A failure in any of them stops before the module is called. No result is cached,
     * so each get asks the module again.
     */
    public RemoteControlStateMachineManager provideSlaveRemoteControlStateMachineManager() {
        return Preconditions.checkNotNull(this.mockableModule.provideSlaveRemoteControlStateMachineManager(this.tilesDelegateProvider.get(), this.mqttDelegateProvider.get(), this.remoteControlStateMachineFactoryProvider.get(), this.remoteRingFeatureManagerProvider.get(), this.locationPersistorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes the module and five providers straight to the constructor in the same order. All five
     * provider types differ, so passing two of them swapped is a compile error rather than a
     * silent mix-up.
     */
    public static Factory<RemoteControlStateMachineManager> create(MockableModule mockableModule2, Provider<TilesDelegate> provider, Provider<MqttDelegate> provider2, Provider<RemoteControlStateMachineFactory> provider3, Provider<RemoteRingFeatureManager> provider4, Provider<LocationPersistor> provider5) {
        MockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory mockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory = new MockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory(mockableModule2, provider, provider2, provider3, provider4, provider5);
        return mockableModule_ProvideSlaveRemoteControlStateMachineManagerFactory;
    }
}
