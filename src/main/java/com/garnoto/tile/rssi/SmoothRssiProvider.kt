/*
 * Declares the source of smoothed RSSI streams for connected tiles.
 */
package com.garnoto.tile.rssi

import io.reactivex.Observable

interface SmoothRssiProvider {
    fun getConnectedRssiObservable(tileId: String): Observable<SmoothRssiEvent>
}
