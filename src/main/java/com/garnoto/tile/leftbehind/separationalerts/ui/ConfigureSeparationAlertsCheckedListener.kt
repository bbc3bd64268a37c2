/*
 * Relays the configure-separation-alerts radio group change to the adapter listener, if one is
 * set.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.widget.RadioGroup

class ConfigureSeparationAlertsCheckedListener(
    private val listener: SeparationAlertAdapterListener?,
    private val viewHolder: ConfigureSeparationAlertsItem.ViewHolder
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // True only when the checked id matches this holder's alert radio.
        listener?.onConfigureSeparationAlertsChecked(
            viewHolder.binding.alertRadio.id == checkedId
        )
    }
}
