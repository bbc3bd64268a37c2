/*
 * Passes a permission change to every listener returned by the inherited getIterable; listeners
 * receive no state value.
 */
package com.pelsaza.core.permissions.location

import com.pelsaza.utils.common.BaseObservableListeners

class LocationPermissionNotifier :
    BaseObservableListeners<LocationPermissionChangeListener>() {

    fun notifyListeners(permissionState: Int) {
        getIterable().forEach {
            it.onLocationPermissionChanged()
        }
    }
}
