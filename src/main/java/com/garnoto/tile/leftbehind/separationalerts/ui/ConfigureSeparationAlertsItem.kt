/*
 * Describes the single row that turns separation alerts on or off, reusing the place layout with
 * its title and divider hidden. With the defaults, only enabled and enabledState vary between
 * instances, and those two are what DiffCallback compares.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemAlertPlaceBinding
import com.garnoto.tile.utils.ViewUtils

data class ConfigureSeparationAlertsItem(
    val id: String = "configure_separation_alerts",
    val type: Int = 5,
    val enabledState: Boolean = true,
    val enabled: Boolean = false
) : SeparationAlertItem() {

    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    class ViewHolder(
        val binding: ItemAlertPlaceBinding
    ) : SeparationAlertViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            (item as ConfigureSeparationAlertsItem).apply {
                ViewUtils.setVisible(!enabledState, binding.disabledLayout.root)
                // Detached before the radios are set, so that restoring the checked state doesn't
                // report a change to the listener from an earlier bind.
                binding.alertGroup.setOnCheckedChangeListener(null)
                binding.titleText.apply {
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                }
                binding.divider.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.alertGroup.apply {
                    visibility = View.VISIBLE
                    // Exactly one radio ends up checked: enabled true checks alertRadio, and false
                    // checks dontAlertRadio.
                    binding.alertRadio.setChecked(enabled)
                    binding.dontAlertRadio.setChecked(!enabled)
                    // Unlike the place row, this listener is given only the listener and the
                    // holder, not the item.
                    setOnCheckedChangeListener(ConfigureSeparationAlertsCheckedListener(listener, this@ViewHolder))
                }
            }
        }
    }
}
