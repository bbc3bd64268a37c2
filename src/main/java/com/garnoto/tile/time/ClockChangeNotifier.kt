/*
 * Passes clock changes, as old and new millisecond timestamps, to registered ClockChangeListener
 * instances through BaseNotifier, using the given executor.
 */
package com.garnoto.tile.time

import com.pelsaza.utils.common.BaseNotifier
import java.util.concurrent.Executor

class ClockChangeNotifier(workExecutor: Executor) :
    BaseNotifier<ClockChangeListener>(workExecutor) {

    fun notifyClockChanged(oldTimestamp: Long, newTimestamp: Long) {
        notifyEach { onClockChanged(oldTimestamp, newTimestamp) }
    }
}
