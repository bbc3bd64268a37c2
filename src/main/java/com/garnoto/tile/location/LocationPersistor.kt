/*
 * Read access to the last known location, or null when none is held.
 */
package com.garnoto.tile.location

import android.location.Location

interface LocationPersistor {
    fun getLastLocation(): Location?
}
