/*
 * Adapts presenter.onActionBack into a no-argument function that forwards each call.
 */
package com.garnoto.tile.lir

private class ActionBackCallback(private val presenter: LirSetUpPhotoPresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.onActionBack()
    }
}
