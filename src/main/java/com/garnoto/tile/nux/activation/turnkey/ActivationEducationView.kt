package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The activation education screen: what the product is and how to get it ready.
 */
interface ActivationEducationView : BaseMvpView {
    fun showDescription(description: String)
    fun showInstructions(instructions: List<InstructionItem>)
}
