/*
 * Instruction entry with fixed type 2 that carries a click listener.
 */
package com.garnoto.tile.nux.activation.turnkey

class FooterInstructionItem(val clickListener: ItemClickListener) :
    InstructionItem {
    override val type: Int = 2
}
