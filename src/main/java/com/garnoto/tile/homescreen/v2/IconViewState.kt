package com.garnoto.tile.homescreen.v2

import com.pelsaza.utils.kotlin.getClassSimpleName

/**
 * How the node's icon is drawn: [mode] picks the circle around the thumbnail.
 */
sealed class IconViewState(val mode: Mode, val isAnimating: Boolean, val isRinging: Boolean) {

    /**
     * By ordinal: a solid circle, no circle, animated segments, a dotted circle.
     */
    enum class Mode { CONNECTED, DISCONNECTED, CONNECTING, NEARBY }

    object ConnectedViewState : IconViewState(Mode.CONNECTED, false, false)
    object DisconnectedViewState : IconViewState(Mode.DISCONNECTED, false, false)
    object ConnectingViewState : IconViewState(Mode.CONNECTING, false, false)
    object MaxConnectingViewState : IconViewState(Mode.NEARBY, false, false)
    object RingingViewState : IconViewState(Mode.CONNECTED, true, true)
    object UpdatingViewState : IconViewState(Mode.CONNECTING, true, false)

    override fun toString(): String = getClassSimpleName()
}
