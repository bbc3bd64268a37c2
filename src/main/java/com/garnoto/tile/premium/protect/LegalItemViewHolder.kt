/*
 * Base holder of the legal rows; each bind casts the item to its own row type.
 */
package com.garnoto.tile.premium.protect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class LegalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: LegalItem)
}
