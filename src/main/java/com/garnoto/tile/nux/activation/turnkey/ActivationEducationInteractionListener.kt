package com.garnoto.tile.nux.activation.turnkey

/**
 * The host of the activation education screen.
 */
interface ActivationEducationInteractionListener {
    fun onBackPressed()
    fun onEducationDone(productGroupCode: String)
}
