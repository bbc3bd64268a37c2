/*
 * Runnable that asks the location update manager for a location update when it runs.
 */
package location.update

import com.garnoto.tile.location.update.LocationUpdateManager

class LocationUpdateRunnable(val locationUpdateManager: LocationUpdateManager) : Runnable {

    override fun run() {
        locationUpdateManager.requestLocationUpdate()
    }
}
