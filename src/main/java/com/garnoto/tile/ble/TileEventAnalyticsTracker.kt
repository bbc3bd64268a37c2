/*
 * Turns BLE error events from the tile event stream into analytics events. onAppInitialize
 * subscribes to the Observable taken from the provider and keeps only BleErrorEvent items. For
 * each one it builds a GATT_ERROR event, fills its bundle with the device address, tile id, error
 * name and message, and sends it. The subscription is held in compositeDisposable.
 */
package com.garnoto.tile.ble

import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.TileEvent
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.utils.TileBundle
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class TileEventAnalyticsTracker(val tileEventObservableProvider: Provider<Observable<TileEvent>>) :
    AppLifecycleObject {
    val compositeDisposable = CompositeDisposable()

    override fun onAppInitialize() {
        // Stream errors go to RxJava's ON_ERROR_MISSING handler, and completion runs an empty
        // action.
        compositeDisposable.add(
            getTileEventObservable()
                .ofType(TileEvent.BleErrorEvent::class.java)
                .subscribe(
                    { event: TileEvent.BleErrorEvent ->
                        val dcsEvent = Dcs.createEvent(
                                "GATT_ERROR",
                                "BLE",
                                "C",
                                TileBundle(8)
                            )
                        // The error's own timestamp replaces the event's, so the record carries
                        // the time the error was raised.
                        dcsEvent.timestamp = event.timestamp
                        @Suppress("UNCHECKED_CAST")
                        val bundle = dcsEvent.bundle as MutableMap<String, Any?>
                        bundle.put("mac_address", event.macAddress)
                        bundle.put("tile_id", event.tileId)
                        bundle.put(
                            "error",
                            event.error.name
                        )
                        bundle.put(
                            "error_message",
                            event.errorMsg
                        )
                        dcsEvent.send()
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
        )
    }

    private fun getTileEventObservable(): Observable<TileEvent> {
        return tileEventObservableProvider.value
    }
}
