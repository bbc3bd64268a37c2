package com.garnoto.tile.nux.activation.turnkey

/**
 * The activity hosting the troubleshooting screen; told when the user closes it.
 */
interface TurnKeyActivationTroubleshootInteractionListener {
    fun onCloseClicked()
}
