package com.pelsaza.android.time

import com.pelsaza.utils.common.BaseNotifier
import java.util.concurrent.Executor

/**
 * Used for notifying listeners when a Clock updates the current timestamp
 */
class TileClockChangeNotifier(workExecutor: Executor) : BaseNotifier<TileClockChangeListener>(workExecutor) {
  /**
   * Each listener receives only newTimestamp; threading follows BaseNotifier and the executor
   * passed in.
   */
  fun notifyClockChanged(oldTimestamp: Long, newTimestamp: Long) {
    notifyEach { onClockChanged(newTimestamp) }
  }
}
