/*
 * Turns BLE scan events and Tile connection events into TileDevice rows in the database.
 * onAppInitialize registers the clock listener and subscribes to both event streams, onAppStart
 * initializes the database with the current time, and onLogOut clears every row. Scan results are
 * written as one batch and the returned rows are passed to the notifier, while Tile events update
 * rows without any notification. When the clock changes, rows recorded after the old timestamp are
 * deleted and the deletion is logged.
 */
package com.garnoto.tile.tiledevice

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.ble.TileEventRecorder
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.ScanEventRecorder
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockChangeListener
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TileDeviceRecorder(
    private val tileDeviceDb: TileDeviceDb,
    private val tileClockChangeNotifier: TileClockChangeNotifier,
    private val tileClock: TileClock,
    private val scanEventsProvider: Provider<Observable<List<ScanEvent>>>,
    private val tileEventsProvider: Provider<Observable<TileEvent>>,
    private val tileDeviceNotifier: TileDeviceNotifier
) : AppLifecycleObject, ScanEventRecorder, TileEventRecorder {

    private val compositeDisposable = CompositeDisposable()

    private val clockChangeListener = TileClockChangeListenerImpl()

    override fun recordEvents(events: List<ScanEvent>) {
        val tileDevices = tileDeviceDb.updateOrCreate(*events
            .mapNotNull<ScanEvent, TileDevice> {
                when (it) {
                    is ScanEvent.Activation -> ActivationTileDevice(it)
                    is ScanEvent.LegacyTile -> LegacyTileDevice(it)
                    is ScanEvent.PrivateId -> PrivateIdTileDevice(it)
                    else -> null
                }
            }
            .toTypedArray()
        )
        // Listeners receive the rows returned by the database, not the mapped input objects.
        tileDeviceNotifier.notifyEach { onTileDevicesUpdated(tileDevices) }
    }

    override fun record(event: TileEvent) {
        when (event) {
            is TileEvent.AuthTriplet -> {
                tileDeviceDb.updateOrCreate(
                    AuthTripletTileDevice(event)
                )
            }
            is TileEvent.BleConnected -> {
                // A BLE-level connection is stored as CONNECTING rather than connected.
                tileDeviceDb.updateOrCreate(
                    ConnectionEventTileDevice(event, ConnectionState.CONNECTING)
                )
            }
            is TileEvent.Disconnected -> {
                tileDeviceDb.updateOrCreate(
                    ConnectionEventTileDevice(event, ConnectionState.DISCONNECTED)
                )
            }
            is TileEvent.ConnectionAttempt -> {
                // Events without a tileId are ignored, since setConnectionState is keyed by Tile
                // id.
                event.tileId?.let {
                    tileDeviceDb.setConnectionState(
                        it, ConnectionState.CONNECTING
                    )
                }
            }
            is TileEvent.ConnectionFailure -> {
                // A failed attempt sets the state back to DISCONNECTED, undoing the CONNECTING
                // state set by ConnectionAttempt.
                event.tileId?.let {
                    tileDeviceDb.setConnectionState(
                        it, ConnectionState.DISCONNECTED
                    )
                }
            }
            else -> {}
        }
    }

    override fun onAppInitialize() {
        tileClockChangeNotifier.addListener(clockChangeListener)
        // Scan and tile events are recorded as the buses emit them.
        compositeDisposable.add(scanEventsProvider.value.subscribe({ recordEvents(it) }, { Timber.e(it) }))
        // The error handler only logs; in RxJava an error ends the subscription, so later events
        // from that stream are not recorded.
        compositeDisposable.add(tileEventsProvider.value.subscribe({ record(it) }, { Timber.e(it) }))
    }

    override fun onAppStart() {
        // The current time from tileClock is passed to initializeDatabase.
        val now = tileClock.currentTimeMillis()
        tileDeviceDb.initializeDatabase(now)
    }

    override fun onLogOut() {
        tileDeviceDb.clearAll()
    }

    inner class TileClockChangeListenerImpl : TileClockChangeListener {
        override fun onClockChanged(oldTimestamp: Long) {
            // The return value is the number of rows deleted.
            val count = tileDeviceDb.deleteAfterTimestamp(oldTimestamp)
            if (count > 0) {
                val message = "Deleted $count discovered Tiles after ts=$oldTimestamp"
                Timber.w(message)
                // Deletions are also reported as a non-fatal exception so that they show up in
                // crash reporting.
                CrashlyticsLogger.logException(Exception(message))
            }
        }
    }
}
