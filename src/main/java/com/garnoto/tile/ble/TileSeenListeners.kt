package com.garnoto.tile.ble

import app.ble.TileConnectionTask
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
}
