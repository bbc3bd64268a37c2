/*
 * Keeps a shared mutable map of camera positions keyed by string ids.
 */
package com.garnoto.tile.locationhistory.view.map

import com.google.android.gms.maps.model.CameraPosition

class HistoryMapStates {
    val map = mutableMapOf<String, CameraPosition>()
}
