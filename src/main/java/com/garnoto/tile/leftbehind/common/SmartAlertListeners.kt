/*
 * Delivers session start and cancel events to each listener returned by the inherited getIterable;
 * BaseObservableListeners handles registration.
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.utils.common.BaseObservableListeners

class SmartAlertListeners : BaseObservableListeners<SmartAlertListener>() {

    fun notifySessionStarted(session: LeftBehindSession) {
        for (listener in getIterable()) {
            listener.onSessionStarted(session)
        }
    }

    fun notifySessionCancelled(session: LeftBehindSession) {
        for (listener in getIterable()) {
            listener.onSessionCancelled(session)
        }
    }
}
