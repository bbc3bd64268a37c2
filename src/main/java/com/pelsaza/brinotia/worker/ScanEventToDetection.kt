/*
 * Turns one scan event into zero or one detection. Private id events become tile detections keyed
 * by their hashed id, and Jiobit events become Jiobit detections keyed by their own id.
 */
package com.pelsaza.brinotia.worker

import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import com.pelsaza.brinotia.models.TileDetectionType
import io.reactivex.Observable

/**
 * Maps a [ScanEvent] to an [BrinoTiaTileDetection]
 */
internal object ScanEventToDetection : (ScanEvent) -> Observable<BrinoTiaTileDetection?> {
    override fun invoke(scanEvent: ScanEvent): Observable<BrinoTiaTileDetection?> {
        // Any other event type maps to an empty Observable, so the caller's flatMap emits nothing
        // for it.
        return when (scanEvent) {
            is ScanEvent.PrivateId -> {
                Observable.just(
                    BrinoTiaTileDetection(
                        type = TileDetectionType.Tile,
                        id = scanEvent.privateIdScanResult.hashedId
                    )
                )
            }

            is ScanEvent.Jiobit -> {
                Observable.just(
                    BrinoTiaTileDetection(
                        type = TileDetectionType.Jiobit,
                        id = scanEvent.jiobitScanResult.id,
                    )
                )
            }

            else -> Observable.empty()
        }
    }

}
