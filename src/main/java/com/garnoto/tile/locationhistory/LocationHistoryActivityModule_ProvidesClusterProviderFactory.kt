/*
 * Supplies the cluster provider chosen by a feature flag. Each get() reads the feature manager
 * eagerly and wraps the two candidate providers as lazies, so only the selected implementation is
 * ever obtained.
 */
package com.garnoto.tile.locationhistory

import com.garnoto.tile.locationhistory.v2.cluster.ClusterProvider
import com.garnoto.tile.locationhistory.v2.cluster.GeoClusterProvider
import com.garnoto.tile.locationhistory.v2.cluster.MotionClusterProvider
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

class LocationHistoryActivityModule_ProvidesClusterProviderFactory(
    provider: Provider<LocationHistoryFeatureManager>,
    provider2: Provider<GeoClusterProvider>,
    provider3: Provider<MotionClusterProvider>
) : Provider<ClusterProvider> {

    val locationHistoryFeatureManagerProvider: Provider<LocationHistoryFeatureManager>
    val geoClusterProviderProvider: Provider<GeoClusterProvider>
    val motionClusterProviderProvider: Provider<MotionClusterProvider>

    init {
        this.locationHistoryFeatureManagerProvider = provider
        this.geoClusterProviderProvider = provider2
        this.motionClusterProviderProvider = provider3
    }


    /**
     * The flag is read on every call, so successive calls can return different implementations.
     * The lazies are new per call and cache nothing across calls.
     */
    override fun get(): ClusterProvider = andFeatureManager(
        locationHistoryFeatureManager = this.locationHistoryFeatureManagerProvider.get(),
        geoClusterProvider = DoubleCheck.lazy(geoClusterProviderProvider),
        motionClusterProvider = DoubleCheck.lazy(motionClusterProviderProvider)
    )

    private fun andFeatureManager(
        locationHistoryFeatureManager: LocationHistoryFeatureManager,
        geoClusterProvider: Lazy<GeoClusterProvider>,
        motionClusterProvider: Lazy<MotionClusterProvider>
    ): ClusterProvider = if (locationHistoryFeatureManager.isFeatureEnabled("cluster_motion")) {
        motionClusterProvider.get()
    } else {
        geoClusterProvider.get()
    }
}
