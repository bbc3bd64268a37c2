package com.garnoto.tile.nux.activation.turnkey

/**
 * The screens of the turnkey activation flow that its controllers open (TurnKeyNuxActivity).
 */
interface TurnKeyNavHost {
    fun showTurnOnActivation(productGroupCodes: Array<String>)
    fun showActivationEducation(productGroupCode: String)
    fun navigateToVerify(tileId: String, productGroupCode: String, isPostActivation: Boolean)
    fun showTroubleshooting(type: String?, productGroupCodes: Array<String>)
}
