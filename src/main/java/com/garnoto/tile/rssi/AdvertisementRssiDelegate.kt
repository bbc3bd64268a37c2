/*
 * Declares the source of smoothed advertisement RSSI events for a Tile.
 */
package com.garnoto.tile.rssi

import io.reactivex.Observable

interface AdvertisementRssiDelegate {
    fun getSmoothRssiObservable(tileId: String): Observable<RssiEvent>
}
