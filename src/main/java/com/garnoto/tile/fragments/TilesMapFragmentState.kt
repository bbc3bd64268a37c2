/*
 * Snapshot of the tiles map camera position; null means no position is held.
 */
package com.garnoto.tile.fragments

import com.google.android.gms.maps.model.CameraPosition

data class TilesMapFragmentState(
    val cameraPosition: CameraPosition?
)
