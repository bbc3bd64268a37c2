package com.garnoto.tile.ble

import app.ble.TileConnectionTask
import app.ble.TileSeenNotifyTask
import com.pelsaza.utils.common.BaseObservableListeners
import java.util.concurrent.Executor

class TileSeenListeners(private val workExecutor: Executor) : BaseObservableListeners<TileSeenListener>() {

    // Listeners are notified on the work executor.
    fun notifyTileSeen(
        macAddress: String,
        tileId: String,
        name: String?,
        modelId: String?,
        fwVersion: String?,
        timeMillis: Long
    ) {
        val task = TileConnectionTask(
            this, macAddress, tileId, timeMillis,
            name, modelId, fwVersion
        )
        // This returns before any listener runs. An executor that rejects the task throws here, on
        // the caller's thread.
        workExecutor.execute(task)
    }

    // The auth values (randA, randT, sresT, Base64) reach the listeners on the work executor.
    fun notifyAuthTripletSeen(
        macAddress: String,
        tileId: String?,
        randA: String?,
        randT: String?,
        sresT: String?,
        timeMillis: Long
    ) {
        workExecutor.execute {
            for (listener in getIterable()) {
                listener.onAuthTripletSeen(macAddress, tileId, randA, randT, sresT, timeMillis)
            }
        }
    }

    // Listeners hear onTileSeenAtTime on the work executor (TileSeenNotifyTask's second kind).
    fun dispatchTileSeen(macAddress: String, tileId: String?, timeMillis: Long) {
        workExecutor.execute(TileSeenNotifyTask(this, macAddress, tileId, timeMillis, 1))
    }
}
