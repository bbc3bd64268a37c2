/*
 * Callback fired after the system's power-save mode changes.
 */
package com.garnoto.tile.powersaver

interface PowerSaverChangeListener {
    fun onPowerSaverChanged()
}
