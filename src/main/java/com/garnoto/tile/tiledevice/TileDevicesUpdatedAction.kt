/*
 * Function object that, when invoked with a listener, hands it the stored tile device list through
 * onTileDevicesUpdated.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.data.table.TileDevice

internal class TileDevicesUpdatedAction(val tileDevices: List<TileDevice>) : (TileDeviceListener) -> Unit {
    override fun invoke(listener: TileDeviceListener) {
        listener.onTileDevicesUpdated(tileDevices)
    }
}
