/*
 * Simulates a tile-finding client. getEvents emits a randomly chosen peer event every 250 ms on
 * the io scheduler. The reliability and log methods each return a new subject to which this class
 * pushes nothing, so their subscribers receive no items.
 */
package com.pelsaza.android.ar

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Random
import java.util.concurrent.TimeUnit

class FakeTileFindClient(private val tileId: String) : TileFindClient {

    override fun connect() {
    }

    override fun getEvents(): Observable<TileFindClient.Event> {
        // The takeUntil predicate is always false, so the stream never completes and the
        // subscriber must dispose it.
        return Observable.interval(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeUntil { _: Long ->
                    false
                }
                .doFinally {
                }
                .map {
                    // nextInt(3) yields 0, 1 or 2, so each event kind has a one-in-three chance
                    // per tick.
                    when (Random().nextInt(3)) {
                        0 -> TileFindClient.Event.PeerEnter
                        1 -> TileFindClient.Event.PeerShare
                        else -> TileFindClient.Event.PeerLeave
                    }
                }
    }

    override fun getDataReliabilityUpdates(): Observable<TileFindClient.Event.DataReliabilityUpdate> {
        return PublishSubject.create()
    }

    override fun getLogEvents(): Observable<LogEvent> {
        return PublishSubject.create()
    }
}
