package com.garnoto.tile.listeners

import com.pelsaza.utils.common.BaseObservableListeners

/**
 * Fans reverse-ring events out to registered listeners.
 */
class ReverseRingListeners : BaseObservableListeners<ReverseRingListener>() {

    /**
     * Notifies all registered listeners; returns false if there are none.
     */
    fun notifyReverseRing(tileId: String): Boolean {
        // The false result tells the caller that nobody received the event.
        if (getIterable().isEmpty()) return false

        getIterable().forEach { it.onReverseRing(tileId) }

        return true
    }
}
