/*
 * Instruction entry holding Spanned text, an optional media resource, and a type that defaults to
 * 4.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.text.Spanned
import android.text.SpannedString
import com.pelsaza.android.data.table.MediaResource

class InfoInstructionItem(
    text: SpannedString,
    val resource: MediaResource? = null,
    override val type: Int = 4
) :
    InstructionItem {
    val text: Spanned = text
}
