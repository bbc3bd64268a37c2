/*
 * Defines the smart alerts title entry, where id doubles as the title and type as the icon
 * resource. Its view holder sets the switch from enabled and reattaches a checked listener that
 * passes 1.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import com.garnoto.tile.databinding.ItemAlertTitleBinding

data class SmartAlertsTitleItem(
    val id: String = "title",
    val type: Int = 0,
    val enabledState: Boolean = true,
    val enabled: Boolean = false
) : SeparationAlertItem() {

    /**
     * This comes from enabledState, which defaults to true, not from enabled, which only drives
     * the switch.
     */
    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    // The view holder for the smart alerts title binds its switch.
    class SmartAlertsTitleViewHolder(val binding: ItemAlertTitleBinding) :
        SeparationAlertViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            with(item as SmartAlertsTitleItem) {
                // Removing the listener first stops the isChecked assignment below from reporting
                // a change for the rebound row.
                binding.alertSwitch.setOnCheckedChangeListener(null)

                binding.alertSwitch.isChecked = item.enabled
                binding.alertSwitch.setOnCheckedChangeListener(
                    SeparationAlertCheckedListener(
                        listener,
                        1
                    )
                )
            }
        }
    }
}
