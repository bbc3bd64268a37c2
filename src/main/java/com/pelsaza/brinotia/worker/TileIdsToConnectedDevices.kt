/*
 * Maps tiles to their ids and looks up the connectable tile devices for those ids through the
 * detector's tileDeviceDb.
 */
package com.pelsaza.brinotia.worker

import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import io.reactivex.Observable

internal class TileIdsToConnectedDevices(
    private val detector: BrinoTiaTileDetectorImpl
) : (List<Tile>) -> Observable<List<TileDevice>> {
    override fun invoke(t: List<Tile>): Observable<List<TileDevice>> {
        return detector.tileDeviceDb.observeConnectableTileDevices(t.map { it.id })
    }
}
