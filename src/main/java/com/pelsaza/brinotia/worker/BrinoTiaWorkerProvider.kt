package com.pelsaza.brinotia.worker

import com.pelsaza.brinotia.BrinoTiaFeatures

/**
 * Holds what each scan session's BrinoTiaWorker is built from: the tile detector, the location
 * states and the anti-stalking feature values.
 */
class BrinoTiaWorkerProvider(
    val detector: BrinoTiaTileDetector,
    val locationState: BrinoTiaLocationStateProvider,
    val provider: BrinoTiaFeatures
)
