package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.connect.FocusDelegate
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.pelsaza.android.ble.TileEvent
import timber.log.Timber

/**
 * Holds the shared dependencies and state read by ScanEventHandler and TileEventHandler.
 */
class LeftBehindScanner(
    val sessionRepository: SessionRepository,
    val leftBehindDisqualifier: LeftBehindDisqualifier,
    val scanClient: ScanClient,
    val leftBehindLogger: LeftBehindLogger,
    val scanEventObservableProvider: Provider<Observable<List<ScanEvent>>>,
    val tileEventObservableProvider: Provider<Observable<TileEvent>>,
    val focusDelegate: FocusDelegate
) {

    val disposables = CompositeDisposable()

    /**
     * Starts empty and is replaced as a whole, not edited in place.
     */
    var tileIds = arrayOf<String>()

    /**
     * Subscribes to scan events and tile events; both handlers act only while a session is
     * current. Stopping the feature clears the subscriptions (LeftBehindManager), so each session's
     * scan subscribes again (LeftBehindSessionManager.startScanning); while they stand this does
     * nothing.
     */
    fun init() {
        if (disposables.size() > 0) return
        disposables.add(
            scanEventObservableProvider.value.subscribe(ScanEventHandler(this)) { Timber.e(it) }
        )
        disposables.add(
            tileEventObservableProvider.value.subscribe(TileEventHandler(this)) { Timber.e(it) }
        )
    }
}
