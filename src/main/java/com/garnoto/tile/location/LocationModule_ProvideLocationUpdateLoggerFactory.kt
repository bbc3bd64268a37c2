/*
 * A Provider that passes each get() call to the injected LocationUpdateLoggerImpl provider and
 * returns its result unchanged.
 */
package com.garnoto.tile.location

import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import javax.inject.Provider

class LocationModule_ProvideLocationUpdateLoggerFactory(
    private val locationUpdateLoggerProvider: Provider<LocationUpdateLoggerImpl>
) : Provider<LocationUpdateLoggerImpl> {
    override fun get(): LocationUpdateLoggerImpl =
        locationUpdateLoggerProvider.get()

}
