/*
 * Stands in for a BLE UWB setup client with canned, timed results. observeEvents emits
 * BleConnecting, then BleConnected, about one second after subscription. sendParams completes at
 * once, and setupUwbRanging reports ranging ready for the requested tile after half a second.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.utils.common.BytesUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class FakeBleUwbSetupClient : BleUwbSetupClient {

    /**
     * The getter builds a new array on each read, so callers never share one instance.
     */
    override val setupKey: ByteArray
        get() = byteArrayOf(0x01, 0x02, 0x03, 0x04, 0x05, 0x06)

    override fun observeEvents(tileId: String): Observable<BleUwbSetupClient.Event> {
        return Observable.just(
                BleUwbSetupClient.Event.BleConnecting,
                BleUwbSetupClient.Event.BleConnected
        )
                .delay(1000, TimeUnit.MILLISECONDS)
    }

    override fun sendParams(tileId: String, uwbTypeValue: Int): Completable {
        return Completable.complete()
    }

    /**
     * Returns the same value for every fwVersion.
     */
    override fun getPeerAddress(fwVersion: String): Short {
        return 0x0807
    }

    override fun setupUwbRanging(params: BleUwbSetupClient.Params): Single<BleUwbSetupClient.Event.UwbRangingReady> {
        // Echoes params.tileId and uses the ArConstants.PAYLOAD bytes as converted by
        // BytesUtils.fromBytes.
        return Single.just(BleUwbSetupClient.Event.UwbRangingReady(params.tileId, BytesUtils.fromBytes(ArConstants.PAYLOAD)))
                .delay(500, TimeUnit.MILLISECONDS)

    }

}
