/*
 * Dagger factory that builds a new ProximityAlgorithm on every get call, taking the feature
 * manager from its provider at that moment. Sample history lives in each instance, so each object
 * returned starts with zeroed samples.
 */
package com.garnoto.tile.proximitymeter;

import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProximityAlgorithm_Factory implements Factory<ProximityAlgorithm> {
    private final Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider;

    public ProximityAlgorithm_Factory(Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
        this.volumeControlFeatureManagerProvider = volumeControlFeatureManagerProvider;
    }

    @Override
    public ProximityAlgorithm get() {
        return createProximityAlgorithm();
    }

    public ProximityAlgorithm createProximityAlgorithm() {
        return new ProximityAlgorithm(volumeControlFeatureManagerProvider.get());
    }

    /**
     * Static entry point that matches the constructor.
     */
    public static Factory<ProximityAlgorithm> create(Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
        return new ProximityAlgorithm_Factory(volumeControlFeatureManagerProvider);
    }

}
