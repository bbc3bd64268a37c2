/*
 * A client for finding a tile. Callers invoke connect and observe three RxJava streams: events
 * carries the sealed Event types, and logEvents carries LogEvent values. DataReliabilityUpdate
 * values also get their own stream.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.uwb.TileRangeEvent
import io.reactivex.Observable

interface TileFindClient {
    fun connect()
    val events: Observable<Event>
    val logEvents: Observable<LogEvent>
    val dataReliabilityUpdates: Observable<Event.DataReliabilityUpdate>

    /**
     * Payload-free events are singleton objects, so they compare by identity; the data classes
     * carry a range event, rates, a Throwable or a message.
     */
    sealed class Event {
        object Init : Event()
        object BleConnected : Event()

        object BleDisconnected : Event()

        data class RangeUpdate(val rangeEvent: TileRangeEvent) : Event()

        data class DataReliabilityUpdate(val reliabilityRate: Float, val updateRate: Float) : Event()
        object NoSignal : Event()
        data class Error(val error: Throwable) : Event()
        data class Log(val message: Any?= null) : Event()
    }
}
