/*
 * Passes a node-change event on by calling onChanged on each listener held in the base listener
 * set.
 */
package com.garnoto.tile.tiles.truewireless

import com.pelsaza.utils.common.BaseObservableListeners

class NodeRepositoryObserver : BaseObservableListeners<NodeRepositoryListener>() {
    fun notifyNodesChanged(notifyToast: Boolean) {
        for (tTMonitorChangeListener in getIterable()) {
            tTMonitorChangeListener.onChanged()
        }
    }
}
