/*
 * A divider row with no content: any two dividers are equal and hash alike, and its view holder
 * binds nothing.
 */
package com.garnoto.tile.premium.protect

import android.view.View

class DividerItem : LegalItem() {
    override val type: Int
        get() = TYPE_DIVIDER

    override fun equals(other: Any?): Boolean = other is DividerItem

    override fun hashCode(): Int = TYPE_DIVIDER

    class ViewHolder(itemView: View) : LegalItemViewHolder(itemView) {
        override fun bind(item: LegalItem) = Unit
    }
}
