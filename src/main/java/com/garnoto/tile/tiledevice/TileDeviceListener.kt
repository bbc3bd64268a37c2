/*
 * Callback contract through which a list of tile devices is delivered on update.
 */
package com.garnoto.tile.tiledevice

import com.pelsaza.android.data.table.TileDevice

interface TileDeviceListener {
    fun onTileDevicesUpdated(tileDevices: List<TileDevice>)
}
