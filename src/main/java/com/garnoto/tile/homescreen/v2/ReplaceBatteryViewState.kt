/*
 * Two singleton battery states, each carrying a color resource, orange for low and red for dead;
 * `toString` prints the simple class name.
 */
package com.garnoto.tile.homescreen.v2

import com.garnoto.tile.R
import com.pelsaza.utils.kotlin.getClassSimpleName

sealed class ReplaceBatteryViewState(val colorRes: Int) {
    object LowBattery : ReplaceBatteryViewState(R.color.renewal_orange)
    object DeadBattery : ReplaceBatteryViewState(R.color.renewal_red)

    override fun toString(): String = getClassSimpleName()
}
