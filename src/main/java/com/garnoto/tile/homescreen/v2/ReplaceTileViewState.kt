/*
 * Two singleton tile-replacement states, each carrying a color resource, orange for low and red
 * for dead; `toString` prints the simple class name.
 */
package com.garnoto.tile.homescreen.v2

import com.garnoto.tile.R
import com.pelsaza.utils.kotlin.getClassSimpleName

sealed class ReplaceTileViewState(val colorRes: Int) {
    object LowBattery : ReplaceTileViewState(R.color.renewal_orange)
    object DeadBattery : ReplaceTileViewState(R.color.renewal_red)

    override fun toString(): String = getClassSimpleName()
}
