package com.garnoto.tile.location

import android.location.Location

/**
 * Implemented by StillLocationPersistor. Readers get the fix without access to the write methods.
 */
interface StillLocationProvider {
    /**
     * Returns the stored location of the current still event, or null if none is available.
     */
    fun getStillLocation(): Location?
}
