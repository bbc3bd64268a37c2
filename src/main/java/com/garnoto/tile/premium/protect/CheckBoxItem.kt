/*
 * Holds a legal-list row that shows an "agree" checkbox and reports each change of its checked
 * state through onClick. Its type comes from the mutable itemType, so the list can choose a layout
 * for each instance. equals and hashCode both use onClick, itemId and type. The ViewHolder binds
 * only CheckBoxItem instances.
 */
package com.garnoto.tile.premium.protect

import android.view.View
import android.widget.CheckBox
import com.garnoto.tile.R

class CheckBoxItem : LegalItem() {
    var onClick: ((checked: Boolean) -> Unit)? = null
    var itemId: String? = null
    var itemType: Int = 0
    /**
     * Backed by itemType, which is 0 until it is set.
     */
    override val type: Int
        get() = itemType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxItem) return false

        // Lambdas compare by identity, so two items are equal only if they share the same callback
        // instance.
        if (onClick != other.onClick) return false
        if (itemId != other.itemId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onClick?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "CheckBoxItem(onClick=$onClick, id=$itemId, type=$type)"
    }

    class ViewHolder(itemView: View) : LegalItemViewHolder(itemView) {
        override fun bind(item: LegalItem) {
            // The cast throws if this holder is bound to any other LegalItem subtype.
            with(item as CheckBoxItem) {
                itemView.findViewById<CheckBox>(R.id.checkbox)!!.setText(R.string.agree)
                // onClick must be set before the user toggles the box, or the !! throws.
                itemView.findViewById<CheckBox>(R.id.checkbox)!!.setOnCheckedChangeListener { _, isChecked ->
                    onClick!!.invoke(isChecked)
                }
            }
        }
    }
}
