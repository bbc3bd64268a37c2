/*
 * Listener set for power-save changes, together with the executor that notifications run on.
 */
package com.garnoto.tile.powersaver

import com.pelsaza.utils.common.BaseObservableListeners
import java.util.concurrent.Executor

class PowerSaverChangeListeners(
    val workExecutor: Executor
) : BaseObservableListeners<PowerSaverChangeListener>() {
}
