package com.garnoto.tile.nux.activation.turnkey

/**
 * The host of the turn-on screen: the devices are on and the flow goes on.
 */
interface TurnKeyTurnOnActivationInteractionListener {
    fun onTurnOnDone(productGroupCodes: Array<String>)
}
