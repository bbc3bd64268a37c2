/*
 * Reports a tap on the certain elements link through the presenter's opt-in analytics event.
 */
package com.garnoto.tile.lir.basic

internal class CertainElementsClick(private val presenter: BasicLegalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.logBasicDcsEvent("certain_elements")
    }
}
