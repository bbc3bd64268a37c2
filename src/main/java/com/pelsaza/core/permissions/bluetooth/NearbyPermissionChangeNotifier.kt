/*
 * Calls onNearbyPermissionChanged on each listener held by the inherited listener collection
 * whenever notifyListeners runs.
 */
package com.pelsaza.core.permissions.bluetooth

import com.pelsaza.utils.common.BaseObservableListeners

class NearbyPermissionChangeNotifier : BaseObservableListeners<NearbyPermissionChangeListener>() {

    fun notifyListeners() {
        getIterable().forEach {
            it.onNearbyPermissionChanged()
        }
    }
}
