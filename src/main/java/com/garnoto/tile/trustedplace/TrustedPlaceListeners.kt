/*
 * Holds registered TrustedPlaceListener instances and tells each one, through
 * onTrustedPlacesChanged, that the trusted places have changed.
 */
package com.garnoto.tile.trustedplace

import com.garnoto.tile.trustedplace.listeners.TrustedPlaceListener
import com.pelsaza.utils.common.BaseObservableListeners

class TrustedPlaceListeners : BaseObservableListeners<TrustedPlaceListener>() {

    fun notifyListenersOnUpdate() {

        this.getIterable().forEach { listener -> listener.onTrustedPlacesChanged() }

    }
}
