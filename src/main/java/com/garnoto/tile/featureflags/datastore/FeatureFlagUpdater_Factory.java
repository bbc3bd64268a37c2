/*
 * Hands FeatureFlagUpdater objects to Dagger; create returns one static factory, while each get
 * builds a new updater with an empty listener map.
 */
package com.garnoto.tile.featureflags.datastore;

import dagger.internal.Factory;

public final class FeatureFlagUpdater_Factory implements Factory<FeatureFlagUpdater> {
  private static final FeatureFlagUpdater_Factory INSTANCE = new FeatureFlagUpdater_Factory();

  @Override
  public FeatureFlagUpdater get() {
    return newInstance();
  }

  public static Factory<FeatureFlagUpdater> create() {
    return INSTANCE;
  }

  public FeatureFlagUpdater newInstance() {
    return new FeatureFlagUpdater();
  }
}
