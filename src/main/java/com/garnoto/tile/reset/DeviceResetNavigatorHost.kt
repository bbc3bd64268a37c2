/*
 * Screen commands for the reset flow, implemented by the host the navigator dispatches to, such as
 * DeviceResetActivity.
 */
package com.garnoto.tile.reset

import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.navigation.BaseNavigationHost

interface DeviceResetNavigatorHost : BaseNavigationHost {
    fun showResetIntro(tileId: String)
    fun showResetDevices()
    fun showResetDone(productCode: String?, didDisown: Boolean)
    fun openTransferTile(tile: Tile?)
    fun onBackRequested()
}
