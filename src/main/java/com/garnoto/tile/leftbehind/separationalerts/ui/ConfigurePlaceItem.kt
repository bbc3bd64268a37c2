/*
 * Represents one place row with alert and don't-alert radio choices, and binds it to the place
 * layout. DiffCallback matches these rows by title, which returns id, and treats enabled,
 * enabledState, placeName and trustedPlaceType as the content. The view holder casts the item it
 * is given, so it must only be bound to a ConfigurePlaceItem.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.text.Html
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemAlertPlaceBinding
import com.garnoto.tile.trustedplace.TrustedPlaceHelper
import com.garnoto.tile.utils.ViewUtils

data class ConfigurePlaceItem(
    val id: String,
    val placeName: String,
    val trustedPlaceType: String,
    val enabled: Boolean,
    val enabledState: Boolean
) : SeparationAlertItem() {
    /**
     * Fixed at 4 for every instance and returned by iconRes.
     */
    val type = 4

    override val isEnabled: Boolean
        get() = enabledState

    override val title: String
        get() = id

    override val iconRes: Int
        get() = type

    // type is not a constructor property, so it is included here explicitly
    override fun hashCode(): Int {
        // The generated equals still compares only the five constructor properties. Because type
        // never varies, equal items still get equal hashes.
        var result = id.hashCode()
        result = 31 * result + type
        result = 31 * result + placeName.hashCode()
        result = 31 * result + trustedPlaceType.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (if (enabledState) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ConfigurePlaceItem(id=$id, type=$type, name=$placeName, trustedPlaceType=$trustedPlaceType, " +
                "enabled=$enabled, enabledState=$enabledState)"
    }

    class ViewHolder(
        val binding: ItemAlertPlaceBinding
    ) : SeparationAlertViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?) {
            (item as ConfigurePlaceItem).apply {
                // The disabled overlay is shown only when enabledState is false.
                ViewUtils.setVisible(!enabledState, binding.disabledLayout.root)
                // Cleared first so that the setChecked calls below don't fire the listener left by
                // an earlier bind of this recycled holder.
                binding.alertGroup.setOnCheckedChangeListener(null)
                val placeString = Html.fromHtml(
                    itemView.context.getString(R.string.place_bold, placeName)
                )
                binding.titleText.apply {
                    text = placeString
                    val leftDrawable =
                        TrustedPlaceHelper.getDrawableLeftResourceId(trustedPlaceType)
                    // Zeros for top, right and bottom clear any drawables there, so only the
                    // place-type icon on the left remains.
                    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0)
                }

                binding.alertGroup.apply {
                    visibility = View.VISIBLE
                    binding.alertRadio.setChecked(enabled)
                    binding.dontAlertRadio.setChecked(!enabled)
                    setOnCheckedChangeListener(ConfigurePlaceCheckedListener(listener, item, this@ViewHolder))
                }
            }
        }
    }
}
