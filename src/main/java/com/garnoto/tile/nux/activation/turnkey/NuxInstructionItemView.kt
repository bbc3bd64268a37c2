/*
 * Holder for instruction rows. productImage is nullable, so layouts without that id still bind,
 * while the instruction text and count bubble views must be present.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garnoto.tile.R

class NuxInstructionItemView(view: View) : NuxInstructionItemViewHolder(view) {
    val productImage: ImageView? = view.findViewById(R.id.productImage)
    val instructionText: TextView = view.findViewById(R.id.instruction_text)
    val instructionCountBubble: TextView = view.findViewById(R.id.instruction_count_bubble)
}
