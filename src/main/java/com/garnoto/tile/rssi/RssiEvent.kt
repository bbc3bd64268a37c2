/*
 * One smoothed RSSI reading in dB, tagged with its Tile id.
 */
package com.garnoto.tile.rssi

data class RssiEvent(val tileId: String, val rssi: Float)
