/*
 * Provider that takes a TileRingManager and returns Unit, so no ring delegate results.
 */
package com.garnoto.tile.di.modules

import com.garnoto.tile.tiles.TileRingManager

object MockableModule_ProvideTileRingDelegateFactory {
    @JvmStatic
    fun provideTileRingDelegate(
        tileRingManager: TileRingManager
    ) = Unit
}
