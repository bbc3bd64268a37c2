package com.garnoto.tile.locationhistory.v2.view

import com.garnoto.tile.locationhistory.view.map.MapPin

/**
 * The history map as HistoryMapPresenter drives it.
 */
interface HistoryMapView {

    /**
     * Replaces the pins on the map; pins that arrive before the map is ready are kept and drawn
     * once it is.
     */
    fun showMapPins(pins: List<MapPin>)
}
