/*
 * Declares the display operations a registration screen must provide: loading and progress, state,
 * set-up type, messages, errors, details, archetype, name, skip, retry, success, completion and
 * cancellation.
 */
package com.garnoto.tile.lir

interface LirRegistrationView {
    fun showLoading()
    fun showState(state: State)
    fun showInitialState()
    fun showSetUpType(setUpType: SetUpType)
    fun showMessage(messageResId: Int, message: String)
    fun showSuccess()
    fun showError(messageResId: Int, error: ErrorRegistrationVew)
    fun showSetUpComplete()
    fun showCancelled()
    fun showDetails(confirmationNumber1: String, confirmationNumber2: String, name: String, band: String)
    fun showArchetype(archetype: Archetype?)
    fun showSkip()
    fun showRetry()
    fun hideProgress()
    fun showName(name: String)
}
