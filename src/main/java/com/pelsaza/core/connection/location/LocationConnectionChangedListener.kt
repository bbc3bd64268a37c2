package com.pelsaza.core.connection.location

/**
 * Told whether location is now enabled.
 */
interface LocationConnectionChangedListener {

    fun onLocationConnectionChanged(isEnabled: Boolean)
}
