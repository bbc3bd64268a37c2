/*
 * Holds the caches and services used to disown a tile. disownIfConnected checks the device cache
 * by tile id and, only when that device reports connected, starts disassociation with the
 * presenter passed as its callback; otherwise it tells the presenter the device is not connected.
 */
package com.garnoto.tile.reset

import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile

class DeviceResetManager(
    val nodeCache: NodeCache,
    val tileLocationRepository: TileLocationRepository,
    private val tileDisownApi: TileDisownApi,
    private val disassociationManager: DisassociationManager,
    private val tileDeviceCache: TileDeviceCache,
) {

    companion object {
        @JvmStatic
        fun disownIfConnected(
            deviceResetManager: DeviceResetManager,
            tile: Tile,
            resetIntroPresenter: ResetIntroPresenter,
        ) {
            // A missing cache entry counts as not connected.
            val tileDevice = deviceResetManager.tileDeviceCache.findTileDevice(null, tile.id)
            if (tileDevice?.connected == true) {
                deviceResetManager.disassociationManager.disassociate(
                    tile.id,
                    resetIntroPresenter
                )
            } else {
                resetIntroPresenter.onDeviceNotConnected()
            }
        }
    }
}
