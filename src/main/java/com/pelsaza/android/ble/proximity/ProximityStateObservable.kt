/*
 * Exposes a per-tile RxJava stream of proximity state events.
 */
package com.pelsaza.android.ble.proximity

import io.reactivex.Observable

interface ProximityStateObservable {
    fun observeProximity(tileId: String): Observable<ProximityStateEvent>
}
