package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.connect.FocusDelegate
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.pelsaza.android.ble.TileEvent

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
}
