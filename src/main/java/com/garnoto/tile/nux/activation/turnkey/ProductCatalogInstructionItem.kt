package com.garnoto.tile.nux.activation.turnkey

import com.pelsaza.android.data.table.ActivationInstruction

/**
 * A step from the product catalog's activation instructions. dcsEvent, when given, names the event
 * logged when the step's link is tapped. Type 1 is the turn-on step row, 3 the plain instruction
 * row.
 */
class ProductCatalogInstructionItem(
    val activationInstruction: ActivationInstruction,
    val dcsEvent: String? = null,
    override val type: Int = 1
) : InstructionItem
