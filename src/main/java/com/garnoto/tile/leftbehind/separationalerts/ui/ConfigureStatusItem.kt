/*
 * Describes a status row and binds its title, description and edit link. isSeparationAlertStatus
 * chooses between the anywhere wording and the location wording, and it hides the edit link in the
 * anywhere case. Because id and type are body properties, the generated equals compares only
 * enabledState and isSeparationAlertStatus.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemAlertSettingsBinding
import com.garnoto.tile.utils.ViewUtils

data class ConfigureStatusItem(
    val enabledState: Boolean,
    val isSeparationAlertStatus: Boolean
) : SeparationAlertItem() {
    val id = "configure_status"
    val type = 1

    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    // id and type are not constructor properties, so they are included here explicitly
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type
        result = 31 * result + (if (enabledState) 1 else 0)
        result = 31 * result + (if (isSeparationAlertStatus) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ConfigureStatusItem(id=$id, type=$type, enabledState=$enabledState, " +
                "isSeparationAlertStatus=$isSeparationAlertStatus)"
    }

    class ViewHolder(
        val binding: ItemAlertSettingsBinding
    ) : SeparationAlertViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            (item as ConfigureStatusItem).apply {
                // statusLayout is shown only when enabledState is false.
                ViewUtils.setVisible(!enabledState, binding.statusLayout.root)
                val underlineText = itemView.context.getString(R.string.edit)
                val spannableString = SpannableString(underlineText)
                // The span runs from 0 to the text's length, so the whole localized edit label is
                // underlined.
                spannableString.setSpan(UnderlineSpan(), 0, underlineText.length, 0)
                binding.editButton.apply {
                    text = spannableString
                    // Hidden when isSeparationAlertStatus is true. A click does nothing if no
                    // listener was given.
                    ViewUtils.setVisible(!isSeparationAlertStatus, this)
                    setOnClickListener { listener?.onEditClicked() }
                }
                // For example, isSeparationAlertStatus true gives anywhere_alerts and
                // when_leave_anywhere, while false gives location_alerts and when_leave_places.
                binding.statusTitle.text =
                    itemView.context.getString(if (isSeparationAlertStatus) R.string.anywhere_alerts else R.string.location_alerts)
                binding.statusDescription.text =
                    itemView.context.getString(if (isSeparationAlertStatus) R.string.when_leave_anywhere else R.string.when_leave_places)
            }
        }
    }
}
