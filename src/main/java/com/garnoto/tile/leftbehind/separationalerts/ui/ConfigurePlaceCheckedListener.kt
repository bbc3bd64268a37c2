/*
 * Relays a configure-place row's radio group change to the adapter listener, with the row's id and
 * place name.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.widget.RadioGroup

class ConfigurePlaceCheckedListener(
    private val listener: SeparationAlertAdapterListener?,
    private val item: SeparationAlertItem,
    private val viewHolder: ConfigurePlaceItem.ViewHolder
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reports true only when the newly checked button is this row's alert radio.
        listener?.onConfigurePlaceChecked(
            (item as ConfigurePlaceItem).id,
            (item as ConfigurePlaceItem).placeName,
            viewHolder.binding.alertRadio.id == checkedId)
    }
}
