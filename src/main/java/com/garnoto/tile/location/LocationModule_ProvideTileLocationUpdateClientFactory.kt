/*
 * A Provider that passes each get() call to the injected TileLocationUpdateClientImpl provider and
 * returns its result unchanged.
 */
package com.garnoto.tile.location

import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import javax.inject.Provider

class LocationModule_ProvideTileLocationUpdateClientFactory(
    private val tileLocationUpdateClientProvider: Provider<TileLocationUpdateClientImpl>
) : Provider<TileLocationUpdateClientImpl> {
    override fun get(): TileLocationUpdateClientImpl = tileLocationUpdateClientProvider.get()
}
