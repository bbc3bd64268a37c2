package com.garnoto.tile.locationhistory.v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.maps.MapReadyHandler
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.garnoto.tile.R
import com.garnoto.tile.locationhistory.view.map.MapPin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The version-2 history map. MapReadyHandler (map type 0) sets googleMap, clusterManager and the
 * renderer once the map is ready and then draws the pins that arrived before (pendingMapPins); the
 * camera-move callback (MultiCallbackAdapter) reclusters.
 */
@AndroidEntryPoint
class HistoryMapFragment : Hilt_HistoryMapFragment(), HistoryMapView {

    @Inject
    lateinit var presenter: HistoryMapPresenter

    var googleMap: GoogleMap? = null

    var clusterManager: ClusterManager<MapPin>? = null

    /**
     * Pins that came before the map was ready; drawn and cleared in showMapPins once it is.
     */
    var pendingMapPins: List<MapPin>? = null

    /**
     * Set once the camera was moved to the first pins, so later updates leave it where the user
     * put it.
     */
    private var cameraPlaced = false

    private var mapView: MapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_history_map, container, false)
        // MapView needs each lifecycle call of its host forwarded to it.
        mapView = view.findViewById<MapView>(R.id.mapView).also {
            it.onCreate(savedInstanceState)
            it.getMapAsync(MapReadyHandler(this, 0))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        presenter.bindWithLifecycle(this, viewLifecycleOwner.lifecycle)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        clusterManager = null
        cameraPlaced = false
    }

    override fun showMapPins(pins: List<MapPin>) {
        val manager = clusterManager
        if (manager == null) {
            pendingMapPins = pins
            return
        }
        pendingMapPins = null
        manager.clearItems()
        manager.addItems(pins)
        manager.cluster()
        if (!cameraPlaced && pins.isNotEmpty()) {
            cameraPlaced = true
            placeCamera(pins)
        }
    }

    /**
     * Centres the camera on the pins' bounds at zoom 12, the V1 map's starting zoom.
     */
    private fun placeCamera(pins: List<MapPin>) {
        val map = googleMap ?: return
        val builder = LatLngBounds.Builder()
        pins.forEach { builder.include(it.position) }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(builder.build().center, DEFAULT_ZOOM))
    }

    companion object {
        const val DEFAULT_ZOOM = 12f
    }
}
