/*
 * Passes an error to every listener the base class yields, calling each one's onError.
 */
package com.garnoto.tile.location.motion

import com.pelsaza.utils.common.BaseObservableListeners

class MotionTransitionListeners : BaseObservableListeners<MotionTransitionListener>() {

    fun notifyError(e: Exception) {
        getIterable().forEach {
            it.onError(e)
        }
    }
}
