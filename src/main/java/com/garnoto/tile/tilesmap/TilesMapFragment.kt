package com.garnoto.tile.tilesmap

import com.google.android.gms.maps.model.LatLng

/**
 * Fixed coordinates, with latitude first and then longitude, in degrees.
 */
val defaultLocation = LatLng(41.850033, -87.6500523)
