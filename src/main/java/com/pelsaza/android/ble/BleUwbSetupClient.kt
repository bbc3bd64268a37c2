/*
 * Declares the BLE side of UWB setup over RxJava: a per-tile event stream, parameter sending, and
 * a ranging setup that succeeds with a single UwbRangingReady event carrying the tile's peer
 * address.
 */
package com.pelsaza.android.ble

import com.pelsaza.utils.kotlin.TileByteArray
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BleUwbSetupClient {
    val setupKey: ByteArray

    fun observeEvents(tileId: String): Observable<Event>

    data class Params(
        val tileId: String,
        val sessionId: Int,
        val phoneAddress: Short,
        val channel: Int,
        val vendorId: Short,
        val stsIv: TileByteArray
    )

    fun getPeerAddress(tileId: String): Short

    /**
     * params is a bare Int here, while setupUwbRanging takes the full Params record.
     */
    fun sendParams(tileId: String, params: Int): Completable

    fun setupUwbRanging(params: Params): Single<Event.UwbRangingReady>

    /**
     * Events from observeEvents; object cases carry no data, while data class cases carry the tile
     * id, peer address or log text they concern.
     */
    sealed class Event {
        object BleConnecting : Event()
        object BleConnected : Event()
        object BleDisconnected : Event()
        data class UwbRangingReady(val tileId: String, val peerAddress: Short) : Event()
        object NoOp : Event()
        data class Log(val msg: String) : Event()
        data class TucSessionStarted(val tileId: String, val peerAddress: Short) : Event()
        data class TucRangingStarted(val tileId: String) : Event()
    }
}
