/*
 * Holder for the footer row that exposes its root view as footerView.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View

class NuxInstructionFooterView(view: View) : NuxInstructionItemViewHolder(view) {
    val footerView: View = view
}
