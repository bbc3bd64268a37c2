/*
 * Fills four fields of an existing FeatureFlagActivity through Dagger's members-injection
 * contract: a feature store manager, a default flag data store, a feature-manager injector and a
 * presenter. Each has its own provider, which the constructor stores without calling. When
 * injectMembers runs, it resolves the four providers in that order and writes each value through a
 * static setter. The setters assign fields directly, so they can also set one field without
 * touching the others.
 */
package com.garnoto.tile.featureflags.ui;

import javax.inject.Provider;
import com.garnoto.tile.featureflags.di.FeatureManagerInjector;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import dagger.MembersInjector;

public final class FeatureFlagActivity_MembersInjector implements MembersInjector<FeatureFlagActivity> {
  private final Provider<FeatureStoreManager> featureStoreManagerProvider;
  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;
  private final Provider<FeatureManagerInjector> featureManagerInjectorProvider;
  private final Provider<FeatureFlagPresenter> presenterProvider;

  /**
   * Stores the four providers unresolved; none is asked for a value until injectMembers runs.
   */
  public FeatureFlagActivity_MembersInjector(Provider<FeatureStoreManager> featureStoreManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<FeatureManagerInjector> featureManagerInjectorProvider, Provider<FeatureFlagPresenter> presenterProvider) {
    this.featureStoreManagerProvider = featureStoreManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featureManagerInjectorProvider = featureManagerInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeatureFlagActivity> create(Provider<FeatureStoreManager> featureStoreManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<FeatureManagerInjector> featureManagerInjectorProvider, Provider<FeatureFlagPresenter> presenterProvider) {
    return new FeatureFlagActivity_MembersInjector(featureStoreManagerProvider, dataStoreProvider, featureManagerInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeatureFlagActivity instance) {
    injectFeatureStoreManager(instance, featureStoreManagerProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectFeatureManagerInjector(instance, featureManagerInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFeatureStoreManager(FeatureFlagActivity instance,
      FeatureStoreManager featureStoreManager) {
    // Direct field write with no null check; a null from the provider is stored unchanged.
    instance.featureStoreManager = featureStoreManager;
  }

  public static void injectDataStore(FeatureFlagActivity instance,
      DefaultFeatureFlagDataStore dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectFeatureManagerInjector(FeatureFlagActivity instance,
      FeatureManagerInjector featureManagerInjector) {
    instance.featureManagerInjector = featureManagerInjector;
  }

  public static void injectPresenter(FeatureFlagActivity instance,
      FeatureFlagPresenter presenter) {
    // Written last; injectMembers sets it after the other three fields.
    instance.presenter = presenter;
  }
}
