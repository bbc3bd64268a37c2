/*
 * Filter predicate that keeps only tile devices flagged as connected.
 */
package com.pelsaza.brinotia.worker

import com.pelsaza.android.data.table.TileDevice

internal object IsTileDeviceConnected : (TileDevice) -> Boolean {
    override fun invoke(t: TileDevice): Boolean {
        return t.connected
    }
}
