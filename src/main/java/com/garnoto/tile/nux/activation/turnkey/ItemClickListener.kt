/*
 * No-argument click callback, held by FooterInstructionItem.
 */
package com.garnoto.tile.nux.activation.turnkey

interface ItemClickListener {
    fun onClick()
}
