/*
 * A title row; as a data class, two titles with equal text are equal. Its holder sets the text on
 * a TextView.
 */
package com.garnoto.tile.premium.protect

import android.view.View
import android.widget.TextView

data class LegalTitleItem(val title: String) : LegalItem() {
    override val type: Int
        get() = TYPE_TITLE

    class ViewHolder(itemView: View) : LegalItemViewHolder(itemView) {
        override fun bind(item: LegalItem) {
            (itemView as TextView).text = (item as LegalTitleItem).title
        }
    }
}
