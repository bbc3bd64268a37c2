/*
 * Describes the row that offers to add a place. Its view holder only wires the button click. The
 * defaults make every instance the same row, because DiffCallback matches rows by title, and title
 * returns id.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import ui.clicklisteners.ClickActionListener
import com.garnoto.tile.databinding.ItemAddAPlaceEmptyBinding

data class AddAPlaceEmptyItem(
    val id: String = "add_a_place_empty",
    val type: Int = 3,
    val enabledState: Boolean = true
) : SeparationAlertItem() {
    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    class ViewHolder(
        val binding: ItemAddAPlaceEmptyBinding
    ) : SeparationAlertViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            // A new listener is attached on each bind, so a recycled holder reports the item it
            // now shows.
            binding.addAPlaceButton.setOnClickListener(ClickActionListener(item, this, listener, 2))
        }
    }
}
