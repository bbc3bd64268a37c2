/*
 * Feeds location fixes and device sightings into the recorder for as long as a user is logged in.
 * Lifecycle callbacks register or remove four listeners. Accepted locations and device updates
 * each build a device list and call recordUpdates. A clock change deletes stored data past the new
 * time. A tile-seen event marks the tile urgent and requests a fresh fix, so the next accepted
 * location runs the batch job at once.
 */
package com.garnoto.tile.locationupdate

import android.location.Location
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.TileSeenListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.tiledevice.TileDeviceListener
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.location.update.TileLocationUpdateClient
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockChangeListener
import com.pelsaza.android.time.TileClockChangeNotifier
import timber.log.Timber
import kotlin.math.abs

class TileLocationUpdateManager(
  private val locationRecorder: TileLocationRecorder,
  private val tileDeviceDb: TileDeviceDb,
  private val locationProvider: LocationProvider,
  private val persistenceDelegate: PersistenceDelegate,
  private val tileClock: TileClock,
  private val locationListeners: LocationListeners,
  private val tileClockChangeNotifier: TileClockChangeNotifier,
  private val tileDeviceNotifier: TileDeviceNotifier,
  private val tileSeenListeners: TileSeenListeners,
  private val authenticationDelegate: AuthenticationDelegate,
  private val tileLocationUpdateClient: TileLocationUpdateClient
) : AppLifecycleObject {

  val locationListener: LocationListener = LocationListenerImpl()
  val tileClockChangeListener: TileClockChangeListener =
    TileClockChangeListenerImpl()
  val tileSeenListener: TileSeenListener = TileSeenListenerImpl()

  val tileDeviceListener: TileDeviceListener = TileDeviceListenerImpl()

  /**
   * Called on app initialize when logged in, and on every login.
   */
  fun startTracking() {
    locationListeners.registerListener(locationListener)
    tileClockChangeNotifier.addListener(tileClockChangeListener)
    tileSeenListeners.registerListener(tileSeenListener)
    // Adding the same listener again on app initialize and on login keeps a single registration.
    tileDeviceNotifier.addListener(tileDeviceListener)
  }

  /**
   * Besides removing the listeners, this also deletes every stored location and batch update. It
   * runs on logout and whenever the app starts while logged out.
   */
  fun stopTracking() {
    locationListeners.unregisterListener(locationListener)
    tileClockChangeNotifier.removeListener(tileClockChangeListener)
    tileSeenListeners.unregisterListener(tileSeenListener)
    locationRecorder.deleteAll()
    tileDeviceNotifier.removeListener(tileDeviceListener)
  }

  /**
   * [AppLifecycleObject]
   */
  override fun onAppInitialize() {
    if (isLoggedIn()) {
      startTracking()
    }
  }

  override fun onAppStart() {
    if (!isLoggedIn()) {
      stopTracking()
    }
  }

  override fun onLogIn(userId: String) {
    startTracking()
  }

  override fun onLogOut() {
    stopTracking()
  }

  internal inner class LocationListenerImpl : LocationListener {
    override fun onLocationAccepted(location: Location, source: String) {
      // Computes the fix's age in milliseconds from elapsed-realtime nanoseconds. For example, a
      // clock at 100_000_000_000 ns and a fix at 60_000_000_000 ns give 40_000 ms. That is 30_000
      // or more, so connected devices are left out. If there is also no phone tile uuid, the fix
      // is ignored entirely.
      val timeSinceLocationUpdated = abs(
        tileClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000L
      val tileIds = if (timeSinceLocationUpdated < 30_000) {
        tileDeviceDb.getConnectedTileDevices()
      } else {
        val clientUuid = persistenceDelegate.getPhoneTileUuid()
        if (clientUuid.isNullOrBlank()) {
          return
        }
        emptyList<TileDevice>()
      }

      // Devices seen within 30 s either side of the fix time are always included, whatever the
      // fix's age.
      val durationMs = TILE_SEEN_DURATION_THRESHOLD_MS
      val lastSeenTileIds = tileDeviceDb.getTileDevicesInTimeframe(
        location.time - durationMs,
        location.time + durationMs)

      val phoneTileUuid = persistenceDelegate.getPhoneTileUuid()
      // A blank uuid becomes null, so the recorder adds no Client update.
      val clientUuid = if (phoneTileUuid.isNullOrBlank()) null else phoneTileUuid

      // Plain concatenation: a device found by both queries appears twice.
      val deviceList = lastSeenTileIds + tileIds
      locationRecorder.recordUpdates(location, clientUuid, ArrayList(deviceList))
    }
  }

  internal inner class TileDeviceListenerImpl : TileDeviceListener {
    override fun onTileDevicesUpdated(tileDevices: List<TileDevice>) {
      // Without a last known location the update is dropped. Otherwise only devices seen strictly
      // less than 30 s from that fix's time are recorded, with no phone client.
      val location = locationProvider.getLastLocation()
      location?.let {
        val timestamp = it.time
        val filteredTileIds = ArrayList(tileDevices.filter {
          abs(timestamp - it.lastSeenTimestamp) < TILE_SEEN_DURATION_THRESHOLD_MS
        })
        locationRecorder.recordUpdates(it, null, filteredTileIds)
      }
    }
  }

  internal inner class TileClockChangeListenerImpl : TileClockChangeListener {
    /**
     * [TileClockChangeListener]
     */
    override fun onClockChanged(timeChangedTo: Long) {
      // Pending batch updates are cleared entirely, but only local locations after the new time
      // are deleted.
      locationRecorder.deleteBatchUpdates()
      locationRecorder.deleteLocationsAfter(timeChangedTo)
    }
  }

  internal inner class TileSeenListenerImpl : TileSeenListener {
    override fun onTileUpdated(globalId: String, updatedTileId: String) {
      // The tile must be marked before the location request, so the fix that request produces
      // finds it in the urgent set.
      locationRecorder.addUrgentTileId(updatedTileId)
      tileLocationUpdateClient.requestCurrentLocation()
    }
  }

  private fun isLoggedIn(): Boolean = authenticationDelegate.isLoggedIn

  companion object {
    private const val TILE_SEEN_DURATION_THRESHOLD_MS = 30_000L
  }
}
