/*
 * Pairs a tile with its photo, which may be null, for the reset device list.
 */
package com.garnoto.tile.reset

import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.android.data.table.Tile

data class DeviceItem(val tile: Tile, val photo: MediaResource?)
