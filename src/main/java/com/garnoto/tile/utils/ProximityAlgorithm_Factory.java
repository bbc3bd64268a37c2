/*
 * Dagger factory that builds a ProximityAlgorithm from a VolumeControlFeatureManager provider. The
 * static create method wraps a provider, and newInstance builds an object from an already resolved
 * manager.
 */
package com.garnoto.tile.utils;

import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProximityAlgorithm_Factory implements Factory<ProximityAlgorithm> {
  public final Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider;

  public ProximityAlgorithm_Factory(Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
    this.volumeControlFeatureManagerProvider = volumeControlFeatureManagerProvider;
  }

  @Override
  public ProximityAlgorithm get() {
    // Each call asks the provider for a manager and constructs a new ProximityAlgorithm, so
    // nothing is cached here.
    return newInstance(volumeControlFeatureManagerProvider.get());
  }

  public static ProximityAlgorithm_Factory create(Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
    return new ProximityAlgorithm_Factory(volumeControlFeatureManagerProvider);
  }

  public static ProximityAlgorithm newInstance(VolumeControlFeatureManager volumeControlFeatureManager) {
    return new ProximityAlgorithm(volumeControlFeatureManager);
  }
}
