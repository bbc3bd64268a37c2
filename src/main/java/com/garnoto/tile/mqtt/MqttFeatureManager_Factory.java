/*
 * A Dagger factory that builds a new MqttFeatureManager on every get call, taking the flag manager
 * and data store from their providers and then running the members injector on the new instance.
 */
package com.garnoto.tile.mqtt;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MqttFeatureManager_Factory implements Factory<MqttFeatureManager> {
    private final MembersInjector<MqttFeatureManager> featureManagerMembersInjector;
    private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    /**
     * The order matters here: provider supplies the flag manager and provider2 the data store,
     * which matches the MqttFeatureManager constructor rather than the order the fields are
     * declared in.
     */
    public MqttFeatureManager_Factory(MembersInjector<MqttFeatureManager> membersInjector, Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        this.featureManagerMembersInjector = membersInjector;
        this.featureFlagManagerProvider = provider;
        this.featureFlagDataStoreProvider = provider2;
    }

    @Override
    public MqttFeatureManager get() {
        // Both providers are asked again on every call, and member injection runs only after
        // construction, on the instance that is returned.
        return MembersInjectors.injectMembers(this.featureManagerMembersInjector, new MqttFeatureManager(this.featureFlagManagerProvider.get(), this.featureFlagDataStoreProvider.get()));
    }

    /**
     * Does the same as the constructor, but returns the result as the Factory interface type.
     */
    public static Factory<MqttFeatureManager> create(MembersInjector<MqttFeatureManager> membersInjector, Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        return new MqttFeatureManager_Factory(membersInjector, provider, provider2);
    }
}
