package com.garnoto.tile.featureflags.ui;

import com.garnoto.tile.featureflags.di.FeatureManagerInjector;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import dagger.MembersInjector;

/**
 * Writes FeatureFlagActivity's dependency fields directly, so they must remain non-private with
 * these names and types. Each setter is independent of the others.
 */
public final class FeatureFlagActivity_MembersInjector implements MembersInjector<FeatureFlagActivity> {
  public static void injectFeatureStoreManager(FeatureFlagActivity instance,
      FeatureStoreManager featureStoreManager) {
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
    instance.presenter = presenter;
  }
}
