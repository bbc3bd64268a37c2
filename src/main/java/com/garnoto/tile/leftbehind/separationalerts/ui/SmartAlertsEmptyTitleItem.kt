/*
 * Defines an empty-state title entry whose id serves as its title and whose type serves as its
 * icon resource; isEnabled reports enabledState, while enabled only sets the switch.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import com.garnoto.tile.databinding.ItemAlertEmptyTitleBinding

data class SmartAlertsEmptyTitleItem(
    val id: String = "empty_title",
    val type: Int = 2,
    val enabled: Boolean = false,
    val enabledState: Boolean = true
) : SeparationAlertItem() {

    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    class ViewHolder(val binding: ItemAlertEmptyTitleBinding) :
        SeparationAlertViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            with(item as SmartAlertsEmptyTitleItem) {
                // Clearing the listener before setting isChecked keeps a recycled view's old
                // callback from firing; the new listener passes 0.
                binding.alertSwitch.setOnCheckedChangeListener(null)
                binding.alertSwitch.isChecked = item.enabled
                binding.alertSwitch.setOnCheckedChangeListener(
                    SeparationAlertCheckedListener(
                        listener,
                        0
                    )
                )
            }
        }
    }
}
