/*
 * Declares the callbacks a device verification screen implements for progress, success, and the
 * failure states.
 */
package com.garnoto.tile.nux.activation.turnkey

interface VerifyDeviceView {
    fun showProgress()
    fun showVerificationFailed()
    fun onVerificationSucceeded()
    fun hideProgress()
    fun showBitmapError()
    fun showPairingFailure()
}
