/*
 * Creates RemoteRingFeatureManager instances. Each get call takes the flag manager and default
 * data store from their providers, constructs the manager with them, and then runs the members
 * injector on the new object before returning it. Repeated calls therefore yield distinct
 * managers.
 */
package com.garnoto.tile.remotering;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoteRingFeatureManager_Factory implements Factory<RemoteRingFeatureManager> {
  private final MembersInjector<RemoteRingFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public RemoteRingFeatureManager_Factory(MembersInjector<RemoteRingFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public RemoteRingFeatureManager get() {  
    // Constructor arguments come first and members injection second, so any injected members are
    // set only after the base constructor has run with the feature name.
    return MembersInjectors.injectMembers(membersInjector, new RemoteRingFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get()));  }

  public static Factory<RemoteRingFeatureManager> create(MembersInjector<RemoteRingFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new RemoteRingFeatureManager_Factory(membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
