/*
 * Holder for info rows that looks up its text and image views once at construction, so the
 * inflated layout must contain both ids.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garnoto.tile.R

class NuxInfoInstructionView(view: View) : NuxInstructionItemViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.txt_info)
    val imageView: ImageView = view.findViewById(R.id.img_info)
}
