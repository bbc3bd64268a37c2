/*
 * Builds ImprovedBleRefactorFeatureManager instances for Dagger. Each call to get() takes a
 * FeatureFlagManager, a DefaultFeatureFlagDataStore and a FeatureFlagUpdater from their providers
 * and constructs a new manager. It runs the members injector on the manager and returns it. The
 * static create method wraps the injector and the three providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImprovedBleRefactorFeatureManager_Factory
    implements Factory<ImprovedBleRefactorFeatureManager> {
  private final MembersInjector<ImprovedBleRefactorFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  /**
   * This is the one dependency beyond those of the plain feature manager factories, needed because
   * the manager extends UpdateSupportedFeatureManager.
   */
  private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  public ImprovedBleRefactorFeatureManager_Factory(
      MembersInjector<ImprovedBleRefactorFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
  }

  @Override
  public ImprovedBleRefactorFeatureManager get() {
    // The three provider results are passed in the constructor's parameter order: flag manager,
    // data store, then updater. Injection of members happens only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImprovedBleRefactorFeatureManager(
            featureFlagManagerProvider.get(),
            featureFlagDataStoreProvider.get(),
            featureFlagUpdaterProvider.get()));
  }

  public static Factory<ImprovedBleRefactorFeatureManager> create(
      MembersInjector<ImprovedBleRefactorFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    return new ImprovedBleRefactorFeatureManager_Factory(
        membersInjector,
        featureFlagManagerProvider,
        featureFlagDataStoreProvider,
        featureFlagUpdaterProvider);
  }
}
