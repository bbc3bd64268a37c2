/*
 * Dagger factory that constructs BackgroundDiscoveryFeatureManager from a flag manager provider
 * and a data store provider. It then runs the members injector on the new instance before
 * returning it. Being in the same package lets it call the package-private constructor.
 */
package com.garnoto.tile.tilediscovery;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BackgroundDiscoveryFeatureManager_Factory implements Factory<BackgroundDiscoveryFeatureManager> {
  private final MembersInjector<BackgroundDiscoveryFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public BackgroundDiscoveryFeatureManager_Factory(MembersInjector<BackgroundDiscoveryFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {  
    // These asserts only run with Java assertions enabled. Otherwise null arguments are stored and
    // fail once get dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BackgroundDiscoveryFeatureManager get() {  
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the base constructor has run.
    return MembersInjectors.injectMembers(membersInjector, new BackgroundDiscoveryFeatureManager(
        featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<BackgroundDiscoveryFeatureManager> create(MembersInjector<BackgroundDiscoveryFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {  
    return new BackgroundDiscoveryFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
