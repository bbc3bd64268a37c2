/*
 * Presents a Tile's location history on a map. It turns history-director events and Tile
 * connection changes into calls on the attached map view. MapActor turns cluster selection,
 * loading and updates into camera moves, marker refreshes and cluster display.
 * TileConnectionChangedListenerImpl posts each connection or location event to the handler as a
 * task, so the connected flag and the view calls change only on the handler's thread. Phone
 * locations reach the map's location layer only while that flag says the Tile is connected.
 * requestHistory starts the flow by giving the director this Tile's id.
 */
package com.garnoto.tile.locationhistory.view.map

import android.location.Location
import android.os.Handler
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.locationhistory.clustering.ClusterV1
import com.garnoto.tile.locationhistory.view.HistoryActor
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.location.LocationProvider
import maptasks.DirectorBindingTask
import maptasks.PresenterActionTask

@Suppress("OVERRIDE_DEPRECATION")
@Deprecated(message = "")
class MapPresenterV1 (
    val historyDirector: HistoryDirector,
    val locationProvider: LocationProvider,
    val tileId: String,
    val connectionListeners: TileConnectionChangedListeners,
    val tileDeviceCache: TileDeviceCache,
    val locationListeners: LocationListeners,
    val handler: Handler,
    val mapStates: HistoryMapStates,
) : BaseMvpPresenter<`MapMvp$View`>() {

    /**
     * Every callback returns early when no view is attached.
     */
    inner class MapActor : HistoryActor {
        override fun onClusterSelected(cluster: ClusterV1?, animateCamera: Boolean, animateList: Boolean) {
            val view = view ?: return
            // A null cluster moves nothing and leaves the markers as they are.
            if(cluster != null) {
                val lat = cluster.latitude
                val lon = cluster.longitude
                view.animateTo(lat, lon)
                view.refreshMarkers()
            }
        }

        /**
         * Moves the camera to the centre of the bounds around all clusters without changing the
         * zoom; for example, clusters at (10, 20) and (30, 40) centre the camera at (20, 30).
         */
        override fun zoomToClusters(clusters: MutableList<ClusterV1>?) {
            val view = view ?: return

            if(clusters != null && clusters.isNotEmpty()) {
                val builder = LatLngBounds.Builder()
                clusters.forEach { cluster ->
                    builder.include(LatLng(cluster.latitude, cluster.longitude))
                }
                val cameraCenter = builder.build().center
                val centerLatitude = cameraCenter.latitude
                val centerLongitude = cameraCenter.longitude
                view.animateTo(centerLatitude, centerLongitude)
                view.refreshMarkers()
            }
        }

        override fun requestCurrentLocation() {
            pushCurrentLocation()
        }

        override fun clearSelection() {
            view?.refreshMarkers()
        }

        override fun onClustersLoaded(clusters: MutableList<ClusterV1>?) {
            val view = view
            if (view == null) {
                return
            }
            view.showClusters(clusters)

            // Connected pins are drawn only when no camera position is saved for this Tile and at
            // least one cluster exists; each cluster becomes a CurrentlyConnectedMapPin at its own
            // coordinates.
            if (mapStates.map[tileId] == null && clusters != null && clusters.isNotEmpty()) {
                val list = clusters.map { LatLng(it.latitude, it.longitude) }
                view?.showConnectedPins(ArrayList<MapPin>(list.map { CurrentlyConnectedMapPin(it.latitude, it.longitude) }))
            }
        }

        override fun onClustersUpdated(clusters: List<ClusterV1>) {
            val view = view
            if (view == null) {
                return
            }
            view.showClusters(clusters)
        }
    }

    inner class TileConnectionChangedListenerImpl: TileConnectionChangedListener, LocationListener {
        /**
         * Written by the init block and by DetailsOptionsTask, and read by LocationAcceptedTask
         * when it runs.
         */
        var connected = false
        init {
            // If the Tile is already connected at creation, a connect task is posted right away,
            // so the map centres without waiting for a connection event.
            val connectedTileDevice = tileDeviceCache.findTileDevice(null, tileId)
            connected = connectedTileDevice != null && connectedTileDevice.connected
            if (connected) {
                onTileConnected(tileId)
            }
        }
        override fun onTileConnected(tileId: String) {
            handler.post(DetailsOptionsTask(this, tileId, 1))
        }

        override fun onTileDisconnected(tileId: String) {
            handler.post(DetailsOptionsTask(this, tileId, 0))
        }

        override fun onLocationAccepted(location: Location, tileId: String) {
            // The connected check happens when the task runs, not at post time, so a disconnect
            // posted earlier still suppresses this location.
            handler.post(LocationAcceptedTask(0, this, location))
        }
        /**
         * Errors and the start or stop of updates are ignored.
         */
        override fun onError(e: Exception) {}

        override fun onUpdatesStarted() {}
        override fun onUpdatesStopped() {}
    }

    /**
     * Posted on the handler when the tile connects (kind 1) or disconnects (kind 0). While it is
     * connected the tile is where the phone is, so the map centres on the phone's location; on a
     * disconnect the markers are redrawn.
     */
    inner class DetailsOptionsTask(
        val listener: TileConnectionChangedListenerImpl,
        val tileId: String,
        val kind: Int
    ) : Runnable {
        override fun run() {
            // Tasks carrying any other Tile id are dropped.
            if (tileId != this@MapPresenterV1.tileId) return
            if (kind == 1) {
                listener.connected = true
                pushCurrentLocation()
            } else {
                listener.connected = false
                view?.refreshMarkers()
            }
        }
    }

    /**
     * Posted on the handler for each accepted phone location; while the tile is connected the
     * location goes to the map's location layer.
     */
    inner class LocationAcceptedTask(
        val kind: Int,
        val listener: TileConnectionChangedListenerImpl,
        val location: Location
    ) : Runnable {
        override fun run() {
            if (listener.connected) {
                onLocationChangedListener?.onLocationChanged(location)
            }
        }
    }

    var active = true
    val directorTask = DirectorBindingTask(this, historyDirector)
    val presenterTask = PresenterActionTask(this)
    val refreshTask = PresenterActionTask(this)
    /**
     * Receives phone locations from LocationAcceptedTask; while it is null, no location is
     * forwarded.
     */
    var onLocationChangedListener: LocationSource.OnLocationChangedListener? = null
    var connectionListener: TileConnectionChangedListenerImpl? = null

    /**
     * This single MapActor instance is what turns director events into view updates.
     */
    val mapActor: HistoryActor = MapActor()

    /**
     * Points the director at this presenter's Tile; its clusters reach the actors when computed.
     */
    fun requestHistory() {
        historyDirector.setTileId(tileId)
    }

    /**
     * Uses the provider's last known location; when there is none, or no view is attached, nothing
     * happens.
     */
    fun pushCurrentLocation() {
        locationProvider.getLastLocation()?.let { location ->
            view?.centerOn(location.latitude, location.longitude)
        }
    }
}
