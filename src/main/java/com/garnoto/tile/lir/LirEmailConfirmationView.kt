package com.garnoto.tile.lir

/**
 * The presenter's onCreate calls showEmail with the address the claim's next step is sent to.
 */
interface LirEmailConfirmationView {
    fun showEmail(email: String?)
}
