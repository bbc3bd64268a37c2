/*
 * Creates ProductCatalogFeatureManager objects from four providers and a members injector. get()
 * draws a FeatureFlagManager, a DefaultFeatureFlagDataStore, a FeatureFlagUpdater and a
 * PersistenceDelegate, in that order, and passes them to the constructor; only then does it apply
 * members injection. The constructor registers the new manager with the updater it receives, so
 * each get() call leads to one more addListener call on that updater.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCatalogFeatureManager_Factory
    implements Factory<ProductCatalogFeatureManager> {
  private final MembersInjector<ProductCatalogFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public ProductCatalogFeatureManager_Factory(
      MembersInjector<ProductCatalogFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  @Override
  public ProductCatalogFeatureManager get() {
    // The argument order must match the constructor: flag manager, data store, updater,
    // persistence delegate. All four parameter types differ, so a swap would not compile.
    ProductCatalogFeatureManager instance = new ProductCatalogFeatureManager(
            featureFlagManagerProvider.get(),
            defaultFeatureFlagDataStoreProvider.get(),
            featureFlagUpdaterProvider.get(),
            persistenceDelegateProvider.get());
    // By the time members are injected, the manager is already registered with the updater and
    // listening to itself.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same five inputs as the constructor and does nothing else.
   */
  public static Factory<ProductCatalogFeatureManager> create(
      MembersInjector<ProductCatalogFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new ProductCatalogFeatureManager_Factory(
        membersInjector,
        featureFlagManagerProvider,
        defaultFeatureFlagDataStoreProvider,
        featureFlagUpdaterProvider,
        persistenceDelegateProvider);
  }
}
