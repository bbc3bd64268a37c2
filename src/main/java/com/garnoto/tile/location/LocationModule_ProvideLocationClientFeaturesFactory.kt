/*
 * A Provider that passes each get() call to the injected LocationParamsFeatureManager provider
 * without changing the result.
 */
package com.garnoto.tile.location

import javax.inject.Provider

class LocationModule_ProvideLocationClientFeaturesFactory(
    private val locationParamsFeatureManagerProvider: Provider<LocationParamsFeatureManager>
) : Provider<LocationParamsFeatureManager> {
    override fun get(): LocationParamsFeatureManager =
        locationParamsFeatureManagerProvider.get()

}
