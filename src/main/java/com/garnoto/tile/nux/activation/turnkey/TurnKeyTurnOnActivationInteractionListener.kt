package com.garnoto.tile.nux.activation.turnkey

/**
 * The host of the turn-on screen: the devices are on and the flow goes on, or the user goes back.
 */
interface TurnKeyTurnOnActivationInteractionListener {
    fun onTurnOnDone(productGroupCodes: Array<String>)
    fun onBackPressed()
}
