package com.pelsaza.brinotia.worker

import com.pelsaza.brinotia.models.BrinoTiaTileDetection
import io.reactivex.Observable

/**
 * Finds the tiles and partner trackers around the user during one scan.
 */
interface BrinoTiaTileDetector {

    /**
     * Scans for durationSeconds and emits each detection as it is seen (repeats included); the
     * scan is stopped when the stream ends or is disposed.
     */
    fun detectTiles(durationSeconds: Long): Observable<BrinoTiaTileDetection>
}
