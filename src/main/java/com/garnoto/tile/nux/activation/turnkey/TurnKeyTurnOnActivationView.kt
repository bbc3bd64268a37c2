package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView

/**
 * The "turn on your device" screen of the turnkey flow.
 */
interface TurnKeyTurnOnActivationView : BaseMvpView {
    fun setTitle(title: String)
    fun showInstructions(instructions: List<InstructionItem>)
    fun onTurnOnDone()
}
