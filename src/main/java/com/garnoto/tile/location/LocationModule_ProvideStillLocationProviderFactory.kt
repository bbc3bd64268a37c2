/*
 * Returns the StillLocationPersistor from the injected provider, typed as a StillLocationProvider.
 */
package com.garnoto.tile.location

import javax.inject.Provider

class LocationModule_ProvideStillLocationProviderFactory(
    private val stillLocationPersistorProvider: Provider<StillLocationPersistor>
) : Provider<StillLocationProvider> {
    override fun get(): StillLocationProvider =
        stillLocationPersistorProvider.get()

}
